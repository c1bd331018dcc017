package strings.encoded.pool;

/**
 * Stand-in for one of the code's hidden-string lookups (Wi-Fi names and the directory-server tables). The strings it
 * stands for are hidden from readers: this class decodes nothing, is no decoder and holds no text; it answers each
 * index with a placeholder made from the index alone.
 */
public final class StringPool {

    /**
     * The constructor is private; the class holds no state and offers only the static lookup.
     */
    private StringPool() {
    }

    public static String get(int index) {
        // Returns "s" followed by the index; for example, 7 gives "s7". It never returns null, and
        // no range check is made.
        return "s" + index;
    }
}
