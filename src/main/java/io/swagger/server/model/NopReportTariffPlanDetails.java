/*
 * Holds per-plan detail for a report: a slug, a uid string and a replication integer, mapped to
 * JSON by Gson and serializable. It shares slug and replication with the tariff plan entry but
 * holds a uid string in place of a camera count. Its three fields start null and are written by
 * the setters or the chained methods, and equals, hashCode and toString all read them.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class NopReportTariffPlanDetails implements Serializable {

  private static final long serialVersionUID = 1L;
  @SerializedName("slug")
  private String slug = null;
  /**
   * Kept as text, so comparison is exact and case-sensitive.
   */
  @SerializedName("uid")
  private String uid = null;
  @SerializedName("replication")
  private Integer replication = null;
  
  public String getSlug ( ) {
    return slug;
  }
  public String getUid ( ) {
    return uid;
  }
  public Integer getReplication ( ) {
    return replication;
  }
  public void setSlug (String slug) {
    this.slug = slug;
  }
  public void setUid (String uid) {
    this.uid = uid;
  }
  public void setReplication (Integer replication) {
    this.replication = replication;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The exact class check means an entry with the same slug and replication in another class is
    // never equal to this one.
    if ((o == null) || (NopReportTariffPlanDetails.class != o.getClass())) {
      return false;
    }
    NopReportTariffPlanDetails nopReportTariffPlanDetails = (NopReportTariffPlanDetails) o;
    return
    (
     (Objects.equals(slug, nopReportTariffPlanDetails.slug)) &&
     (Objects.equals(uid, nopReportTariffPlanDetails.uid)) &&
     (Objects.equals(replication, nopReportTariffPlanDetails.replication))) &&
    true;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields equals compares, in the same order, so equal details hash
    // alike.
    return Objects.hash ( slug , uid , replication );
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NopReportTariffPlanDetails {\n");
    
    sb.append("    slug: ").append(toIndentedString(slug)).append("\n"); 
    sb.append("    uid: ").append(toIndentedString(uid)).append("\n"); 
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
    return o.toString().replace("\n", "\n    ");
  }
  
  public NopReportTariffPlanDetails slug (String slug) {
    this.slug = slug;
    return this;
  }
  
  /**
   * Each fluent method sets one field and returns this; for example, slug(s).uid(u) leaves
   * replication null.
   */
  public NopReportTariffPlanDetails uid (String uid) {
    this.uid = uid;
    return this;
  }
  
  public NopReportTariffPlanDetails replication (Integer replication) {
    this.replication = replication;
    return this;
  }
  

}
