package unnamed;

import ru.quadenex.videocomfort.R;

/** Colors of the search results (the matched part, the rest) and of the key code keyboard. */
public final class ColorRes2 {
    public static final int white = R.color.white;
    public static final int gray1 = R.color.gray1;
    public static final int keyboard_background_color = R.color.keyboard_background_color;
    public static final int keyboard_divider_color = R.color.keyboard_divider_color;
    public static final int keyboard_symbol = R.color.keyboard_symbol;
}
