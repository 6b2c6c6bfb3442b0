/*
 * Recognises a line whose first non-space character, within the indent limit, is '>'. The factory
 * uses this to open a new container, and tryContinue uses it to carry one forward. Both paths move
 * the offset past the '>' and past one whitespace character after it. Each parser created by the
 * factory carries its own fresh Delimiters node.
 */
package unnamed;

public class AutolinkParser extends BaseCommandHandler {

    private final Delimiters inlineParser;

    public AutolinkParser() {
        this.inlineParser = new Delimiters();
    }

    /**
     * The range check runs before charAt, so a blank line or a line ending at the indent returns
     * false instead of throwing.
     */
    private static boolean isClosingBracket(ParserState state, int nextNonSpace) {
        CharSequence line = state.getLine();
        return state.getIndent() < ParseUtils.MAX_INDENT
               && nextNonSpace < line.length()
               && line.charAt(nextNonSpace) == '>';
    }

    @Override
    public CacheControl tryContinue(ParserState state) {
        int nextNonSpace = state.getNextNonSpace();
        if (isClosingBracket(state, nextNonSpace)) {
            // Example: with offset 0, indent 2 and '>' at position 2, this gives 3; a space at
            // position 3 raises it to 4, so the content starts after "> ".
            int newOffset = state.getOffset() + state.getIndent() + 1;
            CharSequence slice = state.getLine();
            if (ParseUtils.isWhitespaceAt(slice, nextNonSpace + 1)) {
                newOffset++;
            }
            return CacheControl.maxAge(newOffset);
        } else {
            return CacheControl.none();
        }
    }


    @Override
    public Delimiters getNode() {
        return inlineParser;
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    @Override
    public boolean supports(BlockNode block) {
        return true;
    }

    /**
     * tryStart repeats tryContinue's offset arithmetic; the two must stay in step.
     */
    public static class AutolinkBlockStart extends AbstractBlockParserFactory {

        @Override
        public BlockStartResult tryStart(ParserState state, BlockStartContext context) {
            int nextNonSpace = state.getNextNonSpace();
            if (isClosingBracket(state, nextNonSpace)) {
                int newOffset = state.getOffset() + state.getIndent() + 1;
                if (ParseUtils.isWhitespaceAt(state.getLine(), nextNonSpace + 1)) {
                    newOffset++;
                }

                // Each match builds a new AutolinkParser, so no Delimiters instance is shared
                // between blocks.
                BlockStartResult result = BlockStartResult.of(new Block[]{new AutolinkParser()});
                result.setNewIndex(newOffset);
                return result;
            } else {
                return BlockStartResult.none();
            }
        }
    }
}
