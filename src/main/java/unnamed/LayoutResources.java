package unnamed;

import ru.quadenex.videocomfort.R;

/** Layouts the key widgets inflate. */
public final class LayoutResources {
    public static final int key_view = R.layout.key_view;
    public static final int keys_view = R.layout.keys_view;
}
