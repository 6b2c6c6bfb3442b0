package unnamed;

/**
 * Parser of one open block of the document (see {@link DocumentParser}): says whether the next line
 * continues it, takes the line's text, and turns its text into inline nodes at the end.
 */
public interface Block {

    BlockNode getNode();

    /** True when the block may hold other blocks (document, block quote, list, list item). */
    boolean isContainer();

    boolean supports(BlockNode block);

    /** Null when the line does not continue this block. */
    CacheControl tryContinue(ParserState state);

    /** Adds the rest of the current line to this block. */
    void setText(CharSequence line);

    void closeBlock();

    void parseInlines(ParserContext context);
}
