/*
 * Records, for one integer kind code, how many alarm events occurred and their total duration, as
 * three nullable Integers mapped to JSON by Gson. Instances sit inside the lists held by
 * ClipOffersStats and ClipOffersClip, and those classes' equality and hashing rely on the equals
 * and hashCode defined here.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * ClipOffersStatsKind
 */
public class ClipOffersStatsKind implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * A plain integer code with no enumeration or range check, so any int value or null is accepted.
   */
  @SerializedName("kind")
  private Integer kind = null;

  @SerializedName("alarm_events_count")
  private Integer alarmEventsCount = null;

  @SerializedName("alarm_events_duration")
  private Integer alarmEventsDuration = null;

  /**
   * Returns "null" for null and otherwise indents continuation lines; for example, the text "a\nb"
   * becomes "a\n    b".
   */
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
    // Null when the key was missing, which is distinct from a count of zero.
    return alarmEventsCount;
  }

  public void setAlarmEventsCount(Integer alarmEventsCount) {
    this.alarmEventsCount = alarmEventsCount;
  }

  public ClipOffersStatsKind alarmEventsCount(Integer alarmEventsCount) {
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

  public ClipOffersStatsKind alarmEventsDuration(Integer alarmEventsDuration) {
    this.alarmEventsDuration = alarmEventsDuration;
    return this;
  }

  /**
   * Get kind
   * @return kind
  **/
  
  

  public Integer getKind() {
    return kind;
  }

  public void setKind(Integer kind) {
    this.kind = kind;
  }

  public ClipOffersStatsKind kind(Integer kind) {
    this.kind = kind;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || ClipOffersStatsKind.class != o.getClass()) {
      return false;
    }
    ClipOffersStatsKind clipOffersStatsKind = (ClipOffersStatsKind) o;
    // Compares kind, count and duration with null-safe equality. Two entries with the same kind
    // but different counts are unequal, so equals cannot be used to find a list entry by kind
    // alone.
    return Objects.equals(this.kind, clipOffersStatsKind.kind)
            && Objects.equals(this.alarmEventsCount, clipOffersStatsKind.alarmEventsCount)
            && Objects.equals(this.alarmEventsDuration, clipOffersStatsKind.alarmEventsDuration);
  }

  @Override
  public int hashCode() {
    // Combines the same three fields that equals uses, so equal entries hash alike.
    return Objects.hash(kind, alarmEventsCount, alarmEventsDuration);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class ClipOffersStatsKind {\n");
    
    builder.append("    kind: ").append(toIndentedString(kind)).append("\n");
    builder.append("    alarmEventsCount: ").append(toIndentedString(alarmEventsCount)).append("\n");
    builder.append("    alarmEventsDuration: ").append(toIndentedString(alarmEventsDuration)).append("\n");
    builder.append("}");
    return builder.toString();
  }
}
