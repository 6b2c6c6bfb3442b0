/*
 * Tracks one open row in openPosition and draws its menu only through the row views: setAdapter
 * wraps the caller's adapter in MenuAdapter, whose rows are MenuLayouts that show a menu when
 * their position equals openPosition. Touch handling detects a mostly horizontal drag past the
 * touch slop and takes over the gesture. On release it opens or closes through openMenu and
 * closeMenu, which change openPosition, refresh the visible row and notify the state listener.
 * Menus are rebuilt from the menu creator each time they are shown.
 */
package ru.quadenex.videocomfort.widget.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

import ru.quadenex.videocomfort.widget.WrappingListAdapter;

/**
 * A list whose rows open a menu of buttons on a swipe to the left (a swipe to the right closes it).
 * The buttons come from the {@link SwipeMenuCreator2}; one row at a time has its menu open.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /**
         * @return true to keep the menu open
         */
        boolean onMenuItemClick(int position, SwipeMenuCreator menu, int index);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    private SwipeMenuCreator2 menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private OnMenuStateChangeListener menuStateChangeListener;
    private int openPosition = INVALID_POSITION;
    private float downX, downY;
    /**
     * Row under the finger at ACTION_DOWN; the swipe acts on this row, not on the one under the
     * finger at release.
     */
    private int downPosition = INVALID_POSITION;
    private boolean swiping;
    private final int touchSlop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A new adapter starts with every menu closed; the state listener is not told.
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator2 menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.menuStateChangeListener = listener;
    }

    /**
     * Opens the menu of the row at the position (closing the open one), if the row may be swiped
     * and its menu has items.
     */
    public void openMenu(int position) {
        ListAdapter adapter = getUserAdapter();
        // Requests are ignored without notifying for a row outside the adapter, for
        // INVALID_POSITION from a touch off any row, for a row that refuses swiping, and for the
        // row that is already open.
        if (menuCreator == null || adapter == null || position < 0 || position >= adapter.getCount()
                || !isSwipeable(adapter, position) || position == openPosition) {
            return;
        }
        // Closing first keeps a single open row and sends onMenuClose for the old row before
        // onMenuOpen for the new one.
        closeMenu();
        openPosition = position;
        refreshRow(position);
        if (menuStateChangeListener != null) {
            menuStateChangeListener.onMenuOpen(position);
        }
    }

    public void closeMenu() {
        int position = openPosition;
        if (position == INVALID_POSITION) {
            return;
        }
        // Cleared before the refresh, so the row's showMenu sees that it is no longer open and
        // removes its menu.
        openPosition = INVALID_POSITION;
        refreshRow(position);
        if (menuStateChangeListener != null) {
            menuStateChangeListener.onMenuClose(position);
        }
    }

    public int getOpenPosition() {
        return openPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Example: with a touch slop of 8 px, a move of 20 px left and 5 px down starts a
                // swipe, while 20 px down and 5 px left does not, so the list scrolls. Returning
                // true takes the gesture away from the child rows.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Runs the down bookkeeping here too, so a gesture the list receives directly starts
            // from fresh downX, downY and downPosition.
            onInterceptTouchEvent(ev);
        } else if (action == MotionEvent.ACTION_MOVE && !swiping) {
            float dx = ev.getX() - downX;
            swiping = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
        }
        // While swiping, every event is consumed, so the list neither scrolls nor clicks a row; a
        // cancel just ends the swipe.
        if (swiping) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swiping = false;
                if (action == MotionEvent.ACTION_UP) {
                    // A release left of the down point opens that row's menu, and a release
                    // anywhere else closes the open one: down at x 300 and up at 200 opens, while
                    // up at 350 closes.
                    if (ev.getX() < downX) {
                        openMenu(downPosition);
                    } else {
                        closeMenu();
                    }
                }
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private ListAdapter getUserAdapter() {
        ListAdapter adapter = getAdapter();
        // This is the caller's adapter, one level below MenuAdapter; for StickyListHeadersListView
        // it is that view's SectionAdapter.
        return adapter instanceof MenuAdapter ? ((MenuAdapter) adapter).adapter : adapter;
    }

    private static boolean isSwipeable(ListAdapter adapter, int position) {
        // Walks down the wrappers until one implements SwipeActionListener; if none does, every
        // row counts as swipeable.
        while (!(adapter instanceof SwipeActionListener) && adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return !(adapter instanceof SwipeActionListener) || ((SwipeActionListener) adapter).isSwipeable(position);
    }

    private void refreshRow(int position) {
        // Only a visible row has a child here, since getChildAt returns null otherwise; an
        // off-screen row shows its menu when it is next bound.
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child instanceof MenuLayout) {
            ((MenuLayout) child).showMenu(position == openPosition);
        }
    }

    private SwipeMenuCreator createMenu(int position) {
        ListAdapter adapter = getUserAdapter();
        SwipeMenuCreator menu = new SwipeMenuCreator(getContext());
        menu.setViewType(adapter.getItemViewType(position));
        menuCreator.createMenu(menu, adapter, position);
        return menu;
    }

    /**
     * A row: the adapter's view with the menu laid over its right side while open.
     */
    private class MenuLayout extends FrameLayout {
        View content;
        LinearLayout menuView;
        int position;

        MenuLayout(Context context) {
            super(context);
        }

        void bind(View content, int position) {
            // A recycled row whose content view comes back from the adapter keeps its children. A
            // different view replaces them, which also drops the old menu, so menuView is cleared.
            if (this.content != content) {
                removeAllViews();
                this.content = content;
                addView(content);
                menuView = null;
            }
            this.position = position;
            showMenu(position == openPosition);
        }

        void showMenu(boolean show) {
            if (menuView != null) {
                removeView(menuView);
                menuView = null;
            }
            // The old menu is removed first, so each show builds fresh buttons from the creator.
            if (!show || menuCreator == null) {
                return;
            }
            final SwipeMenuCreator menu = createMenu(position);
            menuView = new LinearLayout(getContext());
            menuView.setBackgroundColor(0xEE333333);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                menuView.addView(createButton(menu, items.get(i), i));
            }
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    Gravity.END));
        }

        private View createButton(final SwipeMenuCreator menu, SwipeMenuItem item, final int index) {
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setTextColor(0xFFFFFFFF);
            button.setPadding(16, 8, 16, 8);
            if (item.getTitle() != 0) {
                button.setText(item.getTitle());
            }
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            if (item.getIcon() != 0) {
                StateListDrawable icon = new StateListDrawable();
                // The pressed icon is added first because a StateListDrawable picks the first
                // matching state, and the empty state set matches everything.
                if (item.getCheckedIcon() != 0) {
                    icon.addState(new int[]{android.R.attr.state_pressed}, getDrawable(item.getCheckedIcon()));
                }
                icon.addState(new int[0], getDrawable(item.getIcon()));
                button.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
            button.setLayoutParams(new LinearLayout.LayoutParams(
                    item.getWidth() > 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            button.setOnClickListener(v -> {
                // Reads the row's position at click time, so a row rebound to another position
                // reports the new one.
                int clicked = position;
                // With no listener, or with one returning false, the menu closes after the click.
                if (menuItemClickListener == null || !menuItemClickListener.onMenuItemClick(clicked, menu, index)) {
                    closeMenu();
                }
            });
            return button;
        }

        private Drawable getDrawable(int res) {
            return getContext().getDrawable(res);
        }
    }

    private class MenuAdapter extends WrappingListAdapter<ListAdapter> {
        MenuAdapter(ListAdapter adapter) {
            super(adapter);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The content view of a recycled MenuLayout is offered back to the caller's adapter as
            // convertView.
            MenuLayout row = convertView instanceof MenuLayout ? (MenuLayout) convertView : new MenuLayout(getContext());
            row.bind(adapter.getView(position, row.content, parent), position);
            return row;
        }
    }
}
