/*
 * Read-only view of the current line and position offered to block parsers and their start
 * factories.
 */
package unnamed;

public interface ParserState {

    boolean isBlank();

    int getIndent();

    CharSequence getLine();

    int getNextNonSpace();

    Block getActiveBlock();

    int getOffset();

    int getIndex();
}
