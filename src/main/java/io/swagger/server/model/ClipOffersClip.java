/*
 * Describes one clip with integer since, till and duration values, an alarm event count and a list
 * of per-kind stats. All five are nullable and mapped to snake_case JSON keys by Gson. The list
 * can be replaced whole through the setter or the chaining method, or grown one item at a time
 * with addAlarmEventKindsItem. equals, hashCode and toString cover all five fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ClipOffersClip
 */
public class ClipOffersClip implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * A boxed Integer, so it is null rather than 0 when the key is absent.
   */
  @SerializedName("since")
  private Integer since = null;

  @SerializedName("till")
  private Integer till = null;

  /**
   * Set independently; nothing here computes it from since and till or checks that the three
   * agree.
   */
  @SerializedName("duration")
  private Integer duration = null;

  @SerializedName("alarm_events_count")
  private Integer alarmEventsCount = null;

  @SerializedName("alarm_event_kinds")
  private List<ClipOffersStatsKind> alarmEventKinds = null;

  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  /**
   * Creates an ArrayList on first use when the field is null, then appends. If a list was supplied
   * through the setter, that same list object receives the new item, so the caller's list changes
   * too. Duplicate and null items are not rejected.
   */
  public ClipOffersClip addAlarmEventKindsItem(ClipOffersStatsKind alarmEventKindsItem) {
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
    // Returns the held list itself, not a copy, so changes made through it show up in this object
    // and in its equals and hashCode.
    return alarmEventKinds;
  }

  public void setAlarmEventKinds(List<ClipOffersStatsKind> alarmEventKinds) {
    this.alarmEventKinds = alarmEventKinds;
  }

  public ClipOffersClip alarmEventKinds(List<ClipOffersStatsKind> alarmEventKinds) {
    this.alarmEventKinds = alarmEventKinds;
    return this;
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

  public ClipOffersClip alarmEventsCount(Integer alarmEventsCount) {
    this.alarmEventsCount = alarmEventsCount;
    return this;
  }

  /**
   * Get duration
   * @return duration
  **/
  
  

  public Integer getDuration() {
    return duration;
  }

  public void setDuration(Integer duration) {
    this.duration = duration;
  }

  public ClipOffersClip duration(Integer duration) {
    this.duration = duration;
    return this;
  }

  /**
   * Get since
   * @return since
  **/
  
  

  public Integer getSince() {
    return since;
  }

  public void setSince(Integer since) {
    this.since = since;
  }

  public ClipOffersClip since(Integer since) {
    this.since = since;
    return this;
  }

  /**
   * Get till
   * @return till
  **/
  
  

  public Integer getTill() {
    return till;
  }

  public void setTill(Integer till) {
    this.till = till;
  }

  public ClipOffersClip till(Integer till) {
    this.till = till;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || ClipOffersClip.class != o.getClass()) {
      return false;
    }
    ClipOffersClip clipOffersClip = (ClipOffersClip) o;
    // The list comparison goes element by element in order, so reordering the kinds makes two
    // clips unequal, and a null list is not equal to an empty one.
    return Objects.equals(this.since, clipOffersClip.since) && Objects.equals(this.till, clipOffersClip.till)
            && Objects.equals(this.duration, clipOffersClip.duration)
            && Objects.equals(this.alarmEventsCount, clipOffersClip.alarmEventsCount)
            && Objects.equals(this.alarmEventKinds, clipOffersClip.alarmEventKinds);
  }

  @Override
  public int hashCode() {
    return Objects.hash(since, till, duration, alarmEventsCount, alarmEventKinds);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class ClipOffersClip {\n");
    
    builder.append("    since: ").append(toIndentedString(since)).append("\n");
    builder.append("    till: ").append(toIndentedString(till)).append("\n");
    builder.append("    duration: ").append(toIndentedString(duration)).append("\n");
    builder.append("    alarmEventsCount: ").append(toIndentedString(alarmEventsCount)).append("\n");
    // The list's text embeds each element's multi-line toString, and toIndentedString indents
    // those continuation lines by four spaces.
    builder.append("    alarmEventKinds: ").append(toIndentedString(alarmEventKinds)).append("\n");
    builder.append("}");
    return builder.toString();
  }
}
