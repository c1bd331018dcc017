/*
 * Shared field readers for inbound message parsing, used by the response and UI element classes
 * through inheritance. The helpers come in required and optional pairs. The required readers let
 * JSONException escape for a missing key, while the optional ones return null. Both kinds reject a
 * value that is present but whitespace-only. The UUID and URI readers further demand that the text
 * survive a parse-and-print round trip unchanged apart from letter case. Neither constructor
 * stores anything, so subclasses own all their state and their Parcel reads start at the first
 * slot.
 */
package com.adyen.threeds2.internal.messages;

import android.net.Uri;
import android.os.Parcel;

import com.adyen.threeds2.internal.errors.SdkException;
import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode;

import util.text.encoded.Strings;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class MessageParser {
    MessageParser(JSONObject json) {
    }

    /**
     * A missing or non-numeric value surfaces as JSONException to the caller. Only
     * NumberFormatException is turned into an SdkException here.
     */
    int getInt(JSONObject json, String name) throws SdkException, JSONException {
        try {
            return json.getInt(name);
        } catch (NumberFormatException e) {
            throw new SdkException(Strings.get(134) + name, e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    String getOptionalString(JSONObject json, String name) throws SdkException {
        String value = json.optString(name, null);
        // An absent key passes through as null. A whitespace-only value is reported as a format
        // error, not as a missing element.
        checkNotBlank(name, value, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        return value;
    }

    String getString(JSONObject json, String name) throws SdkException, JSONException {
        String value = json.getString(name);
        // Unlike the optional variant, a blank value here is reported as DATA_ELEMENT_MISSING.
        checkNotBlank(name, value, ErrorCode.DATA_ELEMENT_MISSING);
        return value;
    }

    String getOptionalUuid(JSONObject json, String name) throws SdkException {
        String value = json.optString(name, null);
        checkNotBlank(name, value, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        if (value == null) {
            return null;
        }
        return requireUuid(name, value);
    }

    String getUuid(JSONObject json, String name) throws SdkException, JSONException {
        String value = json.getString(name);
        checkNotBlank(name, value, ErrorCode.DATA_ELEMENT_MISSING);
        return requireUuid(name, value);
    }

    Uri getUri(JSONObject json, String name) throws SdkException {
        String stringUri = json.optString(name, null);
        checkNotBlank(name, stringUri, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        if (stringUri == null) {
            return null;
        }
        Uri uri = Uri.parse(stringUri);
        // The comparison ignores case, so the parsed URI must reproduce the input text up to
        // letter case.
        if (!uri.toString().equalsIgnoreCase(stringUri)) {
            throw new SdkException(Strings.get(135) + name, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        }
        return uri;
    }

    protected MessageParser(Parcel in) {
    }

    private void checkNotBlank(String name, String value, ErrorCode invalidCode)
            throws SdkException {
        // null is allowed here, and callers decide whether absence is an error. For example, " "
        // trims to length 0 and fails.
        if (value != null && value.trim().length() == 0) {
            throw new SdkException(Strings.get(138) + name, invalidCode);
        }
    }

    private String requireUuid(String name, String value) throws SdkException {
        // check for parsing
        try {
            UUID uuid = UUID.fromString(value);
            // check for exactly 36 characters (parsing is too lax)
            if (!uuid.toString().equalsIgnoreCase(value)) {
                throw new SdkException(Strings.get(137) + name,
                        ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
        } catch (IllegalArgumentException e) {
            throw new SdkException(Strings.get(136) + name, e,
                    ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        }
        // Returns the input text as received. Because the comparison ignored case, upper-case hex
        // digits are kept.
        return value;

    }
}
