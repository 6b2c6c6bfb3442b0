/*
 * Re-exports the KeyboardView attribute array and keySelector's index within that array.
 */
package unnamed;

import ru.quadenex.videocomfort.R;

/** Attributes of the custom keyboard. */
public final class StyleableResources {
    public static final int[] KeyboardView = R.styleable.KeyboardView;
    public static final int KeyboardView_keySelector = R.styleable.KeyboardView_keySelector;
}
