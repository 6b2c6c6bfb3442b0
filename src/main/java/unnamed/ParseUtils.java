package unnamed;

/**
 * Checks used by the block quote parser.
 */
public final class ParseUtils {
    /** A marker indented this much or more is indented code instead. */
    public static final int MAX_INDENT = CharUtil.CODE_BLOCK_INDENT;

    private ParseUtils() {
    }

    /** True when a space or a tab stands at index; false past the end. */
    public static boolean isWhitespaceAt(CharSequence s, int index) {
        if (index >= s.length()) {
            return false;
        }
        char c = s.charAt(index);
        return c == ' ' || c == '\t';
    }
}
