package com.adyen.threeds2.internal.util;

/**
 * Stand-in for the code's decoder of the directory-server tables' hidden strings. Those strings are hidden from
 * readers: this class is no decoder and decodes nothing; it answers with its input unchanged, so the tables (whose
 * entries are placeholders, see strings.encoded.pool.StringPool) are matched as they stand.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        // Returns its argument unchanged, null included.
        return value;
    }
}
