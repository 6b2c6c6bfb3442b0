/*
 * Gson-mapped record of client build and device details: build number, device id, model, vendor
 * id, OS name and OS version, all stored as strings under snake_case JSON keys. Fluent setters
 * return this for chaining, and equals, hashCode and toString all use the six fields.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ClientInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Kept as a string, so the value passes through without numeric parsing.
   */
  @SerializedName("build_number")
  private String buildNumber = null;

  @SerializedName("device_id")
  private String deviceId = null;

  @SerializedName("device_model")
  private String deviceModel = null;

  @SerializedName("device_vendor_id")
  private String deviceVendorId = null;

  @SerializedName("os")
  private String os = null;

  @SerializedName("os_version")
  private String osVersion = null;

  /**
   * Chained form of setBuildNumber, e.g. new ClientInfo().buildNumber("42").deviceId("abc").
   */
  public ClientInfo buildNumber(String buildNumber) {
    this.buildNumber = buildNumber;
    return this;
  }


  public String getBuildNumber() {
    return buildNumber;
  }

  public void setBuildNumber(String buildNumber) {
    this.buildNumber = buildNumber;
  }

  public ClientInfo deviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }


  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public ClientInfo deviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
    return this;
  }


  public String getDeviceModel() {
    return deviceModel;
  }

  public void setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
  }

  public ClientInfo deviceVendorId(String deviceVendorId) {
    this.deviceVendorId = deviceVendorId;
    return this;
  }


  public String getDeviceVendorId() {
    return deviceVendorId;
  }

  public void setDeviceVendorId(String deviceVendorId) {
    this.deviceVendorId = deviceVendorId;
  }

  public ClientInfo os(String os) {
    this.os = os;
    return this;
  }


  public String getOs() {
    return os;
  }

  public void setOs(String os) {
    this.os = os;
  }

  public ClientInfo osVersion(String osVersion) {
    this.osVersion = osVersion;
    return this;
  }


  public String getOsVersion() {
    return osVersion;
  }

  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The class check above guarantees that this cast succeeds.
    ClientInfo clientInfo = (ClientInfo) o;
    // Equality is field by field and null-aware, so two fresh instances with every field null are
    // equal.
    return Objects.equals(this.buildNumber, clientInfo.buildNumber) &&
        Objects.equals(this.deviceId, clientInfo.deviceId) &&
        Objects.equals(this.deviceModel, clientInfo.deviceModel) &&
        Objects.equals(this.deviceVendorId, clientInfo.deviceVendorId) &&
        Objects.equals(this.os, clientInfo.os) &&
        Objects.equals(this.osVersion, clientInfo.osVersion);
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, so equal instances hash alike; an all-null instance
    // still gets one fixed hash.
    return Objects.hash(buildNumber, deviceId, deviceModel, deviceVendorId, os, osVersion);
  }

  /**
   * Used by toString; a value containing newlines has each continuation line indented four spaces.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    // For example, with os set to "x" and nothing else set, the output includes "    os: x" and "
    // buildNumber: null".
    return "class ClientInfo {\n" +
        "    buildNumber: " + toIndentedString(buildNumber) + "\n" +
        "    deviceId: " + toIndentedString(deviceId) + "\n" +
        "    deviceModel: " + toIndentedString(deviceModel) + "\n" +
        "    deviceVendorId: " + toIndentedString(deviceVendorId) + "\n" +
        "    os: " + toIndentedString(os) + "\n" +
        "    osVersion: " + toIndentedString(osVersion) + "\n" +
        "}";
  }

}
