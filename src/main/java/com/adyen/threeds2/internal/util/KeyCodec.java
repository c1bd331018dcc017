package com.adyen.threeds2.internal.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a public key handed in as Base64 (URL-safe) of its JSON (JWK) form.
 */
public final class KeyCodec {

    private static final KeyCodec INSTANCE = new KeyCodec();

    private KeyCodec() {
    }

    /**
     * One shared instance, which is possible because the codec keeps no state.
     */
    public static KeyCodec getInstance() {
        return INSTANCE;
    }

    /**
     * @throws IllegalArgumentException if the key is not Base64
     * @throws JSONException if it holds no JSON object
     */
    public JSONObject decodePublicKey(String publicKey) throws JSONException {
        // URL_SAFE expects '-' and '_' in place of '+' and '/'; NO_WRAP means no line breaks are
        // expected.
        byte[] bytes = Base64.decode(publicKey, Base64.URL_SAFE | Base64.NO_WRAP);
        // The decoded bytes are read as UTF-8 text before the JSON is parsed.
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
    }
}
