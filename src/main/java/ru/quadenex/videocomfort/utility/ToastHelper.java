/*
 * Shows a short toast with the app's custom layout. Its position depends on screen orientation.
 */
package ru.quadenex.videocomfort.utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import ru.quadenex.videocomfort.R;

public class ToastHelper
{
    public static void showToast(@NonNull Context context, @StringRes int textRes) {
        Toast toast = new Toast(context);
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        toast.setView(toastLayout);
        toast.setText(textRes);
        toast.setDuration(Toast.LENGTH_SHORT);

        int yOffsetDP;
        int gravity;
        final Resources resources = context.getResources();
        final float scale = resources.getDisplayMetrics().density;

        // In portrait, the toast sits at bottom center and is raised 98 dp. Otherwise it is
        // centered and shifted 12 dp up.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            yOffsetDP = 98;
        } else {
            gravity = Gravity.CENTER;
            yOffsetDP = -12;
        }
        // Converts dp to pixels using the screen density. At density 2.0, 98 dp becomes 196 px and
        // -12 dp becomes -24 px.
        int yOffsetPixels = Math.round(scale * yOffsetDP);
        toast.setGravity(gravity, 0, yOffsetPixels);
        toast.show();
    }
}
