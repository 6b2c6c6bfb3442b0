/*
 * Carries one extra-tariff entry of a report, a slug string and a camera_count integer, as a
 * serializable value that Gson maps. Both fields are boxed and default to null, so a missing JSON
 * key stays null rather than becoming zero. The setters and the chained slug/cameraCount methods
 * write the same fields that equals and hashCode read.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class NopReportExtraTariff implements Serializable {

  private static final long serialVersionUID = 1L;
  @SerializedName("slug")
  private String slug = null;
  @SerializedName("camera_count")
  private Integer cameraCount = null;
  
  public String getSlug ( ) {
    return slug;
  }
  public Integer getCameraCount ( ) {
    return cameraCount;
  }
  public void setSlug (String slug) {
    this.slug = slug;
  }
  public void setCameraCount (Integer cameraCount) {
    this.cameraCount = cameraCount;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Only an exact NopReportExtraTariff matches; cameraCount is compared by Integer value through
    // Objects.equals, not by reference.
    if ((o == null) || (NopReportExtraTariff.class != o.getClass())) {
      return false;
    }
    NopReportExtraTariff nopReportExtraTariff = (NopReportExtraTariff) o;
    return
    (
     (Objects.equals(slug, nopReportExtraTariff.slug)) &&
     (Objects.equals(cameraCount, nopReportExtraTariff.cameraCount))) &&
    true;
  }

  @Override
  public int hashCode() {
    // Objects.hash runs over the same two fields equals compares, so equal objects hash alike, and
    // two all-null entries hash the same.
    return Objects.hash ( slug , cameraCount );
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NopReportExtraTariff {\n");
    
    sb.append("    slug: ").append(toIndentedString(slug)).append("\n"); 
    sb.append("    cameraCount: ").append(toIndentedString(cameraCount)).append("\n"); 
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
  
  public NopReportExtraTariff slug (String slug) {
    this.slug = slug;
    return this;
  }
  
  public NopReportExtraTariff cameraCount (Integer cameraCount) {
    this.cameraCount = cameraCount;
    return this;
  }
  

}
