/*
 * Parses an inbound challenge response on top of the common fields read by ResponseMessage. The UI
 * category decides which fields are mandatory. When its isResponse() is true, a UI type and a UI
 * element are required and the status value is optional. Otherwise the status is required, the UI
 * type is optional and no UI element is parsed. A missing required field surfaces as an
 * SdkException with DATA_ELEMENT_MISSING.
 */
package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.errors.SdkException;
import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode;
import com.adyen.threeds2.internal.http.protocol.messages.types.SecureField;
import com.adyen.threeds2.internal.http.protocol.messages.types.UiElementKind;
import com.adyen.threeds2.internal.http.protocol.messages.types.UiType;

import util.text.encoded.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChallengeResponse extends ResponseMessage {


    /**
     * The super constructor runs first and already calls extractString. The override below reads
     * no field of this class, so it does not depend on these assignments.
     */
    ChallengeResponse(JSONObject json) throws SdkException {
        super(json);
        try {
            protocolVersion = getInt(json, Strings.get(81));
            uiCategory = UiElementKind.fromValue(getString(json, Strings.get(82)));
            // Each of the three choices keys on uiCategory, so it must be read first. The optional
            // and the required variants read different keys.
            transactionStatus = uiCategory.isResponse()
                    ? SecureField.fromValue(getOptionalString(json, Strings.get(83)))
                    : SecureField.fromValue(getString(json, Strings.get(84)));
            uiType = uiCategory.isResponse()
                    ? UiType.fromValue(getString(json, Strings.get(85)))
                    : UiType.fromValue(getOptionalString(json, Strings.get(86)));
            uiElement = uiCategory.isResponse()
                    ? UiElement.parse(json)
                    : null;
        } catch (JSONException e) {
            throw new SdkException(Strings.get(87), e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    @Override
    public boolean isChallengeRequired() {
        return true;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * Returns the value of the parsed status field, not an identifier read from the message.
     */
    public String getTransactionId() {
        return transactionStatus.getValue();
    }

    public UiElement getUiElement() {
        return uiElement;
    }

    /**
     * Reports the UI category's isChallenge() flag. This is independent of isChallengeRequired,
     * which is always true here.
     */
    public boolean isChallengeRequired2() {
        return uiCategory.isChallenge();
    }

    private final int protocolVersion;
    private final UiElementKind uiCategory;
    private final UiType uiType;
    private final SecureField transactionStatus;
    private final UiElement uiElement;

    /**
     * Makes the ACS transaction id mandatory and a canonical UUID for this message type, whereas
     * ErrorResponse accepts it as absent.
     */
    @Override
    String extractString(JSONObject json, String name) throws SdkException, JSONException {
        return getUuid(json, name);
    }
}
