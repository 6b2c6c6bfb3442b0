/*
 * The factory tests each line against PATTERN and, on a match, starts a parser that consumes the
 * whole line and closes at once, because tryContinue never continues.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Parser of a thematic break: three or more *, - or _ on a line, spaces between them allowed.
 */
public class ThematicBreakParser extends BaseCommandHandler {
    /**
     * Every mark must be the same character, so '*-*' fails. Spaces and tabs may follow any mark,
     * but no other text may.
     */
    private static final Pattern PATTERN = Pattern.compile("^(?:(?:\\*[ \t]*){3,}|(?:-[ \t]*){3,}|(?:_[ \t]*){3,})$");

    private final ThematicBreak block = new ThematicBreak();

    @Override
    public BlockNode getNode() {
        return block;
    }

    @Override
    public CacheControl tryContinue(ParserState state) {
        return CacheControl.none();
    }

    public static class Factory extends AbstractBlockParserFactory {
        @Override
        public BlockStartResult tryStart(ParserState state, BlockStartContext context) {
            CharSequence line = state.getLine();
            if (state.getIndent() >= CharUtil.CODE_BLOCK_INDENT
                    || !PATTERN.matcher(line.subSequence(state.getNextNonSpace(), line.length())).matches()) {
                return BlockStartResult.none();
            }
            BlockStartResult result = BlockStartResult.of(new ThematicBreakParser());
            // Moving the index to the line end consumes every mark, so none of them is read again
            // as inline text.
            result.setNewIndex(line.length());
            return result;
        }
    }
}
