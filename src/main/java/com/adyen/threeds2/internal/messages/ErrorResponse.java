/*
 * Parses an inbound error message. After ResponseMessage reads the common fields, five further
 * string fields are required and must not be blank, and the ACS transaction id becomes optional.
 */
package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.errors.SdkException;
import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode;

import util.text.encoded.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse extends ResponseMessage {
    /**
     * A missing field raises JSONException, which is wrapped as DATA_ELEMENT_MISSING. A field that
     * is present but whitespace-only fails inside getString with the same code.
     */
    ErrorResponse(JSONObject json) throws SdkException {
        super(json);
        try {
            errorComponent = getString(json, Strings.get(93));
            errorDetail = getString(json, Strings.get(94));
            errorMessageType = getString(json, Strings.get(95));
            errorMessageVersion = getString(json, Strings.get(96));
            sdkTransactionId2 = getString(json, Strings.get(97));
        } catch (JSONException e) {
            throw new SdkException(Strings.get(98), e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    public String getErrorComponent() {
        return errorComponent;
    }

    public String getErrorMessageType() {
        return errorMessageType;
    }

    public String getErrorMessageVersion() {
        return errorMessageVersion;
    }

    /**
     * Always false for error responses.
     */
    @Override
    public boolean isChallengeRequired() {
        return false;
    }

    private final String errorComponent;
    private final String errorMessageType;
    private final String errorMessageVersion;
    private final String errorDetail;
    private final String sdkTransactionId2;


    /**
     * Optional lookup: an absent key yields null, while a present value must still be non-blank
     * and a canonical UUID.
     */
    @Override
    String extractString(JSONObject json, String name) throws SdkException {
        return getOptionalUuid(json, name);
    }
}
