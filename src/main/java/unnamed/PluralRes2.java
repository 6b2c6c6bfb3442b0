/*
 * Re-exports the R.plurals.keys resource id as a public constant.
 */
package unnamed;

import ru.quadenex.videocomfort.R;

public final class PluralRes2 {
    public static final int keys = R.plurals.keys;
}
