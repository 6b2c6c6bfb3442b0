/*
 * Presents a bookmark event from the server as an EventItem. It wraps the event and answers the
 * EventItem getters from it. The TimeRange base holds the range in milliseconds, and setTimeRange
 * keeps it in step with the event's begin and end seconds. Renaming and retiming write straight
 * back into the wrapped event.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.EstoreEventType;

import java.io.Serializable;

import ru.quadenex.videocomfort.screens.video.TimeRange;
import ru.quadenex.videocomfort.utility.TimeUtils2;

public class BookmarkItem extends EventItem implements Serializable {

    @NonNull
    private final SessionState cache;
    private final EstoreEventType item;

    /**
     * The event's begin and end are in seconds, so the base range gets them converted to
     * milliseconds.
     */
    public BookmarkItem(@NonNull SessionState cache, EstoreEventType item) {
        super(TimeUtils2.secondsToMillis(item.getBegin()), TimeUtils2.secondsToMillis(item.getEnd()));
        this.cache = cache;
        this.item = item;
    }

    @Override
    public Double getBegin() {
        return item.getBegin();
    }

    @Override
    public String getCameraId() {
        return item.getCameraUid();
    }

    @Override
    public String getDescriptionText() {
        // The name is resolved with the session state, unlike EstoreEventItem, which uses the
        // event alone.
        return EventTypeHelper.getNameFor(cache, item);
    }

    @Override
    public Double getEnd() {
        return item.getEnd();
    }

    @Override
    public Long getId() {
        return item.getId();
    }

    @Override
    @NonNull
    public Integer getKind() {
        // Always the bookmark kind, whatever the wrapped event holds; this matches
        // EstoreEventItem.isBookmark.
        return EventKindCache.KIND_SPECIAL_40000;
    }

    @Nullable
    @Override
    public String getUuid() {
        return item.getUuid();
    }

    @Override
    public boolean isBookmark() {
        return true;
    }

    public void setDescriptionText(String descriptionText) {
        EventTypeHelper.setProperty(item, "name", descriptionText);
    }

    @Override
    public String getProperty(@NonNull String name) {
        // Bookmarks expose no properties, so every name gives null.
        return null;
    }

    /**
     * Sets the base range first so that getSinceDT and getTillDT read the new values, then writes
     * them back to the event as seconds.
     */
    public void setTimeRange(TimeRange timeRange) {
        mSince = timeRange.getSince();
        mTill = timeRange.getTill();
        item.setBegin(TimeUtils2.dateTimeToSeconds(getSinceDT()));
        item.setEnd(TimeUtils2.dateTimeToSeconds(getTillDT()));
    }
}
