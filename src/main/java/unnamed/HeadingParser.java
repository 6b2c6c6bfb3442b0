/*
 * Recognises headings for a block parser. The nested Factory tests each line and, on a match,
 * yields a HeadingParser holding the level and text. tryContinue ends that parser after the one
 * line, and parseInlines later hands the text to the context to fill the Heading.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parser of a heading: "# text" to "###### text" (ATX), or a paragraph underlined with = (level 1)
 * or - (level 2). A heading takes one line only.
 */
public class HeadingParser extends BaseCommandHandler {
    /**
     * Example: "## Title ##" gives level 2 and text "Title". "#Title" and seven hashes do not
     * match, and a bare "#" gives empty text.
     */
    private static final Pattern ATX_HEADING = Pattern.compile("^(#{1,6})(?:[ \t]+(.*?))?(?:[ \t]+#+)?[ \t]*$");
    /**
     * The underline is made of one kind of character, with trailing spaces allowed, so "- - -" is
     * not an underline.
     */
    private static final Pattern SETEXT_UNDERLINE = Pattern.compile("^(?:=+|-+)[ \t]*$");

    private final Heading block = new Heading();
    private final String content;

    public HeadingParser(int level, String content) {
        block.setLevel(level);
        this.content = content;
    }

    @Override
    public BlockNode getNode() {
        return block;
    }

    @Override
    public CacheControl tryContinue(ParserState state) {
        return CacheControl.none();
    }

    @Override
    public void parseInlines(ParserContext context) {
        context.parse(content, block);
    }

    public static class Factory extends AbstractBlockParserFactory {
        @Override
        public BlockStartResult tryStart(ParserState state, BlockStartContext context) {
            // A line indented as far as code is never a heading.
            if (state.getIndent() >= CharUtil.CODE_BLOCK_INDENT) {
                return BlockStartResult.none();
            }
            CharSequence line = state.getLine();
            CharSequence rest = line.subSequence(state.getNextNonSpace(), line.length());
            Matcher atx = ATX_HEADING.matcher(rest);
            CharSequence paragraph = context.getParagraphContent();
            BlockStartResult result;
            if (atx.matches()) {
                String text = atx.group(2);
                result = BlockStartResult.of(new HeadingParser(atx.group(1).length(), text == null ? "" : text));
            } else if (paragraph != null && SETEXT_UNDERLINE.matcher(rest).matches()) {
                int level = rest.charAt(0) == '=' ? 1 : 2;
                result = BlockStartResult.of(new HeadingParser(level, paragraph.toString()));
                // The gathered paragraph text has moved into the heading, so the result is flagged
                // to replace the active block.
                result.setReplacesActiveBlock();
            } else {
                return BlockStartResult.none();
            }
            // The whole line is consumed.
            result.setNewIndex(line.length());
            return result;
        }
    }
}
