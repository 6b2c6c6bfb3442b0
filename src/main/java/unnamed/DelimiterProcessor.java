package unnamed;

/**
 * Handles runs of one delimiter character in inline text (e.g. * for emphasis).
 */
public interface DelimiterProcessor {
    char getDelimiter();

    char getClosingDelimiter();

    /** The shortest run this processor takes. */
    int getMinLength();

    /** How many delimiters of the two runs are used; 0 when they do not match. */
    int process(DelimiterRun opener, DelimiterRun closer);

    /** Wraps the nodes between the opener and the closer text nodes. */
    void processDelimiters(TextNode opener, TextNode closer, int delimiterUse);
}
