/*
 * Forwards every ListAdapter call except getView to the wrapped adapter and leaves getView
 * abstract, so a subclass only builds the row view around the inner adapter's own view. Data-set
 * observers are registered on the inner adapter, so its notifyDataSetChanged reaches the list
 * directly, and getWrappedAdapter lets code walk down a chain of wrappers.
 */
package ru.quadenex.videocomfort.widget;

import android.database.DataSetObserver;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * A list adapter that wraps another and passes everything but {@code getView} on to it.
 */
public abstract class WrappingListAdapter<A extends ListAdapter> implements WrapperListAdapter {
    /**
     * This field is public so code holding the wrapper, such as the swipe list's adapter lookup,
     * can reach the inner adapter; it is set once in the constructor.
     */
    public final A adapter;

    protected WrappingListAdapter(A adapter) {
        this.adapter = adapter;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
