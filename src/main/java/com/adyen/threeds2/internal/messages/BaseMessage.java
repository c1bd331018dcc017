/*
 * Base for outgoing protocol messages: it holds the message type, version and three transaction
 * identifiers fixed at construction, plus a mutable counter, and writes them as the common fields
 * of a JSON object. Subclasses call super.toJson() first and then add or merge their own fields
 * into the object it returns, so this class defines the shared part of every request's wire form.
 */
package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.http.headers.Message;
import com.adyen.threeds2.internal.http.protocol.messages.types.MessageType;

import util.text.encoded.Strings;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMessage implements Message {

    private final MessageType messageType;
    private final String protocolVersion;
    private final String sdkTransactionId;
    private final String threeDsServerTransactionId;
    private final String acsTransactionId;
    /**
     * Defaults to 0 until setMessageCounter is called. It is the only field that can change after
     * construction, so toJson reflects whatever value was last set.
     */
    private int messageCounter;

    public BaseMessage(
            MessageType messageType,
            String protocolVersion,
            String sdkTransactionId,
            String threeDsServerTransactionId,
            String acsTransactionId) {
        this.messageType = messageType;
        this.protocolVersion = protocolVersion;
        this.sdkTransactionId = sdkTransactionId;
        this.threeDsServerTransactionId = threeDsServerTransactionId;
        this.acsTransactionId = acsTransactionId;
    }

    /**
     * Builds a fresh JSONObject on each call. messageType must be non-null, since its getValue()
     * is called. The counter is formatted with Locale.ROOT so the device's default locale does not
     * change how its digits are written.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(Strings.get(116), messageType.getValue());
        json.put(Strings.get(117), protocolVersion);
        json.put(Strings.get(118), sdkTransactionId);
        json.put(Strings.get(119), threeDsServerTransactionId);
        json.put(Strings.get(120), acsTransactionId);
        json.put(Strings.get(121), String.format(Locale.ROOT, Strings.get(122), messageCounter));
        return json;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public String getProtocolVersion() {
        return protocolVersion;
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

    public int getMessageCounter() {
        return messageCounter;
    }

    public void setMessageCounter(int messageCounter) {
        this.messageCounter = messageCounter;
    }

    public abstract boolean isChallengeRequired();
}
