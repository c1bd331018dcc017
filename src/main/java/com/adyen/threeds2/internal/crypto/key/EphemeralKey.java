package com.adyen.threeds2.internal.crypto.key;

import org.json.JSONObject;

/**
 * An ephemeral public key, as read from its JSON (JWK) form.
 */
public final class EphemeralKey {

    private final JSONObject jwk;

    private EphemeralKey(JSONObject jwk) {
        this.jwk = jwk;
    }

    /**
     * Keeps the given object itself; later changes to it show through this key.
     */
    public static EphemeralKey fromJson(JSONObject json) {
        return new EphemeralKey(json);
    }
}
