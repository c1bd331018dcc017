/*
 * Parses and validates one entry of a message-extension array; ResponseMessage calls parseAll for
 * the whole array. Each entry must have a name and an identifier of at most 64 characters, a
 * criticality flag, and a data object whose serialised form is at most 8059 characters. Because
 * the set of known identifiers is empty, any entry marked critical is rejected with
 * MESSAGE_EXTENSION_MISSING.
 */
package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.errors.SdkException;
import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode;

import util.text.encoded.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageExtension extends MessageParser {

    // No message extensions are supported.
    private static final Collection<String> KNOWN_IDENTIFIERS = Collections.<String>emptyList();

    /**
     * @return A list of parsed MessageExtensions, never null.
     * @throws SdkException If the list cannot be parsed as a message extension
     * @throws JSONException If the json does not contain a valid message extension list.
     */
    static List<MessageExtension> parseAll(JSONArray json)
            throws SdkException, JSONException {
        // An empty array gives an empty list. The first invalid entry aborts the whole parse, and
        // an element that is not an object raises JSONException to the caller.
        List<MessageExtension> list = new ArrayList<MessageExtension>();
        for (int i = 0; i < json.length(); ++i) {
            list.add(new MessageExtension(json.getJSONObject(i)));
        }
        return list;
    }

    MessageExtension(JSONObject json) throws SdkException {
        super(json);
        try {
            name = getString(json, Strings.get(107));
            // The limit counts Java chars: a 64-character name passes and a 65-character one
            // fails. The same limit applies to the identifier below.
            if (name.length() > 64) {
                throw new SdkException(Strings.get(108), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
            identifier = getString(json, Strings.get(109));
            if (identifier.length() > 64) {
                throw new SdkException(Strings.get(110), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
            // getBoolean raises JSONException when the flag is missing, and the catch below
            // reports that as DATA_ELEMENT_MISSING.
            criticality = json.getBoolean(Strings.get(111));
            // This check runs before data is read, so a critical entry is rejected even when its
            // data object is also missing or too large.
            if (criticality && !KNOWN_IDENTIFIERS.contains(identifier)) {
                throw new SdkException(Strings.get(112), ErrorCode.MESSAGE_EXTENSION_MISSING);
            }
            data = json.getJSONObject(Strings.get(113));
            // The size is measured on the re-serialised JSON, not on the received text, so
            // whitespace in the original does not count.
            if (data.toString().length() > 8059) {
                throw new SdkException(Strings.get(114), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
        } catch (JSONException e) {
            throw new SdkException(Strings.get(115), e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    private final String name;
    private final String identifier;
    private final boolean criticality;
    private final JSONObject data;
}
