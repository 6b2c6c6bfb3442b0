/*
 * Fills a table at class initialization from SearchClearEditText.Mode ordinal to case number, with
 * SEARCH_AND_CLEAR giving 1 and CLEAR_ON_FOCUS giving 2, and any other constant keeping 0.
 */
package ru.quadenex.videocomfort.gap.view;

public final class SearchClearModeSwitchMap {
    // Maps SearchClearEditText.Mode ordinals to switch case indices.
    public static final int[] $EnumSwitchMapping$0 = new int[SearchClearEditText.Mode.values().length];

    static {
        $EnumSwitchMapping$0[SearchClearEditText.Mode.SEARCH_AND_CLEAR.ordinal()] = 1;
        $EnumSwitchMapping$0[SearchClearEditText.Mode.CLEAR_ON_FOCUS.ordinal()] = 2;
    }
}
