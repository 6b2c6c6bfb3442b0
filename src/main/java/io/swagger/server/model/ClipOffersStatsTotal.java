/*
 * Holds two nullable Integer totals, an alarm event count and a duration, that Gson maps to JSON
 * and that ClipOffersStats carries as its total. The getters, setters and chaining methods each
 * touch one field, and equals, hashCode and toString use both.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * ClipOffersStatsTotal
 */
public class ClipOffersStatsTotal implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Uses the same JSON key as the matching field in ClipOffersStatsKind; no code here checks that
   * it equals the sum of the per-kind counts.
   */
  @SerializedName("alarm_events_count")
  private Integer alarmEventsCount = null;

  @SerializedName("alarm_events_duration")
  private Integer alarmEventsDuration = null;

  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  /**
   * Get alarmEventsCount
   * @return alarmEventsCount
  **/
  
  

  public Integer getAlarmEventsCount() {
    return alarmEventsCount;
  }

  public void setAlarmEventsCount(Integer alarmEventsCount) {
    this.alarmEventsCount = alarmEventsCount;
  }

  public ClipOffersStatsTotal alarmEventsCount(Integer alarmEventsCount) {
    this.alarmEventsCount = alarmEventsCount;
    return this;
  }

  /**
   * Get alarmEventsDuration
   * @return alarmEventsDuration
  **/
  
  

  public Integer getAlarmEventsDuration() {
    return alarmEventsDuration;
  }

  public void setAlarmEventsDuration(Integer alarmEventsDuration) {
    this.alarmEventsDuration = alarmEventsDuration;
  }

  /**
   * Returns this, so a total can be built in one expression, for example new
   * ClipOffersStatsTotal().alarmEventsCount(3).alarmEventsDuration(120).
   */
  public ClipOffersStatsTotal alarmEventsDuration(Integer alarmEventsDuration) {
    this.alarmEventsDuration = alarmEventsDuration;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact class, so subclass instances compare unequal unless they are the same
    // reference.
    if (o == null || ClipOffersStatsTotal.class != o.getClass()) {
      return false;
    }
    ClipOffersStatsTotal clipOffersStatsTotal = (ClipOffersStatsTotal) o;
    // Two nulls count as equal here, so two empty totals are equal and share a hash code.
    return Objects.equals(this.alarmEventsCount, clipOffersStatsTotal.alarmEventsCount)
            && Objects.equals(this.alarmEventsDuration, clipOffersStatsTotal.alarmEventsDuration);
  }

  @Override
  public int hashCode() {
    return Objects.hash(alarmEventsCount, alarmEventsDuration);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class ClipOffersStatsTotal {\n");
    
    builder.append("    alarmEventsCount: ").append(toIndentedString(alarmEventsCount)).append("\n");
    builder.append("    alarmEventsDuration: ").append(toIndentedString(alarmEventsDuration)).append("\n");
    builder.append("}");
    return builder.toString();
  }
}
