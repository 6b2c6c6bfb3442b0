/*
 * A full-size help overlay that, on every global layout of its view tree, places its hint labels
 * and frames next to controls in its parent layout. Any hint whose control is missing or not shown
 * is hidden. A click or long click on its OK button records in AppPreferences that the help was
 * closed and removes the overlay, and shouldShowHelp reads that same flag. The overlay starts GONE
 * and must already have a parent when layout runs, since onGlobalLayout casts getParent().
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ListView;

import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.R;

public class VideoQuickHelp extends FrameLayout
        implements View.OnClickListener, View.OnLongClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    public VideoQuickHelp(Context context) {
        this(context, null, 0);
    }

    public VideoQuickHelp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The OK button inside the inflated layout takes both click and long click, and both
        // dismiss.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.video_quick_help, this, true)
                .findViewById(R.id.button_ok);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        setVisibility(GONE);
    }

    private void dismiss() {
        AppPreferences.setVideoQuickHelpClosed();
        // The layout listener is removed before the view leaves its parent, since onGlobalLayout
        // needs a parent.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ((ViewGroup) getParent()).removeView(this);
    }

    public static boolean shouldShowHelp() {
        return !AppPreferences.isVideoQuickHelpClosed();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onGlobalLayout() {
        View parent = (View) getParent();
        View targetView = findViewById(R.id.textTitle1);
        // Offsets are added to the target's centre point. Here the label's left edge sits at the
        // panel's centre, and the label is raised by a quarter of its height.
        alignView(targetView, parent, parent.findViewById(R.id.ll_top_left_control_panel),
                0, -targetView.getHeight()/4);

        targetView = findViewById(R.id.textTitle2);
        // An rx of minus the label width puts its right edge at the camera name's centre, and
        // minus half its height centres it vertically.
        alignView(targetView, parent, parent.findViewById(R.id.iv_timeline_camera_name),
                -targetView.getWidth(), -targetView.getHeight()/2);

        alignToView(R.id.help_player_frame, parent, R.id.player_frame);
        alignToView(R.id.help_timeline_frame, parent, R.id.timeline_frame);
        alignView(findViewById(R.id.help_switcher), parent, parent.findViewById(R.id.switcher_layout),
                0, 0);
        targetView = findViewById(R.id.textTitle3);
        alignView(targetView, parent, parent.findViewById(R.id.button_bookmark),
                -targetView.getWidth(), 0);

        targetView = findViewById(R.id.textTitle4);
        // Minus half the width and half the height centres the label on the quality button.
        alignView(targetView, parent, parent.findViewById(R.id.button_quality),
                -targetView.getWidth()/2, -targetView.getHeight()/2);
    }

    @Override
    public boolean onLongClick(View v) {
        dismiss();
        return true;
    }

    private void alignToView(int viewId, View parent, int targetViewId) {
        View view = findViewById(viewId);
        View targetView = parent.findViewById(targetViewId);
        int visibility = View.VISIBLE;
        // Copies the target's width, height and position (measured relative to the parent's window
        // location) onto the help frame; a missing or hidden target hides the frame.
        if (targetView == null || !targetView.isShown()) {
            visibility = View.GONE;
        } else {
            int[] screenLocation = new int[2];
            parent.getLocationInWindow(screenLocation);
            int x = screenLocation[0];
            int y = screenLocation[1];
            targetView.getLocationInWindow(screenLocation);
            x = screenLocation[0] - x;
            y = screenLocation[1] - y;

            view.setX(x);
            view.setY(y);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = targetView.getHeight();
            layoutParams.width = targetView.getWidth();
            view.setLayoutParams(layoutParams);
        }
        view.setVisibility(visibility);
    }

    private static void alignView(View view, View parent, View targetView, int rx, int ry) {
        int visibility = View.VISIBLE;
        if (targetView == null || !targetView.isShown()) {
            visibility = View.GONE;
        } else {
            int[] screenLocation = new int[2];
            parent.getLocationInWindow(screenLocation);
            int x = screenLocation[0];
            int y = screenLocation[1];
            targetView.getLocationInWindow(screenLocation);
            x = screenLocation[0] - x;
            y = screenLocation[1] - y;
            int h = targetView.getHeight();

            // skip list headers so the hint points at the first item
            if (targetView instanceof ListView) {
                ListView listView = (ListView) targetView;
                int headerViewsCount = listView.getHeaderViewsCount();
                // Each header moves the centring area down by its height and shrinks it by the
                // same amount. With a 40 px header on a 400 px list, the centre lands 40 + 180 px
                // below the list top.
                for (int i = 0; i < headerViewsCount; i++) {
                    View childAt = listView.getChildAt(i);
                    y += childAt.getHeight();
                    h -= childAt.getHeight();
                }
            }

            // The target's centre plus the rx and ry offsets gives the hint's top-left corner.
            view.setX(x + targetView.getWidth()/2 + rx);
            view.setY(y + h/2 + ry);
        }
        view.setVisibility(visibility);
    }
}
