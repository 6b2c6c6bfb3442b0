package unnamed;

/**
 * One line cut out of the input.
 */
public final class Substring {
    private Substring() {
    }

    public static CharSequence of(CharSequence s, int start, int end) {
        return s.subSequence(start, end);
    }
}
