/*
 * Aggregates one ClipOffersStatsTotal with a list of ClipOffersStatsKind entries, both nullable
 * and mapped to JSON keys by Gson, so deserializing one object builds the whole nested tree.
 * equals and hashCode recurse into the nested objects' own equals and hashCode.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ClipOffersStats
 */
public class ClipOffersStats implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("total")
  private ClipOffersStatsTotal total = null;

  @SerializedName("alarm_event_kinds")
  private List<ClipOffersStatsKind> alarmEventKinds = null;

  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  /**
   * Creates the list lazily on the first call when it is null, then appends the item as given,
   * including null or a repeat.
   */
  public ClipOffersStats addAlarmEventKindsItem(ClipOffersStatsKind alarmEventKindsItem) {
    if (this.alarmEventKinds == null) {
      this.alarmEventKinds = new ArrayList<ClipOffersStatsKind>();
    }
    this.alarmEventKinds.add(alarmEventKindsItem);
    return this;
  }

  /**
   * Get alarmEventKinds
   * @return alarmEventKinds
  **/
  
  

  public List<ClipOffersStatsKind> getAlarmEventKinds() {
    return alarmEventKinds;
  }

  public void setAlarmEventKinds(List<ClipOffersStatsKind> alarmEventKinds) {
    this.alarmEventKinds = alarmEventKinds;
  }

  /**
   * Stores the given list reference, so later addAlarmEventKindsItem calls write into the caller's
   * list.
   */
  public ClipOffersStats alarmEventKinds(List<ClipOffersStatsKind> alarmEventKinds) {
    this.alarmEventKinds = alarmEventKinds;
    return this;
  }

  /**
   * Get total
   * @return total
  **/
  
  

  public ClipOffersStatsTotal getTotal() {
    return total;
  }

  public void setTotal(ClipOffersStatsTotal total) {
    this.total = total;
  }

  public ClipOffersStats total(ClipOffersStatsTotal total) {
    this.total = total;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || ClipOffersStats.class != o.getClass()) {
      return false;
    }
    ClipOffersStats clipOffersStats = (ClipOffersStats) o;
    // Delegates to ClipOffersStatsTotal.equals and List.equals. The list comparison is ordered and
    // element-wise, so the same kinds in a different order are unequal.
    return Objects.equals(this.total, clipOffersStats.total) && Objects.equals(this.alarmEventKinds, clipOffersStats.alarmEventKinds);
  }

  @Override
  public int hashCode() {
    return Objects.hash(total, alarmEventKinds);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class ClipOffersStats {\n");
    
    // The nested object's multi-line text gets four extra spaces on each continuation line from
    // toIndentedString, which gives it a second level of indent.
    builder.append("    total: ").append(toIndentedString(total)).append("\n");
    builder.append("    alarmEventKinds: ").append(toIndentedString(alarmEventKinds)).append("\n");
    builder.append("}");
    return builder.toString();
  }
}
