/*
 * Outgoing error message: the common BaseMessage fields, plus the code, component, description and
 * detail taken from an ErrorCode, and a caller-supplied free-text description.
 */
package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode;
import com.adyen.threeds2.internal.http.protocol.messages.types.MessageType;

import util.text.encoded.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorRequest extends BaseMessage {

    private final ErrorCode errorCode;
    private final String errorDescription;

    /**
     * errorCode must be non-null, because toJson dereferences it four times. errorDescription is
     * written exactly as given.
     */
    public ErrorRequest(
            String messageVersion, String sdkTransId, String dsServerTransId, String acsTransId,
            ErrorCode errorCode, String errorDescription) {
        super(MessageType.ERROR, messageVersion, sdkTransId, dsServerTransId, acsTransId);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    /**
     * Adds five keys to the object already built by BaseMessage rather than creating a separate
     * one.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put(Strings.get(88), errorCode.getCode());
        json.put(Strings.get(89), errorCode.getComponent());
        json.put(Strings.get(90), errorCode.getDescription());
        json.put(Strings.get(91), errorCode.getDetail());
        json.put(Strings.get(92), errorDescription);
        return json;
    }

    @Override
    public boolean isChallengeRequired() {
        return false;
    }

}
