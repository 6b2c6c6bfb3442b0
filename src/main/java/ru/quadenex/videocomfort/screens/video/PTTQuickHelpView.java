/*
 * Full-screen help overlay that keeps its reference view centred over a view of the parent. That
 * view is the PTT overlay when constructed in portrait and the PTT button otherwise. On attach it
 * finds the base view's offset inside the parent and the reference view's size, then sets the
 * reference view's left and top margins so the two centres coincide. A LayoutWatcher listens to
 * both views while attached and repeats this when the base moves or the reference changes size.
 * All touches are swallowed, and click listeners go to an inner view.
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import ru.quadenex.videocomfort.R;

public class PTTQuickHelpView extends FrameLayout {
    private int baseViewId;
    private int centerX;
    private int centerY;
    private int refWidth;
    private int refHeight;

    private LayoutWatcher layoutWatcher = null;

    public PTTQuickHelpView(Context context) {
        this(context, null);
    }

    public PTTQuickHelpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PTTQuickHelpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setId(R.id.pttQuickHelpRoot);

        // Fixed at construction from the orientation at that moment.
        baseViewId = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? R.id.pttOverlay
                : R.id.pttButton;

        LayoutInflater.from(getContext()).inflate(R.layout.view_overlay_ptt_help, this, true);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        return true; //consume all touches
    }

    private void updateRefMargins() {
        View ref = getRefView();
        MarginLayoutParams lp = (MarginLayoutParams)ref.getLayoutParams();
        // The margins place the ref view's centre on the base centre. For example, centre (140,
        // 220) with a 60x40 ref gives left 110 and top 200. The right and bottom margins are kept.
        lp.setMargins(centerX - refWidth / 2, centerY - refHeight / 2, lp.rightMargin, lp.bottomMargin);
        ref.setLayoutParams(lp);
        ref.requestLayout();
    }

    /**
     * Both positions are window coordinates, so their difference is the child's offset from the
     * parent's top-left, however deeply the child is nested.
     */
    private int[] getOffsetInParent(View child) {
        View parent = (View)getParent();
        int[] parentPos = new int[2];
        parent.getLocationInWindow(parentPos);
        int[] childPos = new int[2];
        child.getLocationInWindow(childPos);
        return new int[] { childPos[0] - parentPos[0], childPos[1] - parentPos[1] };
    }

    private View getBaseView() {
        // Looked up in the parent because the base view lies outside this overlay; the parent must
        // contain that id when attached.
        return ((View)getParent()).findViewById(baseViewId);
    }

    private View getRefView() {
        return findViewById(R.id.pttHelpRef);
    }

    /**
     * The order matters: the watcher is set up, then the centre and the size are stored, and only
     * then does updateRefMargins use them.
     */
    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View base = getBaseView();

        layoutWatcher = new LayoutWatcher(getRefView(), base);
        layoutWatcher.register();

        setBaseViewPosition(base);
        setRefViewSize(getRefView());
        updateRefMargins();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Relies on onAttachedToWindow having created the watcher.
        layoutWatcher.unregister();
        layoutWatcher = null;
    }

    private void setBaseViewPosition(View base) {
        int[] offset = getOffsetInParent(base);
        int x = offset[0],
                y = offset[1];
        centerX = x + base.getWidth() / 2;
        centerY = y + base.getHeight() / 2;
    }

    private void setRefViewSize(View ref) {
        // Before its first layout the ref view has no size yet. It is then measured with its
        // layout-param width and height used as exact pixel sizes, which gives a real size only
        // when those params are fixed dimensions.
        if (!ViewCompat.isLaidOut(ref)) {
            ViewGroup.LayoutParams lp = ref.getLayoutParams();
            int spec = MeasureSpec.EXACTLY;
            ref.measure(MeasureSpec.makeMeasureSpec(lp.width, spec), MeasureSpec.makeMeasureSpec(lp.height, spec));
            refWidth = ref.getMeasuredWidth();
            refHeight = ref.getMeasuredHeight();
        }
        else {
            refWidth = ref.getWidth();
            refHeight = ref.getHeight();
        }
    }

    private void onBaseLayoutChanged(View base) {
        setBaseViewPosition(base);
        updateRefMargins();
    }

    private void onRefLayoutChanged(View ref) {
        int w = ref.getWidth(),
                h = ref.getHeight();

        // updateRefMargins requests a layout that moves but doesn't resize the ref view. This size
        // check keeps that layout pass from starting another update.
        if (w != refWidth || h != refHeight) {
            setRefViewSize(ref);
            updateRefMargins();
        }
    }

    /**
     * Clicks go to the inner view; the overlay itself only swallows touches in onTouchEvent.
     */
    @Override public void setOnClickListener(@Nullable OnClickListener l) {
        findViewById(R.id.view).setOnClickListener(l);
    }

    private class LayoutWatcher implements OnLayoutChangeListener {
        private View refView;
        private View baseView;

        public LayoutWatcher(View refView, View baseView) {
            this.refView = refView;
            this.baseView = baseView;
        }

        public void unregister() {
            refView.removeOnLayoutChangeListener(this);
            baseView.removeOnLayoutChangeListener(this);
        }

        public void register() {
            refView.addOnLayoutChangeListener(this);
            baseView.addOnLayoutChangeListener(this);
        }

        @Override public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                int oldTop, int oldRight, int oldBottom) {
            if (view == refView) {
                onRefLayoutChanged(view);
            }
            else if (view == baseView) {
                onBaseLayoutChanged(view);
            }
        }
    }
}
