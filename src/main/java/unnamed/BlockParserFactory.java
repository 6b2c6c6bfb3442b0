package unnamed;

/**
 * Finds out whether a block of its kind starts at the current position of the line.
 */
public interface BlockParserFactory {
    /** Null when no such block starts here. */
    BlockStartResult tryStart(ParserState state, BlockStartContext context);
}
