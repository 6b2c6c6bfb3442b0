/*
 * Holds an overall event count and total event duration, both nullable Integers mapped by Gson to
 * "events_count" and "events_duration". Fluent methods and plain setters write the same fields,
 * and equality, hashing and the debug string cover exactly these two.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class EstoreClipOffersStatsTotal implements Serializable {
    private static final long serialVersionUID = 1;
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
        if (o == null || EstoreClipOffersStatsTotal.class != o.getClass()) {
            return false;
        }
        EstoreClipOffersStatsTotal estoreClipOffersStatsTotal = (EstoreClipOffersStatsTotal) o;
        // Both fields must match by value, with null equal only to null; an instance with count 0
        // is not equal to one with an unset count.
        if (!Objects.equals(this.eventsCount, estoreClipOffersStatsTotal.eventsCount) || !Objects.equals(this.eventsDuration, estoreClipOffersStatsTotal.eventsDuration)) {
            isEqual = false;
        }
        return isEqual;
    }

    public EstoreClipOffersStatsTotal eventsCount(Integer eventsCount) {
        this.eventsCount = eventsCount;
        return this;
    }

    public EstoreClipOffersStatsTotal eventsDuration(Integer eventsDuration) {
        this.eventsDuration = eventsDuration;
        return this;
    }

    public Integer getEventsCount() {
        return this.eventsCount;
    }

    public Integer getEventsDuration() {
        return this.eventsDuration;
    }

    public int hashCode() {
        // Hashes the same two fields as equals, so changing either after use as a map key breaks
        // lookups.
        return Objects.hash(new Object[]{this.eventsCount, this.eventsDuration});
    }

    public void setEventsCount(Integer eventsCount) {
        this.eventsCount = eventsCount;
    }

    public void setEventsDuration(Integer eventsDuration) {
        this.eventsDuration = eventsDuration;
    }

    public String toString() {
        // Produces a multi-line block that a parent's toIndentedString indents when this object is
        // nested.
        return "class EstoreClipOffersStatsTotal {\n" + "    eventsCount: " + toIndentedString(this.eventsCount) + "\n" + "    eventsDuration: " + toIndentedString(this.eventsDuration) + "\n" + "}";
    }
}
