/*
 * Holds one tariff plan entry of a report: a slug, a camera_count and a replication integer,
 * mapped to JSON by Gson and serializable. All three fields start null. The plain setters and the
 * chained slug/cameraCount/replication methods write them, and equals, hashCode and toString read
 * all three.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class NopReportTariffPlan implements Serializable {

  private static final long serialVersionUID = 1L;
  @SerializedName("slug")
  private String slug = null;
  @SerializedName("camera_count")
  private Integer cameraCount = null;
  @SerializedName("replication")
  private Integer replication = null;
  
  public String getSlug ( ) {
    return slug;
  }
  public Integer getCameraCount ( ) {
    return cameraCount;
  }
  public Integer getReplication ( ) {
    return replication;
  }
  public void setSlug (String slug) {
    this.slug = slug;
  }
  public void setCameraCount (Integer cameraCount) {
    this.cameraCount = cameraCount;
  }
  public void setReplication (Integer replication) {
    this.replication = replication;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison rejects subclasses and also NopReportTariffPlanDetails, even though
    // that class has the same slug and replication fields.
    if ((o == null) || (NopReportTariffPlan.class != o.getClass())) {
      return false;
    }
    NopReportTariffPlan nopReportTariffPlan = (NopReportTariffPlan) o;
    // A three-way match: same slug, same camera count and same replication, each compared
    // null-safely.
    return
    (
     (Objects.equals(slug, nopReportTariffPlan.slug)) &&
     (Objects.equals(cameraCount, nopReportTariffPlan.cameraCount)) &&
     (Objects.equals(replication, nopReportTariffPlan.replication))) &&
    true;
  }

  @Override
  public int hashCode() {
    return Objects.hash ( slug , cameraCount , replication );
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NopReportTariffPlan {\n");
    
    sb.append("    slug: ").append(toIndentedString(slug)).append("\n"); 
    sb.append("    cameraCount: ").append(toIndentedString(cameraCount)).append("\n"); 
    sb.append("    replication: ").append(toIndentedString(replication)).append("\n"); 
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
    // Nested text gains four spaces after each newline; a single-line value such as an Integer
    // prints unchanged.
    return o.toString().replace("\n", "\n    ");
  }
  
  public NopReportTariffPlan slug (String slug) {
    this.slug = slug;
    return this;
  }
  
  public NopReportTariffPlan cameraCount (Integer cameraCount) {
    this.cameraCount = cameraCount;
    return this;
  }
  
  /**
   * Returning this lets a plan be built in one chained expression.
   */
  public NopReportTariffPlan replication (Integer replication) {
    this.replication = replication;
    return this;
  }
  

}
