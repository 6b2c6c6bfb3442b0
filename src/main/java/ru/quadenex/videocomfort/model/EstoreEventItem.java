/*
 * Wraps a server event as an EventItem and passes every getter through to the event. It counts as
 * a bookmark when its kind equals KIND_SPECIAL_40000, the same kind that BookmarkItem reports.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.EstoreEventType;

import ru.quadenex.videocomfort.utility.TimeUtils2;

public class EstoreEventItem extends EventItem {

    private EstoreEventType mItem;

    public EstoreEventItem(@NonNull EstoreEventType item) {
        // Begin and end come in seconds and are stored in the base range as milliseconds.
        super(TimeUtils2.secondsToMillis(item.getBegin()), TimeUtils2.secondsToMillis(item.getEnd()));
        mItem = item;
    }

    @Override
    @Nullable
    public  Double getBegin(){ return mItem.getBegin(); }

    @Override
    public String getCameraId() {
        return mItem.getCameraUid();
    }

    @Override
    @Nullable
    public String getDescriptionText() {
        return EventTypeHelper.getName(mItem);
    }

    @Override
    @Nullable
    public Double getEnd(){return mItem.getEnd(); }

    @Override
    @Nullable
    public Long getId() {
        return mItem.getId();
    }

    @Override
    @Nullable
    public Integer getKind() {
        return mItem.getKind();
    }

    @Override
    @Nullable
    public String getProperty(@NonNull String name) {
        // Unlike BookmarkItem, named properties are read from the event through EventTypeHelper.
        return EventTypeHelper.getProperty(mItem, name);
    }

    @Override
    @Nullable
    public String getUuid() {
        return mItem.getUuid();
    }

    @Override
    public boolean isBookmark() {
        // Calling equals on the constant keeps a null kind from failing, and a null kind counts as
        // not a bookmark.
        return EventKindCache.KIND_SPECIAL_40000.equals(getKind());
    }

}
