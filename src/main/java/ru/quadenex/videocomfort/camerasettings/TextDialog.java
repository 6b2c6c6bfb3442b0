/*
 * Dialog options preset with fixed button labels, theme, title and layout, plus a nullable text
 * stored in the arguments under the key TEXT and read back by getText.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.ui.DialogOptions;

public class TextDialog extends DialogOptions {
  public TextDialog() {
    super();

    setNegativeId(2131886747);
    setPositiveId(2131886748);

    setThemeId(2131951873);

    setTitleId(2131886749);
    setViewId(2131558636);
  }

  public TextDialog setText(@Nullable String text) {
    putString2("TEXT", text);
    return this;
  }

  @Nullable
  public String getText() {
    return getString2("TEXT");
  }

  public TextDialog(@Nullable Bundle args) {
    super(args);
  }
}
