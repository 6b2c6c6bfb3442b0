/*
 * Colour resource ids the key widgets use, under short constant names so callers need not reach
 * into R.color.
 */
package unnamed;

import ru.quadenex.videocomfort.R;

/** Colours the key widgets use. */
public final class ColorResources {
    public static final int key_inactive = R.color.key_inactive;
    public static final int key_active = R.color.key_active;
    public static final int key_gray = R.color.key_gray;
    public static final int search_gray = R.color.search_gray;
}
