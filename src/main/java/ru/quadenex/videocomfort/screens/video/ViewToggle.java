/*
 * Switches between two views: tapping the shown view hides it with GONE, shows the other and
 * reports which one was tapped to the listener. The constructor looks up both views and binds
 * their clicks, so both ids must exist under rootView. showPrimaryView and showSecondaryView
 * change visibility without calling the listener.
 */
package ru.quadenex.videocomfort.screens.video;

import android.view.View;

import ru.quadenex.core.utils.ViewUtils;

public class ViewToggle {

    interface ViewToggleListener {
        void onPrimarySelected();

        void onSecondarySelected();
    }

    private View primaryView;
    private View secondaryView;

    private ViewToggleListener listener;

    ViewToggle(View rootView, int primaryViewId, int secondaryViewId, ViewToggleListener listener) {
        this.listener = listener;

        primaryView = rootView.findViewById(primaryViewId);
        secondaryView = rootView.findViewById(secondaryViewId);

        bindClickListeners();
    }

    private void bindClickListeners() {
        primaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the primary view here; the listener runs after the swap, so it already sees
                // the new visibility.
                v.setVisibility(View.GONE);
                secondaryView.setVisibility(View.VISIBLE);

                listener.onPrimarySelected();
            }
        });
        secondaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                primaryView.setVisibility(View.VISIBLE);

                listener.onSecondarySelected();
            }
        });
    }

    void showSecondaryView() {
        primaryView.setVisibility(View.GONE);
        secondaryView.setVisibility(View.VISIBLE);
    }

    void showPrimaryView() {
        secondaryView.setVisibility(View.GONE);
        primaryView.setVisibility(View.VISIBLE);
    }

    /**
     * Enabling applies to both views and their children, whichever one is showing.
     */
    void setViewsEnabled(boolean enabled) {
        ViewUtils.setEnabledRecursive(enabled, new View[]{secondaryView});
        ViewUtils.setEnabledRecursive(enabled, new View[]{primaryView});
    }

}
