package unnamed;

/**
 * Character helpers of the block parser. Tab stops are every 4 columns.
 */
public final class CharUtil {
    /** Indentation from which a line is indented code instead of a block start. */
    public static final int CODE_BLOCK_INDENT = 4;

    private CharUtil() {
    }

    public static int columnsToNextTabStop(int column) {
        return 4 - (column % 4);
    }

    /** Index of the first '\n' or '\r' from startIndex on, or -1. */
    public static int findLineBreak(CharSequence s, int startIndex) {
        for (int i = startIndex; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\n' || c == '\r') {
                return i;
            }
        }
        return -1;
    }

    /** True when a letter stands at index, i.e. the line goes on as plain text. */
    public static boolean isTextStart(CharSequence s, int index) {
        return index < s.length() && Character.isLetter(Character.codePointAt(s, index));
    }

    /** Replaces NUL characters, which the text may not hold, with U+FFFD. */
    public static CharSequence prepareLine(CharSequence line) {
        return line.toString().replace('\0', '\uFFFD');
    }
}
