package unnamed;

import ru.quadenex.videocomfort.R;

/** Colors of the search results: the text, and the matched part. */
public final class ColorRes2 {
    public static final int white = R.color.white;
    public static final int gray1 = R.color.gray1;
}
