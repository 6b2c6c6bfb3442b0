package ru.quadenex.videocomfort.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaActionSound;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.View;

import ru.quadenex.videocomfort.utility.SoundModeUtils;

/**
 * A white overlay that fades out, with an optional shutter sound, each time flash is called.
 */
public class BlinkView extends View {

    /**
     * Fade step, from 0 (opaque) to 10 (transparent); flashRunnable advances it and resets it to 0
     * when done.
     */
    private int flashStep;
    /**
     * Loaded at construction or attach and released on detach, so it is null while detached and in
     * the layout editor.
     */
    private MediaActionSound shutterSound;

    public BlinkView(Context context) {
        super(context);
        initShutterSound();
    }

    public BlinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShutterSound();
    }

    public BlinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShutterSound();
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public BlinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initShutterSound();
    }

    /**
     * Runs every 50 ms after flash. Runs 1 to 10 each raise the step and redraw; the run after
     * that, about 550 ms in, resets the step and hides the view.
     */
    private final Runnable flashRunnable = new Runnable() {
        @Override
        public void run() {
            if (flashStep < 10) {
                flashStep++;
                invalidate();
                postDelayed(this, 50);
            } else {
                flashStep = 0;
                setVisibility(GONE);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        // Alpha is 255 - step*25.5, truncated by integer division. Step 0 gives 255, step 1 gives
        // 230, and step 10 gives 0, so the white fades to transparent.
        canvas.drawColor(Color.argb(255 - flashStep * 255 * 50 / 500, 255, 255, 255));
    }

    private void playShutterSound() {
        if (shutterSound != null) {
            // Plays the same sound id 0 that initShutterSound preloaded; this does nothing while
            // detached.
            shutterSound.play(0);
        }
    }

    private void initShutterSound() {
        // Skipped in the layout editor preview, where the media service is not available.
        if (!isInEditMode()) {
            shutterSound = new MediaActionSound();
            shutterSound.load(0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the sound after an earlier detach released it; the first attach keeps the one
        // loaded by the constructor.
        if (shutterSound == null) {
            initShutterSound();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (shutterSound != null) {
            shutterSound.release();
            shutterSound = null;
        }
        super.onDetachedFromWindow();
    }

    public void flash() {
        // The view is made visible first, so the first frame draws fully white at step 0 before
        // the runnable starts fading it.
        setVisibility(VISIBLE);
        postDelayed(flashRunnable, 50);

        Context context = getContext();
        // The sound plays only when the ringer mode is normal and Do Not Disturb is not active.
        if (context != null
                && !SoundModeUtils.isDoNotDisturbActive(context)
                && SoundModeUtils.isRingerModeNormal(context)) {
            playShutterSound();
        }
    }
}
