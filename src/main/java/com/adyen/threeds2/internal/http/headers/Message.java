package com.adyen.threeds2.internal.http.headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message that is sent as JSON.
 */
public interface Message {

    /**
     * Builds the JSON form of the message; it may throw JSONException.
     */
    JSONObject toJson() throws JSONException;
}
