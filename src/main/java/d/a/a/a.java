package d.a.a;

/**
 * Stand-in for one of the code's hidden-string lookups (indices 255-511). The strings it stands for are hidden from
 * readers: this class decodes nothing, is no decoder and holds no text; it answers each index with a placeholder made
 * from the index alone.
 */
public final class a {

    /**
     * The constructor is private so the class is used only through its static method.
     */
    private a() {
    }

    public static String a(int index) {
        // Returns "s" followed by the index; for example, 300 gives "s300". No range check is
        // made, so every int gives a string.
        return "s" + index;
    }
}
