/*
 * Carries a camera's address and push-notification snooze fields as nullable boxed values that
 * Gson maps to snake_case JSON keys. Each field has a getter, a setter and a chaining method that
 * returns this, and the Boolean getters use the "is" prefix. equals, hashCode and toString all
 * cover the same five fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * CameraSettings
 */
public class CameraSettings implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("address")
  private String address = null;

  @SerializedName("push_enabled")
  private Boolean pushEnabled = null;

  @SerializedName("push_snoozed")
  private Boolean pushSnoozed = null;

  /**
   * A boxed Double, so it is null when the key is missing from JSON. Objects.equals compares it
   * with Double.equals, under which two NaN values are equal and 0.0 differs from -0.0.
   */
  @SerializedName("push_snoozed_till")
  private Double pushSnoozedTill = null;

  /**
   * Stored independently of pushSnoozedTill; no code here derives one from the other or keeps the
   * two consistent.
   */
  @SerializedName("push_snoozed_seconds")
  private Integer pushSnoozedSeconds = null;

  /**
   * Maps null to the text "null". For other values it inserts four spaces after each newline, so
   * text that spans lines stays indented inside the block.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  /**
   * Get address
   * @return address
  **/
  

  public String getAddress() {
    return address;
  }

  /**
   * Get pushSnoozedSeconds
   * @return pushSnoozedSeconds
  **/
  
  

  public Integer getPushSnoozedSeconds() {
    return pushSnoozedSeconds;
  }

  /**
   * Get pushSnoozedTill
   * @return pushSnoozedTill
  **/
  
  

  public Double getPushSnoozedTill() {
    return pushSnoozedTill;
  }

  /**
   * Get pushEnabled
   * @return pushEnabled
  **/
  
  

  public Boolean isPushEnabled() {
    // Returns the boxed value as stored, which may be null; assigning it directly to a boolean
    // unboxes it and throws NullPointerException when it is null.
    return pushEnabled;
  }
  
    public CameraSettings address(String address) {
        this.address = address;
        return this;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public CameraSettings pushEnabled(Boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        return this;
    }

    public void setPushEnabled(Boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    /**
     * Get pushSnoozed
     * @return pushSnoozed
    **/
    
  

  public Boolean isPushSnoozed() {
    // Null means unset, which is distinct from false, and equals treats null and false as
    // different values.
    return pushSnoozed;
  }
  public CameraSettings pushSnoozed(Boolean pushSnoozed) {
    this.pushSnoozed = pushSnoozed;
    return this;
  }

  public void setPushSnoozed(Boolean pushSnoozed) {
    this.pushSnoozed = pushSnoozed;
  }

  public CameraSettings pushSnoozedSeconds(Integer pushSnoozedSeconds) {
    this.pushSnoozedSeconds = pushSnoozedSeconds;
    return this;
  }

  public void setPushSnoozedSeconds(Integer pushSnoozedSeconds) {
    this.pushSnoozedSeconds = pushSnoozedSeconds;
  }

  public CameraSettings pushSnoozedTill(Double pushSnoozedTill) {
    this.pushSnoozedTill = pushSnoozedTill;
    return this;
  }

  public void setPushSnoozedTill(Double pushSnoozedTill) {
    this.pushSnoozedTill = pushSnoozedTill;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the runtime class to be exactly CameraSettings, so subclass instances compare
    // unequal unless they are the same reference.
    if (o == null || CameraSettings.class != o.getClass()) {
      return false;
    }
    CameraSettings cameraSettings = (CameraSettings) o;
    return Objects.equals(this.address, cameraSettings.address)
            && Objects.equals(this.pushEnabled, cameraSettings.pushEnabled)
            && Objects.equals(this.pushSnoozed, cameraSettings.pushSnoozed)
            && Objects.equals(this.pushSnoozedTill, cameraSettings.pushSnoozedTill)
            && Objects.equals(this.pushSnoozedSeconds, cameraSettings.pushSnoozedSeconds);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal objects produce equal hash codes.
    return Objects.hash(address, pushEnabled, pushSnoozed, pushSnoozedTill, pushSnoozedSeconds);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class CameraSettings {\n");
    
    builder.append("    address: ").append(toIndentedString(address)).append("\n");
    builder.append("    pushEnabled: ").append(toIndentedString(pushEnabled)).append("\n");
    builder.append("    pushSnoozed: ").append(toIndentedString(pushSnoozed)).append("\n");
    builder.append("    pushSnoozedTill: ").append(toIndentedString(pushSnoozedTill)).append("\n");
    builder.append("    pushSnoozedSeconds: ").append(toIndentedString(pushSnoozedSeconds)).append("\n");
    builder.append("}");
    return builder.toString();
  }
}
