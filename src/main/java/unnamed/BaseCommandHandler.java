package unnamed;

/**
 * No-op Block. It is no container, supports no node, and ignores inlines, text and closing until
 * a subclass overrides them.
 */
public abstract class BaseCommandHandler implements Block {
    @Override
    public void parseInlines(final ParserContext event) {
        // do nothing
    }

    @Override
    public void setText(final CharSequence text) {
        // do nothing
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean supports(final BlockNode node) {
        return false;
    }

    @Override
    public void closeBlock() {
        // do nothing
    }
}
