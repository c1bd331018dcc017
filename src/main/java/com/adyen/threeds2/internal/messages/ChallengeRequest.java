/*
 * Outgoing challenge request: the common message fields from BaseMessage, optionally extended with
 * the fields of a ChallengeData object.
 */
package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.http.headers.ContentHeaders;
import com.adyen.threeds2.internal.http.protocol.messages.types.MessageType;
import com.adyen.threeds2.internal.http.protocol.request.ChallengeData;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChallengeRequest extends BaseMessage {
    private final ChallengeData certificate;

    /**
     * Delegates with a null ChallengeData, so toJson emits only the common fields.
     */
    public ChallengeRequest(
            String messageVersion,
            String sdkTransId,
            String dsServerTransId,
            String acsTransId) {
        this(messageVersion, sdkTransId, dsServerTransId, acsTransId, null);
    }

    public ChallengeRequest(
            String messageVersion,
            String sdkTransId,
            String dsServerTransId,
            String acsTransId,
            ChallengeData certificate) {
        super(MessageType.CHALLENGE_REQUEST, messageVersion, sdkTransId, dsServerTransId, acsTransId);
        this.certificate = certificate;
    }


    /**
     * When certificate is present, the base JSON and the certificate's JSON are combined through
     * ContentHeaders.merge and that result is returned. Otherwise the base object is returned
     * unchanged.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject superObject = super.toJson();
        if (certificate != null) {
            return ContentHeaders.merge(superObject, certificate.toJson());
        }
        return superObject;
    }

    public ChallengeData getCertificate() {
        return certificate;
    }

    /**
     * Always true for this type, whereas ErrorRequest returns false.
     */
    @Override
    public boolean isChallengeRequired() {
        return true;
    }
}
