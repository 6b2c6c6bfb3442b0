/*
 * Holds a menu button's settings as plain fields that SwipeMenuListView reads when it builds the
 * button; zero in the icon or title field means none.
 */
package ru.quadenex.videocomfort.widget.swipelistview;

import android.content.Context;

/**
 * One button of a swipe menu: icon, icon while pressed, title, width (-1: fit) and title size (sp).
 */
public class SwipeMenuItem {
    private final Context context;
    private int icon;
    private int checkedIcon;
    private int title;
    /**
     * Any width of zero or less, this default included, makes the button wrap its content; a
     * positive width is used in pixels.
     */
    private int width = -1;
    /**
     * Zero keeps the text view's default size.
     */
    private int titleSize;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getCheckedIcon() {
        return checkedIcon;
    }

    public void setCheckedIcon(int checkedIcon) {
        this.checkedIcon = checkedIcon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }
}
