package unnamed;

/**
 * Unlike the base class, this handler is a container and accepts every node, and keeps one Document
 * for its whole lifetime.
 */
public class DefaultCommandHandler extends BaseCommandHandler {
    private final Document store = new Document();

    @Override
    public CacheControl tryContinue(ParserState parserState) {
        return CacheControl.minFresh(parserState.getIndex());
    }

    @Override
    public Document getNode() {
        return store;
    }

    @Override
    public void setText(final CharSequence text) {
        // do nothing
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    @Override
    public boolean supports(final BlockNode node) {
        return true;
    }
}
