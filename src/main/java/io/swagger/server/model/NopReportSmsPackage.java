/*
 * Describes one SMS package in a report: an id, max, count, days and a created_at value, mapped to
 * JSON by Gson and serializable. The four numbers are boxed Integers that stay null when absent,
 * and created_at is kept as raw text with no date parsing. The setters and chained methods write
 * the five fields that equals, hashCode and toString all read in the same order.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class NopReportSmsPackage implements Serializable {

  private static final long serialVersionUID = 1L;
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("max")
  private Integer max = null;
  @SerializedName("count")
  private Integer count = null;
  @SerializedName("days")
  private Integer days = null;
  /**
   * Holds whatever string the JSON contains, with no format check, so two packages with the same
   * instant written differently are not equal.
   */
  @SerializedName("created_at")
  private String createdAt = null;
  
  public Integer getId ( ) {
    return id;
  }
  public Integer getMax ( ) {
    return max;
  }
  public Integer getCount ( ) {
    return count;
  }
  public Integer getDays ( ) {
    return days;
  }
  public String getCreatedAt ( ) {
    return createdAt;
  }
  public void setId (Integer id) {
    this.id = id;
  }
  public void setMax (Integer max) {
    this.max = max;
  }
  public void setCount (Integer count) {
    this.count = count;
  }
  public void setDays (Integer days) {
    this.days = days;
  }
  public void setCreatedAt (String createdAt) {
    this.createdAt = createdAt;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (NopReportSmsPackage.class != o.getClass())) {
      return false;
    }
    NopReportSmsPackage nopReportSmsPackage = (NopReportSmsPackage) o;
    // All five fields must match; Integer values compare by value, so two separately read 5s are
    // equal even when they are different objects.
    return
    (
     (Objects.equals(id, nopReportSmsPackage.id)) &&
     (Objects.equals(max, nopReportSmsPackage.max)) &&
     (Objects.equals(count, nopReportSmsPackage.count)) &&
     (Objects.equals(days, nopReportSmsPackage.days)) &&
     (Objects.equals(createdAt, nopReportSmsPackage.createdAt))) &&
    true;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields equals compares, keeping the equals/hashCode contract for use in
    // sets and as map keys.
    return Objects.hash ( id , max , count , days , createdAt );
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NopReportSmsPackage {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n"); 
    sb.append("    max: ").append(toIndentedString(max)).append("\n"); 
    sb.append("    count: ").append(toIndentedString(count)).append("\n"); 
    sb.append("    days: ").append(toIndentedString(days)).append("\n"); 
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n"); 
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private java.lang.String toIndentedString (java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
  
  /**
   * Each fluent method sets one field and returns this; for example, new
   * NopReportSmsPackage().id(1).max(100).count(3) fills three fields and leaves days and createdAt
   * null.
   */
  public NopReportSmsPackage id (Integer id) {
    this.id = id;
    return this;
  }
  
  public NopReportSmsPackage max (Integer max) {
    this.max = max;
    return this;
  }
  
  public NopReportSmsPackage count (Integer count) {
    this.count = count;
    return this;
  }
  
  public NopReportSmsPackage days (Integer days) {
    this.days = days;
    return this;
  }
  
  public NopReportSmsPackage createdAt (String createdAt) {
    this.createdAt = createdAt;
    return this;
  }
  

}
