/*
 * Entry point for inbound protocol messages. parse reads the message type and dispatches to
 * ChallengeResponse or ErrorResponse, whose constructors first run this class's constructor to
 * read the fields both share. Through extractString, each subclass chooses how strictly the ACS
 * transaction id is read. Message extensions are optional; when they are present, MessageExtension
 * validates each entry and the list is capped at ten.
 */
package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.errors.SdkException;
import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode;
import com.adyen.threeds2.internal.http.protocol.messages.types.MessageType;

import util.text.encoded.Strings;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseMessage extends MessageParser {

    /**
     * A missing type key becomes MESSAGE_RECEIVED_INVALID, distinct from the DATA_ELEMENT_MISSING
     * used for other missing fields. Any type other than the two handled here is rejected with its
     * raw value appended to the message.
     */
    public static ResponseMessage parse(JSONObject json) throws SdkException {

        String messageTypeValue;
        try {
            messageTypeValue = json.getString(Strings.get(123));
        } catch (JSONException e) {
            throw new SdkException(Strings.get(124), e, ErrorCode.MESSAGE_RECEIVED_INVALID);
        }
        MessageType messageType = MessageType.fromValue(messageTypeValue);
        switch (messageType) {
            case CHALLENGE_RESPONSE:
                return new ChallengeResponse(json);
            case ERROR:
                return new ErrorResponse(json);
            default:
                throw new SdkException(Strings.get(125) + messageTypeValue,
                        ErrorCode.MESSAGE_RECEIVED_INVALID);
        }
    }

    /**
     * Runs before any subclass field is assigned, yet calls the abstract extractString, so
     * overrides must not read their own instance fields.
     */
    ResponseMessage(JSONObject json) throws SdkException {
        super(json);
        try {
            messageType = MessageType.fromValue(getString(json, Strings.get(126)));
            sdkTransactionId = getString(json, Strings.get(127));
            // The three-DS server id is always read as a required canonical UUID, while the SDK id
            // only has to be a non-blank string.
            threeDsServerTransactionId = getUuid(json, Strings.get(128));
            acsTransactionId = extractString(json, Strings.get(129));
            // The value stored as messageExtensions is itself read as a required UUID. The
            // extension array is parsed separately into extensions.
            messageExtensions = getUuid(json, Strings.get(130));
            JSONArray extensionsArray = json.optJSONArray(Strings.get(131));
            // An absent or non-array value leaves extensions null rather than empty.
            extensions = extensionsArray != null ? MessageExtension.parseAll(extensionsArray) : null;
            // The count is checked only after every entry has been parsed, so an invalid entry is
            // reported before an over-long list. Ten entries pass and eleven fail.
            if (extensions != null && extensions.size() > 10) {
                String message = String.format(Locale.ENGLISH, Strings.get(132), extensions.size());
                throw new SdkException(message, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
        } catch (JSONException e) {
            throw new SdkException(Strings.get(133), e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    /**
     * Reads the ACS transaction id: ChallengeResponse requires it, while ErrorResponse allows it
     * to be absent.
     */
    abstract String extractString(JSONObject json, String name)
            throws SdkException, JSONException;

    public abstract boolean isChallengeRequired();

    public MessageType getMessageType() {
        return messageType;
    }

    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    public String getThreeDsServerTransactionId() {
        return threeDsServerTransactionId;
    }

    public String getAcsTransactionId() {
        return acsTransactionId;
    }

    public String getMessageExtensions() {
        return messageExtensions;
    }

    private final MessageType messageType;
    private final String sdkTransactionId;
    private final String threeDsServerTransactionId;
    private final String acsTransactionId;
    private final String messageExtensions;
    private final List<MessageExtension> extensions;
}
