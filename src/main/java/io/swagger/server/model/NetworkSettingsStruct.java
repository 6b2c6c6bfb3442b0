/*
 * Holds the two network interface settings, one under the JSON key "lan" and one under "wlan", as
 * a serializable object that Gson maps to and from JSON. Both fields start null and are set by the
 * plain setters or by the chained methods at the end. equals, hashCode and toString all read the
 * same two fields, so they stay consistent.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class NetworkSettingsStruct implements Serializable {

  private static final long serialVersionUID = 1L;
  @SerializedName("lan")
  private NetworkSettingsInterface lan = null;
  @SerializedName("wlan")
  private NetworkSettingsInterface wlan = null;
  
  public NetworkSettingsInterface getLan ( ) {
    return lan;
  }
  public NetworkSettingsInterface getWlan ( ) {
    return wlan;
  }
  public void setLan (NetworkSettingsInterface lan) {
    this.lan = lan;
  }
  public void setWlan (NetworkSettingsInterface wlan) {
    this.wlan = wlan;
  }

  /**
   * Two objects are equal only when their classes match exactly and each field is equal by
   * Objects.equals, so two null lan fields count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (NetworkSettingsStruct.class != o.getClass())) {
      return false;
    }
    NetworkSettingsStruct networkSettingsStruct = (NetworkSettingsStruct) o;
    return
    (
     (Objects.equals(lan, networkSettingsStruct.lan)) &&
     (Objects.equals(wlan, networkSettingsStruct.wlan))) &&
    true;
  }

  @Override
  public int hashCode() {
    return Objects.hash ( lan , wlan );
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NetworkSettingsStruct {\n");
    
    sb.append("    lan: ").append(toIndentedString(lan)).append("\n"); 
    sb.append("    wlan: ").append(toIndentedString(wlan)).append("\n"); 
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
    // Each newline in a nested value's text gains four spaces, so a multi-line child prints one
    // level deeper than its label; null prints as the word null.
    return o.toString().replace("\n", "\n    ");
  }
  
  public NetworkSettingsStruct lan (NetworkSettingsInterface lan) {
    this.lan = lan;
    return this;
  }
  
  public NetworkSettingsStruct wlan (NetworkSettingsInterface wlan) {
    this.wlan = wlan;
    return this;
  }
  

}
