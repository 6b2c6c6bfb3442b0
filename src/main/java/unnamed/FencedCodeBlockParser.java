package unnamed;

/**
 * Parser of fenced code: from a line of three or more ` or ~ to a line of at least as many of the
 * same character. The text after the opening fence (the info string) is not kept.
 */
public class FencedCodeBlockParser extends BaseCommandHandler {
    private final FencedCodeBlock block = new FencedCodeBlock();
    private final char fenceChar;
    private final int fenceLength;
    private final int fenceIndent;
    private boolean infoLineSeen;
    private final StringBuilder literal = new StringBuilder();

    public FencedCodeBlockParser(char fenceChar, int fenceLength, int fenceIndent) {
        this.fenceChar = fenceChar;
        this.fenceLength = fenceLength;
        this.fenceIndent = fenceIndent;
    }

    @Override
    public BlockNode getNode() {
        return block;
    }

    @Override
    public CacheControl tryContinue(ParserState state) {
        CharSequence line = state.getLine();
        int nextNonSpace = state.getNextNonSpace();
        if (state.getIndent() < CharUtil.CODE_BLOCK_INDENT && isClosingFence(line, nextNonSpace)) {
            return CacheControl.noCache();
        }
        // Up to the opening fence's indentation is stripped from each line.
        int newIndex = state.getIndex();
        for (int i = fenceIndent; i > 0 && newIndex < line.length() && line.charAt(newIndex) == ' '; i--) {
            newIndex++;
        }
        return CacheControl.minFresh(newIndex);
    }

    private boolean isClosingFence(CharSequence line, int index) {
        int end = index;
        while (end < line.length() && line.charAt(end) == fenceChar) {
            end++;
        }
        return end - index >= fenceLength && line.subSequence(end, line.length()).toString().trim().isEmpty();
    }

    @Override
    public void setText(CharSequence line) {
        if (!infoLineSeen) {
            infoLineSeen = true;
        } else {
            literal.append(line).append('\n');
        }
    }

    @Override
    public void closeBlock() {
        block.setLiteral(literal.toString());
    }

    public static class Factory extends AbstractBlockParserFactory {
        @Override
        public BlockStartResult tryStart(ParserState state, BlockStartContext context) {
            CharSequence line = state.getLine();
            int start = state.getNextNonSpace();
            if (state.getIndent() >= CharUtil.CODE_BLOCK_INDENT || start >= line.length()) {
                return BlockStartResult.none();
            }
            char c = line.charAt(start);
            int end = start;
            while (end < line.length() && line.charAt(end) == c) {
                end++;
            }
            // A backtick fence may not have backticks in its info string.
            boolean fence = (c == '`' || c == '~') && end - start >= 3
                    && !(c == '`' && line.subSequence(end, line.length()).toString().indexOf('`') >= 0);
            if (!fence) {
                return BlockStartResult.none();
            }
            BlockStartResult result = BlockStartResult.of(new FencedCodeBlockParser(c, end - start, state.getIndent()));
            result.setNewIndex(end);
            return result;
        }
    }
}
