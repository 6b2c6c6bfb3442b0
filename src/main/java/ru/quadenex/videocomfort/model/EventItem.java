/*
 * Base for event list entries: a TimeRange in milliseconds plus abstract accessors that each
 * subclass fills from its server event. Shared helpers format the duration and the start time in
 * the camera's time zone, group entries per calendar day and order them for sorting. The camera is
 * looked up through the app-wide session.
 */
package ru.quadenex.videocomfort.model;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

import java.io.Serializable;

import org.joda.time.DateTimeZone;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.DateTimeFormat;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.screens.video.TimeRange;

public abstract class  EventItem extends TimeRange implements Comparable<EventItem>, Serializable
{

    public EventItem(long since, long till) {
        super(since, till);
    }

    public abstract boolean isBookmark();
    @Nullable
    public abstract Double getBegin();
    @Nullable
    public abstract Double getEnd();
    @Nullable
    public abstract Integer getKind();
    @Nullable
    public abstract String getDescriptionText();
    @Nullable
    public abstract Long getId();
    @Nullable
    public abstract String getUuid();
    @Nullable
    public abstract String getProperty(@NonNull String name);
    @Nullable
    public abstract String getCameraId();

    /**
     * Rounds the range to whole seconds. For example, 3,725,400 ms gives (3725400 + 500) / 1000 =
     * 3725 s, which splits into 1 h, 2 min and 5 s. A range under 500 ms rounds to 0 and is shown
     * as 1 s.
     */
    @NonNull
    public String getDurationText() {
        long duration = (getTill() - getSince() + 500) / 1000;
        if (duration == 0) {
            duration = 1;
        }
        int seconds = (int) (duration % 60);
        duration/=60;
        int minutes = (int) (duration % 60);
        duration/=60;

        StringBuilder sb = new StringBuilder();
        Resources resources = App.getInjector().getContext().getResources();
        if (duration > 0) {
            sb.append(duration)
                    .append(resources.getString(R.string.label_hours));
        }
        if (minutes > 0) {
            sb.append(minutes)
                    .append(resources.getString(R.string.label_minutes));
        }
        // Seconds are dropped when zero unless nothing else was printed, so 60 s reads only as 1
        // minute.
        if (seconds > 0 || minutes == 0 && duration == 0) {
            sb.append(seconds)
                    .append(resources.getString(R.string.label_seconds));
        }
        return sb.toString();
    }

    /** Generates group number for grouping [YYYYDDD] e.g. 2016243 for 243th day of 2016 year */
    public long getHeaderId() {
        // Uses the camera's zone so that an event near midnight lands on that camera's local day;
        // a null zone makes Joda use the default zone.
        AbstractDateTime time = getSinceDT().withZone(getTimeZone());
        return (long) time.getYear() * 1000L + time.getDayOfYear();
    }

    @NonNull
    public String getTimeText() {
        return DateTimeFormat
                .forPattern("HH:mm:ss")
                .withZone(getTimeZone())
                .print(getSince());
    }

    /**
     * Returns null when the camera uid is not found in the session's camera list.
     */
    public DateTimeZone getTimeZone() {
        final CameraType cameraType = CameraHelper.findCameraInApp(getCameraId());
        return cameraType == null ? null : cameraType.getTimeZone();
    }

    /**
     * Sorts by start time. At equal starts, non-bookmarks come before bookmarks, and then entries
     * are ordered by id with null ids first.
     */
    @Override
    public int compareTo(@NonNull EventItem lhs) {
        if (this == lhs) {
            return 0;
        }

        int result = 0;

        if (getSince() > lhs.getSince()) {
            result = 1;
        } else if (getSince() < lhs.getSince()) {
            result = -1;
        }

        if (result == 0) {

            final boolean isBookmark1 = isBookmark();
            final boolean isBookmark2 = lhs.isBookmark();
            if (isBookmark1 != isBookmark2) {
                result = isBookmark1 ? 1 : -1;
            }

            if (result == 0) {
                final Long id1 = getId();
                final Long id2 = lhs.getId();
                if (id1 == null) {
                    return id2 == null ? 0 : -1;
                }
                if (id2 == null) {
                    return 1;
                }
                result = id1 > id2 ? 1 : id1 < id2 ? -1 : 0;
            }

        }

        return result;
    }
}
