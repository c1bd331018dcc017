package util.text.encoded;

/**
 * Stand-in for one of the code's hidden-string lookups (the 3DS2 message fields and messages). The strings it stands
 * for are hidden from readers: this class decodes nothing, is no decoder and holds no text; it answers each index with
 * a placeholder made from the index alone.
 */
public final class Strings {

    /**
     * The constructor is private; the class is used only through its static method.
     */
    private Strings() {
    }

    public static String get(int index) {
        // Returns "s" followed by the index; for example, 40 gives "s40", with no range check.
        return "s" + index;
    }
}
