package com.adyen.threeds2.internal.http.protocol.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields that a challenge request carries beside the common message fields.
 */
public final class ChallengeData {

    private final JSONObject fields;

    public ChallengeData(JSONObject fields) {
        this.fields = fields;
    }

    public JSONObject toJson() throws JSONException {
        // Parses a new object from the text, so a caller that changes the result can't alter the
        // stored fields.
        return new JSONObject(fields.toString());
    }
}
