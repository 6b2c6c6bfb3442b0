// Stand-in for the unserved Flashbar library (com.andrognito.flashbar): only the members this app
// calls.
package com.andrognito.flashbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * A bar with a message, and optionally an action, laid over the top of a screen. It stays until
 * dismissed, or for the duration given. Use on the main thread.
 */
public final class Flashbar {

    /**
     * Only TOP exists in this stub, while the Flashbar library also offers BOTTOM.
     */
    public enum Gravity { TOP }

    /** Called when the bar's action is tapped; the bar stays until the listener dismisses it. */
    public interface OnActionTapListener {
        void onActionTapped(@NonNull Flashbar bar);
    }

    /** Fills a bar made from a custom layout. */
    public interface CustomViewBinder {
        void bind(@NonNull ViewGroup view);
    }

    private static final long NO_DURATION = -1L;
    private static final float SWIPE_DISMISS_FRACTION = 1f / 3f;

    private final Builder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;
    @Nullable
    private ViewGroup parent;
    @Nullable
    private View view;
    @Nullable
    private Runnable onDismissed;

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (view != null) {
            return;
        }
        parent = builder.container != null
                ? builder.container
                : (ViewGroup) builder.activity.findViewById(android.R.id.content);
        view = createView(parent);
        // The builder's gravity is never read here, so the bar always sits at the top of the
        // parent. It is also added and removed at once, without the enter and exit animations that
        // the library plays.
        if (parent instanceof FrameLayout) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP));
        } else {
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.duration != NO_DURATION) {
            handler.postDelayed(autoDismiss, builder.duration);
        }
    }

    public void dismiss() {
        if (view == null || parent == null) {
            return;
        }
        handler.removeCallbacks(autoDismiss);
        parent.removeView(view);
        view = null;
        parent = null;
        if (onDismissed != null) {
            onDismissed.run();
        }
    }

    /** For {@link FlashbarQueue}: runs once this bar has gone. */
    void setOnDismissed(@Nullable Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    private View createView(ViewGroup parent) {
        Activity activity = builder.activity;
        ViewGroup bar;
        if (builder.customLayoutRes != 0) {
            View inflated = LayoutInflater.from(activity).inflate(builder.customLayoutRes, parent, false);
            if (inflated instanceof ViewGroup) {
                bar = (ViewGroup) inflated;
            } else {
                bar = new FrameLayout(activity);
                bar.addView(inflated);
            }
            if (builder.customViewBinder != null) {
                builder.customViewBinder.bind(bar);
            }
        } else {
            bar = createDefaultView(activity);
        }
        if (builder.backgroundRes != 0) {
            bar.setBackgroundResource(builder.backgroundRes);
        }
        ViewCompat.setElevation(bar, builder.castShadow ? dp(activity, 4) : 0f);
        if (builder.swipeToDismiss) {
            enableSwipe(bar);
        }
        return bar;
    }

    private ViewGroup createDefaultView(Activity activity) {
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        int padding = (int) dp(activity, 16);
        bar.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(activity);
        message.setText(builder.message);
        message.setTextColor(0xFFFFFFFF);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        if (builder.actionText != null) {
            TextView action = new TextView(activity);
            action.setText(builder.actionText);
            action.setTypeface(Typeface.DEFAULT_BOLD);
            action.setAllCaps(true);
            action.setTextColor(builder.actionTextColorRes != 0
                    ? ContextCompat.getColor(activity, builder.actionTextColorRes)
                    : 0xFFFFFFFF);
            action.setPadding(padding, 0, 0, 0);
            OnActionTapListener listener = builder.actionTapListener;
            action.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onActionTapped(this);
                }
            });
            bar.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return bar;
    }

    /** A sideways drag past a third of the bar's width dismisses it; a shorter one springs back. */
    @SuppressLint("ClickableViewAccessibility")
    private void enableSwipe(View bar) {
        float[] downX = new float[1];
        bar.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX[0] = event.getRawX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX[0];
                    v.setTranslationX(dx);
                    v.setAlpha(Math.max(0f, 1f - Math.abs(dx) / Math.max(1, v.getWidth())));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float moved = event.getRawX() - downX[0];
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(moved) > v.getWidth() * SWIPE_DISMISS_FRACTION) {
                        dismiss();
                    } else {
                        v.setTranslationX(0f);
                        v.setAlpha(1f);
                    }
                    return true;
                default:
                    return false;
            }
        });
    }

    private static float dp(Activity activity, int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    public static final class Builder {

        private final Activity activity;
        @Nullable
        private ViewGroup container;
        private Gravity gravity = Gravity.TOP;
        @Nullable
        private String message;
        @DrawableRes
        private int backgroundRes;
        private boolean castShadow = true;
        private boolean swipeToDismiss;
        @Nullable
        private String actionText;
        @ColorRes
        private int actionTextColorRes;
        @Nullable
        private OnActionTapListener actionTapListener;
        private long duration = NO_DURATION;
        @LayoutRes
        private int customLayoutRes;
        @Nullable
        private CustomViewBinder customViewBinder;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        /** The view group the bar is laid over; the activity's content view when not given. */
        public Builder container(@NonNull ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder gravity(@NonNull Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder message(@NonNull String message) {
            this.message = message;
            return this;
        }

        public Builder backgroundDrawable(@DrawableRes int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder castShadow(boolean castShadow) {
            this.castShadow = castShadow;
            return this;
        }

        public Builder enableSwipeToDismiss() {
            this.swipeToDismiss = true;
            return this;
        }

        public Builder positiveActionText(@NonNull String text) {
            this.actionText = text;
            return this;
        }

        public Builder positiveActionTextColorRes(@ColorRes int colorRes) {
            this.actionTextColorRes = colorRes;
            return this;
        }

        public Builder positiveActionTapListener(@NonNull OnActionTapListener listener) {
            this.actionTapListener = listener;
            return this;
        }

        /** How long the bar shows, in milliseconds; without it the bar stays until dismissed. */
        public Builder duration(long durationMs) {
            this.duration = durationMs;
            return this;
        }

        /** A layout used instead of the plain bar; fill it with {@link #customViewBinder}. */
        public Builder customView(@LayoutRes int layoutRes) {
            this.customLayoutRes = layoutRes;
            return this;
        }

        public Builder customViewBinder(@NonNull CustomViewBinder binder) {
            this.customViewBinder = binder;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}
