/*
 * Describes one clip as five nullable JSON fields mapped by Gson: since, till, duration,
 * events_count and a list of per-kind statistics. Values are set either fluently, with each call
 * returning this for chaining, or through plain setters. equals, hashCode and toString all walk
 * the same five fields, and toString nests each EstoreClipOffersStatsKind's own text with extra
 * indentation.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EstoreClipOffersClip implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("since")
    private Integer since = null;
    @SerializedName("till")
    private Integer till = null;
    @SerializedName("duration")
    private Integer duration = null;
    @SerializedName("events_count")
    private Integer eventsCount = null;
    @SerializedName("event_kinds")
    private List<EstoreClipOffersStatsKind> eventKinds = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on first use, so items can be appended without setting the list first.
     * If a caller's list was assigned earlier, this appends into that same list, and an
     * unmodifiable list throws UnsupportedOperationException here.
     */
    public EstoreClipOffersClip addEventKindsItem(EstoreClipOffersStatsKind estoreClipOffersStatsKind) {
        if (this.eventKinds == null) {
            this.eventKinds = new ArrayList();
        }
        this.eventKinds.add(estoreClipOffersStatsKind);
        return this;
    }

    public EstoreClipOffersClip duration(Integer duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (o == null || EstoreClipOffersClip.class != o.getClass()) {
            return false;
        }
        EstoreClipOffersClip estoreClipOffersClip = (EstoreClipOffersClip) o;
        // Compares all five fields with Objects.equals, which treats two nulls as equal; the list
        // comparison is element by element and depends on order, so [a, b] differs from [b, a].
        if (!Objects.equals(this.since, estoreClipOffersClip.since) || !Objects.equals(this.till, estoreClipOffersClip.till) || !Objects.equals(this.duration, estoreClipOffersClip.duration) || !Objects.equals(this.eventsCount, estoreClipOffersClip.eventsCount) || !Objects.equals(this.eventKinds, estoreClipOffersClip.eventKinds)) {
            isEqual = false;
        }
        return isEqual;
    }

    /**
     * Stores the caller's list reference as is, so later changes made through either reference are
     * seen by both.
     */
    public EstoreClipOffersClip eventKinds(List<EstoreClipOffersStatsKind> eventKinds) {
        this.eventKinds = eventKinds;
        return this;
    }

    public EstoreClipOffersClip eventsCount(Integer eventsCount) {
        this.eventsCount = eventsCount;
        return this;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public List<EstoreClipOffersStatsKind> getEventKinds() {
        return this.eventKinds;
    }

    public Integer getEventsCount() {
        return this.eventsCount;
    }

    public Integer getSince() {
        return this.since;
    }

    public Integer getTill() {
        return this.till;
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps equal objects on equal
        // hash codes; mutating a field after the object is placed in a HashSet or HashMap key
        // strands it there.
        return Objects.hash(new Object[]{this.since, this.till, this.duration, this.eventsCount, this.eventKinds});
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEventKinds(List<EstoreClipOffersStatsKind> eventKinds) {
        this.eventKinds = eventKinds;
    }

    public void setEventsCount(Integer eventsCount) {
        this.eventsCount = eventsCount;
    }

    public void setSince(Integer since) {
        this.since = since;
    }

    public void setTill(Integer till) {
        this.till = till;
    }

    public EstoreClipOffersClip since(Integer since) {
        this.since = since;
        return this;
    }

    public EstoreClipOffersClip till(Integer till) {
        this.till = till;
        return this;
    }

    public String toString() {
        // Each field goes through toIndentedString, so a multi-line list element is indented four
        // more spaces under eventKinds.
        return "class EstoreClipOffersClip {\n" + "    since: " + toIndentedString(this.since) + "\n" + "    till: " + toIndentedString(this.till) + "\n" + "    duration: " + toIndentedString(this.duration) + "\n" + "    eventsCount: " + toIndentedString(this.eventsCount) + "\n" + "    eventKinds: " + toIndentedString(this.eventKinds) + "\n" + "}";
    }
}
