package unnamed;

/**
 * Collects the lines of a paragraph; a blank line ends it.
 */
public class ParagraphBlock extends BaseCommandHandler {
    private final Paragraph block = new Paragraph();
    private StringBuilder content = new StringBuilder();

    @Override
    public BlockNode getNode() {
        return block;
    }

    @Override
    public CacheControl tryContinue(ParserState state) {
        return state.isBlank() ? CacheControl.none() : CacheControl.minFresh(state.getIndex());
    }

    @Override
    public void setText(CharSequence line) {
        if (content.length() > 0) {
            content.append('\n');
        }
        content.append(line);
    }

    /** The lines so far, joined by '\n'. */
    public CharSequence getContentString() {
        return content;
    }

    /**
     * Hands the link reference definitions at the start of the text ("[key]: url") to definitions,
     * which tells how many characters each took (0 for none). A paragraph of definitions only is
     * removed from the document.
     */
    public void registerDefinitions(KeyIndexer definitions) {
        String rest = content.toString();
        boolean hadDefinitions = false;
        int pos;
        while (rest.length() > 3 && rest.charAt(0) == '[' && (pos = definitions.indexOf(rest)) != 0) {
            rest = rest.substring(pos);
            hadDefinitions = true;
        }
        if (hadDefinitions && rest.trim().isEmpty()) {
            block.unlink();
            content = null;
        } else {
            content = new StringBuilder(rest);
        }
    }

    @Override
    public void parseInlines(ParserContext context) {
        if (content != null) {
            context.parse(content.toString(), block);
        }
    }
}
