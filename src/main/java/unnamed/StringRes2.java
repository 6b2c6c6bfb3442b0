/*
 * Each constant re-exports an id from the app's R.string so code in this package can name these
 * strings without importing R. The values are resource ids for a string lookup, not text.
 */
package unnamed;

import ru.quadenex.videocomfort.R;

/** The strings the dmh mappers and interactors format. */
public final class StringRes2 {
    public static final int flat_number = R.string.flat_number;
    public static final int tenant_contact = R.string.tenant_contact;
    public static final int keys_empty = R.string.keys_empty;
    public static final int key_subtitle = R.string.key_subtitle;
    public static final int key_status_description_loaded = R.string.key_status_description_loaded;
    public static final int key_status_description_not_recorded = R.string.key_status_description_not_recorded;
    public static final int key_status_description_not_supported = R.string.key_status_description_not_supported;
    public static final int key_status_description_pending_loading = R.string.key_status_description_pending_loading;
    public static final int key_status_description_pending_deleting = R.string.key_status_description_pending_deleting;
}
