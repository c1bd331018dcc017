/*
 * Parses a challenge-parameters JSON object into two ephemeral keys and an ACS transaction id, and
 * fails at construction if any of the three entries is missing.
 */
package com.adyen.threeds2.internal.auth.request;

import com.adyen.threeds2.internal.crypto.key.EphemeralKey;

import d.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChallengeParams {

    private final EphemeralKey sdkEphemeralKey;

    private final EphemeralKey deviceEphemeralKey;

    private final String acsTransactionId;

    /**
     * Each getJSONObject or getString call throws JSONException when its key is absent or holds
     * the wrong type, so a partly filled instance is never returned.
     */
    public ChallengeParams(JSONObject json) throws JSONException {
        this.sdkEphemeralKey = EphemeralKey.fromJson(json.getJSONObject(a.a(259)));
        this.deviceEphemeralKey = EphemeralKey.fromJson(json.getJSONObject(a.a(260)));
        this.acsTransactionId = json.getString(a.a(261));
    }

    public EphemeralKey getSdkEphemeralKey() {
        return sdkEphemeralKey;
    }

    public String getAcsTransactionId() {
        return acsTransactionId;
    }

}
