package unnamed;

/**
 * Turns the text of a finished block (paragraph or heading) into inline child nodes of that block,
 * for example a {@link TextNode}. It may also be a {@link KeyIndexer}, which then takes the link
 * reference definitions at the start of paragraphs.
 */
public interface ParserContext {
    void parse(String content, Node block);
}
