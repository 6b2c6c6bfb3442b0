/*
 * Shared base for the app's activities. It injects dependencies before the framework restores
 * state, and it limits rotation by fragment type or physical screen size. When enabled, it hides
 * the soft keyboard on a tap outside a focused text field. It handles the toolbar home button by
 * unwinding the fragment back stack or finishing.
 */
package ru.quadenex.videocomfort.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjection;

import ru.quadenex.videocomfort.CacheAware;
import ru.quadenex.videocomfort.R;

public abstract class BaseActivity extends AppCompatActivity {
    private boolean keyboardDismissEnabled = false;

    /**
     * A CacheAware fragment always allows user rotation; otherwise the physical diagonal decides.
     * Example: 1200x1920 px at 213 dpi on both axes is about 5.6 by 9.0 inches, giving a 10.6-inch
     * diagonal, so rotation is allowed. Below 7 inches the screen stays in portrait, either way up
     * by sensor.
     */
    public void applyOrientation(Fragment currentFragment) {

        boolean landscapeOrientationEnabled = false;

        if (currentFragment instanceof CacheAware) {
            landscapeOrientationEnabled = true;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            // getRealMetrics counts the full panel including system bars; older API levels only
            // offer the app-area metrics.
            if (Build.VERSION.SDK_INT >= 17) {
                getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                getWindowManager().getDefaultDisplay().getMetrics(dm);

            }
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
            double screenInches = Math.sqrt(x + y);
            if (screenInches >= 7.0) {
                landscapeOrientationEnabled = true;
            }
        }
        setRequestedOrientation(landscapeOrientationEnabled ? ActivityInfo.SCREEN_ORIENTATION_USER
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * Clears the whole back stack first so the new fragment becomes the only screen in the main
     * container.
     */
    protected void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.main_layout, fragment)
                .commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (keyboardDismissEnabled && getCurrentFocus() instanceof EditText) {
            View v = getCurrentFocus();
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Shifts the raw screen point into the focused view's parent coordinates, where
            // getLeft and getTop apply, so the bounds test below compares like with like.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];

            // Only the finger-up action outside the field's bounds hides the keyboard; down and
            // move events never do.
            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < v.getLeft() || x >= v.getRight()
                    || y < v.getTop() || y > v.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View view = getWindow().getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are already set when restored
        // fragments attach.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    // Pops back to and including the entry named remove; with no entries at all,
                    // the activity finishes.
                    fm.popBackStack("remove", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void setKeyboardDismissEnabled(boolean keyboardDismissEnabled) {
        this.keyboardDismissEnabled = keyboardDismissEnabled;
    }
}
