/*
 * Gathers raw HTML lines. The Factory starts a block on a line beginning with '<', and tryContinue
 * keeps taking lines until a blank one. setText appends each line, and closeBlock writes the
 * gathered text into the HtmlBlock.
 */
package unnamed;

/**
 * Parser of raw HTML: a line starting with a tag, a comment or a declaration ("<p", "</div",
 * "<!--", "<?") begins it, outside a paragraph, and a blank line ends it.
 */
public class HtmlBlockParser extends BaseCommandHandler {
    private final HtmlBlock block = new HtmlBlock();
    private final StringBuilder literal = new StringBuilder();

    @Override
    public BlockNode getNode() {
        return block;
    }

    @Override
    public CacheControl tryContinue(ParserState state) {
        // A non-blank line continues the block from the current index.
        return state.isBlank() ? CacheControl.none() : CacheControl.minFresh(state.getIndex());
    }

    @Override
    public void setText(CharSequence line) {
        literal.append(line).append('\n');
    }

    @Override
    public void closeBlock() {
        // The literal is set only when the block closes; before that it stays null.
        block.setLiteral(literal.toString());
    }

    public static class Factory extends AbstractBlockParserFactory {
        @Override
        public BlockStartResult tryStart(ParserState state, BlockStartContext context) {
            CharSequence line = state.getLine();
            int start = state.getNextNonSpace();
            // At least two characters are needed from the first non-space one, so a lone "<" is
            // rejected before charAt(start + 1) is read.
            if (state.getIndent() >= CharUtil.CODE_BLOCK_INDENT || context.getParagraphContent() != null
                    || start + 1 >= line.length() || line.charAt(start) != '<') {
                return BlockStartResult.none();
            }
            char c = line.charAt(start + 1);
            // "<3" and "< p" do not start a block.
            if (!Character.isLetter(c) && c != '/' && c != '!' && c != '?') {
                return BlockStartResult.none();
            }
            BlockStartResult result = BlockStartResult.of(new HtmlBlockParser());
            result.setNewIndex(state.getIndex());
            return result;
        }
    }
}
