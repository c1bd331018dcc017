/*
 * Maps directory server ids to their JSON configuration text, with both kept encoded in a fixed
 * table built at class load. resolveName scans the entries, decodes each key and compares it to
 * the id ignoring case. The first match, in HashMap iteration order, has its value decoded and
 * returned.
 */
package com.adyen.threeds2.internal.directory;

import com.adyen.threeds2.internal.error.SdkError;
import com.adyen.threeds2.internal.util.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import strings.encoded.pool.StringPool;

public final class DirectoryServerNames {

    private static final Map<String, String> nameMap = Collections.unmodifiableMap(buildNameMap());

    public static String resolveName(final String directoryServerId) {
        for (Map.Entry<String, String> nameEntry : nameMap.entrySet()) {
            // A null id matches no key, so it ends in the exception below.
            if (decodeValue(nameEntry.getKey()).equalsIgnoreCase(directoryServerId)) {
                return decodeValue(nameEntry.getValue());
            }
        }
        // Unknown ids fail here rather than returning null.
        throw SdkError.UNKNOWN_DIRECTORY_SERVER.toException();
    }

    private static String decodeValue(final String value) {
        return StringDecoder.decode(value);
    }

    // keys and values are stored encoded and decoded on lookup
    private static Map<String, String> buildNameMap() {
        final Map<String, String> map = new HashMap<>();
        map.put(StringPool.get(569), StringPool.get(570));
        map.put(StringPool.get(571), StringPool.get(572));
        map.put(StringPool.get(573), StringPool.get(574));
        map.put(StringPool.get(575), StringPool.get(576));
        map.put(StringPool.get(577), StringPool.get(578));
        map.put(StringPool.get(579), StringPool.get(580));
        map.put(StringPool.get(581), StringPool.get(582));
        return map;
    }
}
