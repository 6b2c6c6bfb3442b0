/*
 * Carries counts for one event kind: a numeric kind, how many events and their combined duration,
 * each a nullable Integer mapped by Gson. Fluent setters return this for chaining, and equals,
 * hashCode and toString all cover the same three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class EstoreClipOffersStatsKind implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("kind")
    private Integer kind = null;
    @SerializedName("events_count")
    private Integer eventsCount = null;
    @SerializedName("events_duration")
    private Integer eventsDuration = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (o == null || EstoreClipOffersStatsKind.class != o.getClass()) {
            return false;
        }
        EstoreClipOffersStatsKind estoreClipOffersStatsKind = (EstoreClipOffersStatsKind) o;
        // Integer values are compared with Objects.equals, which uses value equality rather than
        // identity, so two separately boxed values of 1000 still match; a null field matches only
        // another null.
        if (!Objects.equals(this.kind, estoreClipOffersStatsKind.kind) || !Objects.equals(this.eventsCount, estoreClipOffersStatsKind.eventsCount) || !Objects.equals(this.eventsDuration, estoreClipOffersStatsKind.eventsDuration)) {
            isEqual = false;
        }
        return isEqual;
    }

    public EstoreClipOffersStatsKind eventsCount(Integer eventsCount) {
        this.eventsCount = eventsCount;
        return this;
    }

    public EstoreClipOffersStatsKind eventsDuration(Integer eventsDuration) {
        this.eventsDuration = eventsDuration;
        return this;
    }

    public Integer getEventsCount() {
        return this.eventsCount;
    }

    public Integer getEventsDuration() {
        return this.eventsDuration;
    }

    public Integer getKind() {
        return this.kind;
    }

    public int hashCode() {
        // Objects.hash over the three fields; all-null fields give a fixed hash, so empty
        // instances collide with each other, as equals also makes them equal.
        return Objects.hash(new Object[]{this.kind, this.eventsCount, this.eventsDuration});
    }

    public EstoreClipOffersStatsKind kind(Integer kind) {
        this.kind = kind;
        return this;
    }

    public void setEventsCount(Integer eventsCount) {
        this.eventsCount = eventsCount;
    }

    public void setEventsDuration(Integer eventsDuration) {
        this.eventsDuration = eventsDuration;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public String toString() {
        // Null fields print as "null" rather than being omitted, so the output always has three
        // lines between the braces.
        return "class EstoreClipOffersStatsKind {\n" + "    kind: " + toIndentedString(this.kind) + "\n" + "    eventsCount: " + toIndentedString(this.eventsCount) + "\n" + "    eventsDuration: " + toIndentedString(this.eventsDuration) + "\n" + "}";
    }
}
