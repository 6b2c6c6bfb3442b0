package unnamed;

/**
 * What a block start can see of the blocks already open.
 */
public interface BlockStartContext {

    /** The deepest open block that the current line continues. */
    Block getMatchedBlockParser();

    /** The text of that block when it is a paragraph, else null. */
    CharSequence getParagraphContent();
}
