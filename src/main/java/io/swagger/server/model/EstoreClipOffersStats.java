/*
 * Pairs an overall EstoreClipOffersStatsTotal with a list of per-kind EstoreClipOffersStatsKind
 * entries, both nullable and mapped by Gson to "total" and "event_kinds". Fluent methods and
 * setters write the same two fields. equals and hashCode delegate to the nested objects' own
 * equality, so two stats objects match only when their totals and their kind lists match field by
 * field.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EstoreClipOffersStats implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("total")
    private EstoreClipOffersStatsTotal total = null;
    @SerializedName("event_kinds")
    private List<EstoreClipOffersStatsKind> eventKinds = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on first append; appending after eventKinds(...) or setEventKinds(...)
     * mutates the list the caller passed in.
     */
    public EstoreClipOffersStats addEventKindsItem(EstoreClipOffersStatsKind estoreClipOffersStatsKind) {
        if (this.eventKinds == null) {
            this.eventKinds = new ArrayList();
        }
        this.eventKinds.add(estoreClipOffersStatsKind);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (o == null || EstoreClipOffersStats.class != o.getClass()) {
            return false;
        }
        EstoreClipOffersStats estoreClipOffersStats = (EstoreClipOffersStats) o;
        // The total comparison relies on EstoreClipOffersStatsTotal.equals, and the list
        // comparison on element order and each element's equals.
        if (!Objects.equals(this.total, estoreClipOffersStats.total) || !Objects.equals(this.eventKinds, estoreClipOffersStats.eventKinds)) {
            isEqual = false;
        }
        return isEqual;
    }

    public EstoreClipOffersStats eventKinds(List<EstoreClipOffersStatsKind> eventKinds) {
        this.eventKinds = eventKinds;
        return this;
    }

    public List<EstoreClipOffersStatsKind> getEventKinds() {
        return this.eventKinds;
    }

    public EstoreClipOffersStatsTotal getTotal() {
        return this.total;
    }

    public int hashCode() {
        // Uses the same two fields as equals, so the hash changes whenever total, the list or any
        // element inside it changes.
        return Objects.hash(new Object[]{this.total, this.eventKinds});
    }

    public void setEventKinds(List<EstoreClipOffersStatsKind> eventKinds) {
        this.eventKinds = eventKinds;
    }

    public void setTotal(EstoreClipOffersStatsTotal estoreClipOffersStatsTotal) {
        this.total = estoreClipOffersStatsTotal;
    }

    public String toString() {
        // Nested objects print their own multi-line text, which toIndentedString shifts right by
        // four spaces per nesting level.
        return "class EstoreClipOffersStats {\n" + "    total: " + toIndentedString(this.total) + "\n" + "    eventKinds: " + toIndentedString(this.eventKinds) + "\n" + "}";
    }

    public EstoreClipOffersStats total(EstoreClipOffersStatsTotal estoreClipOffersStatsTotal) {
        this.total = estoreClipOffersStatsTotal;
        return this;
    }
}
