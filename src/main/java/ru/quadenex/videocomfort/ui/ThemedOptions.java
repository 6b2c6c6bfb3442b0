/*
 * Dialog options preset with the error-message theme overlay and the error title, which the error
 * option classes build on.
 */
package ru.quadenex.videocomfort.ui;

import io.swagger.dmh.R;

public class ThemedOptions extends DialogOptions {

    public ThemedOptions() {
        setThemeId(R.style.ThemeOverlay_MaterialComponents_Dialog_Alert_ErrorMessage);
        setTitleId(R.string.error_title);
    }
}
