/*
 * Holds a table that maps WhatChanged ordinals to 1, 2 and 3 for BOTH, LEFT and RIGHT. The static
 * initializer fills it once, when the class loads.
 */
package ru.quadenex.videocomfort.screens.bookmarks;

import ru.quadenex.videocomfort.screens.video.timeline.TimeRangeEditorView;

// Maps WhatChanged ordinals to the branch numbers used by switch statements.
public final class WhatChangedSwitchMap {
  /**
   * Sized to the enum's value count, so any constant that is not listed keeps 0.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[TimeRangeEditorView.WhatChanged.values().length];

  static {
    $EnumSwitchMapping$0[TimeRangeEditorView.WhatChanged.BOTH.ordinal()] = 1;
    $EnumSwitchMapping$0[TimeRangeEditorView.WhatChanged.LEFT.ordinal()] = 2;
    $EnumSwitchMapping$0[TimeRangeEditorView.WhatChanged.RIGHT.ordinal()] = 3;
  }
}
