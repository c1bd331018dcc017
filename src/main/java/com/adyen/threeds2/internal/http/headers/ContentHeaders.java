/*
 * Builds request header maps for plain JSON and JOSE bodies, and merges two JSON objects into a
 * new one. Each header map holds two entries in insertion order: the first value is the media type
 * with Constants.CHARSET, and the second lists bare MIME types.
 */
package com.adyen.threeds2.internal.http.headers;

import com.adyen.threeds2.internal.Constants;
import com.adyen.threeds2.internal.http.MediaTypes.MediaType;

import d.a.a.a;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentHeaders {

    public static Map<String, List<String>> jsonHeaders() {
        // A LinkedHashMap keeps the two headers in the order they are put. Each value list comes
        // from Arrays.asList, so it cannot grow or shrink.
        Map<String, List<String>> headers = new LinkedHashMap<>();
        headers.put(a.a(255),
                Arrays.asList(MediaType.APPLICATION_JSON.withCharset(Constants.CHARSET).toHeaderValue()));
        headers.put(a.a(256),
                Arrays.asList(MediaType.APPLICATION_JSON.getMimeType()));
        return headers;
    }

    public static Map<String, List<String>> joseHeaders() {
        Map<String, List<String>> headers = new LinkedHashMap<>();
        headers.put(a.a(257),
                Arrays.asList(MediaType.APPLICATION_JOSE.withCharset(Constants.CHARSET).toHeaderValue()));
        // Lists both MIME types, JOSE first and plain JSON second.
        headers.put(a.a(258),
                Arrays.asList(MediaType.APPLICATION_JOSE.getMimeType(), MediaType.APPLICATION_JSON.getMimeType()));
        return headers;
    }

    /**
     * Copies every key of the first object, then every key of the second, so on a shared key the
     * second object wins. For example, {"a":1,"b":2} merged with {"b":3} gives {"a":1,"b":3}.
     * Nested objects are not merged, and neither input is changed.
     */
    public static JSONObject merge(JSONObject jsonObject1, JSONObject jsonObject2) throws JSONException {
        JSONObject mergedJSON = new JSONObject();
        Iterator<String> iterator = jsonObject1.keys();
        while(iterator.hasNext()) {
            String key = iterator.next();
            mergedJSON.put(key, jsonObject1.get(key));
        }
        iterator = jsonObject2.keys();
        while(iterator.hasNext()) {
            String key = iterator.next();
            mergedJSON.put(key, jsonObject2.get(key));
        }
        return mergedJSON;
    }

}
