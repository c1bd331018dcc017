/*
 * Holds a fixed table from encoded directory server names to lists of encoded strings and answers
 * lookups by name. Entries stay encoded in memory. Each lookup decodes every key it compares, and
 * on a match it decodes that entry's values into a new list.
 */
package com.adyen.threeds2.internal.directory;

import com.adyen.threeds2.internal.error.SdkError;
import com.adyen.threeds2.internal.util.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.encoded.pool.StringPool;

public final class DirectoryServerIds {

    /**
     * The table is built once at class load and wrapped read-only, and its value lists are
     * fixed-size.
     */
    private static final Map<String, List<String>> serverIdsByName = Collections.unmodifiableMap(buildServerIdMap());

    public static List<String> getDirectoryServerIds(String directoryServerName) {
        List<String> serverIds = new ArrayList<>();
        for (Map.Entry<String, List<String>> certificateEntry : serverIdsByName.entrySet()) {
            // Matching ignores case. A null name never equals a key, so it ends in the exception
            // below.
            if (decodeValue(certificateEntry.getKey()).equalsIgnoreCase(directoryServerName)) {
                for (String serverId : certificateEntry.getValue()) {
                    serverIds.add(decodeValue(serverId));
                }
                // Returns a fresh ArrayList, so the caller may change it without touching the
                // table.
                return serverIds;
            }
        }
        // Reached only when no decoded key matches the requested name.
        throw SdkError.UNKNOWN_DIRECTORY_SERVER.toException();
    }

    private static String decodeValue(final String value) {
        return StringDecoder.decode(value);
    }

    // keys and values are stored encoded and decoded on lookup
    private static Map<String, List<String>> buildServerIdMap() {
        final Map<String, List<String>> map = new HashMap<>();
        map.put(StringPool.get(549), Arrays.asList(StringPool.get(550), StringPool.get(551)));
        map.put(StringPool.get(552), Arrays.asList(StringPool.get(553)));
        map.put(StringPool.get(554), Arrays.asList(StringPool.get(555)));
        map.put(StringPool.get(556), Arrays.asList(StringPool.get(557), StringPool.get(558)));
        map.put(StringPool.get(559), Arrays.asList(StringPool.get(560)));
        map.put(StringPool.get(561), Arrays.asList(StringPool.get(562)));
        map.put(StringPool.get(563), Arrays.asList(StringPool.get(564)));
        map.put(StringPool.get(565), Arrays.asList(StringPool.get(566)));
        return map;
    }
}
