package unnamed;

/**
 * No-op Block. It is disabled, supports no node, and ignores events, text and reset until a
 * subclass overrides them.
 */
public abstract class BaseCommandHandler implements Block {
    @Override
    public void onEvent(final BlockEvent event) {
        // do nothing
    }

    @Override
    public void setText(final CharSequence text) {
        // do nothing
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean supports(final BlockNode node) {
        return false;
    }

    @Override
    public void reset() {
        // do nothing
    }
}
