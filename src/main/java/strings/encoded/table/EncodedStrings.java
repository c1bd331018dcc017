package strings.encoded.table;

/**
 * Stand-in for one of the code's hidden-string lookups (the setting probes' names and keys). The strings it stands for
 * are hidden from readers: this class decodes nothing, is no decoder and holds no text; it answers each index with a
 * placeholder made from the index alone.
 */
public final class EncodedStrings {

    /**
     * The constructor is private; only the static lookup is meant to be used.
     */
    private EncodedStrings() {
    }

    public static String decode(int index) {
        // Returns "s" followed by the index; for example, 12 gives "s12". Any int is accepted,
        // including negatives.
        return "s" + index;
    }
}
