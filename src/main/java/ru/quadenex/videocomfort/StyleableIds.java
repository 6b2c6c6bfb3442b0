package ru.quadenex.videocomfort;

/**
 * Styleable attribute sets read by index by the custom views. Each set is declared in
 * res/values/attrs_*.xml with attribute names that sort in the order of the indexes read.
 */
public final class StyleableIds {
    private StyleableIds() {
    }

    public static final int[] TimeLineView = R.styleable.TimeLineView;
    public static final int[] TimeRangeEditorView = R.styleable.TimeRangeEditorView;
    public static final int[] UpdownView = R.styleable.UpdownView;
    public static final int[] PresetsSpinner = R.styleable.PresetsSpinner;
    // other areas: add your sets below
    public static final int[] SearchClearEditText = R.styleable.SearchClearEditText;
}
