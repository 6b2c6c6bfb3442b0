package unnamed;

/**
 * Parser of one list item: lines indented at least to the item's content column belong to it, and
 * so do blank lines once the item has content.
 */
public class ListItemMarkerNode extends BaseCommandHandler {
    private final ListContainerBlock block = new ListContainerBlock();
    private final int contentIndent;

    /**
     * @param contentIndent columns from the start of the item's marker to its content
     */
    public ListItemMarkerNode(int contentIndent) {
        this.contentIndent = contentIndent;
    }

    @Override
    public BlockNode getNode() {
        return block;
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    @Override
    public boolean supports(BlockNode block) {
        return true;
    }

    @Override
    public CacheControl tryContinue(ParserState state) {
        if (state.isBlank()) {
            // An item may start with at most one blank line.
            return block.getFirstChild() == null ? CacheControl.none() : CacheControl.minFresh(state.getNextNonSpace());
        }
        if (state.getIndent() >= contentIndent) {
            return CacheControl.maxAge(state.getOffset() + contentIndent);
        }
        return CacheControl.none();
    }
}
