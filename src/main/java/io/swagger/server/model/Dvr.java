/*
 * Holds one device record as a mutable bean whose fields Gson maps to and from snake_case JSON
 * keys through SerializedName; for example, the field remoteIp reads and writes the key
 * "remote_ip". Each field can be set in two ways. A void setter assigns it, and a fluent method
 * with the field's own name assigns it and returns this so that calls can chain, as in new
 * Dvr().id(7L).name("x"). Every field starts as null, so an absent value stays distinct from 0,
 * false or an empty string. equals, hashCode and toString each walk the same eighteen fields, so a
 * new field has to be added to all three.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Dvr implements Serializable {
  /**
   * Fixed version id for Java serialization; changing it makes instances serialized under the old
   * value fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Boxed Long rather than long, so a JSON document without "id" leaves null instead of 0, and
   * equals can tell the two apart.
   */
  @SerializedName("id")
  @SuppressWarnings("unused")
  private Long id = null;

  @SerializedName("name")
  @SuppressWarnings("unused")
  private String name = null;

  @SerializedName("sn")
  @SuppressWarnings("unused")
  private String sn = null;

  @SerializedName("ip")
  @SuppressWarnings("unused")
  private String ip = null;

  /**
   * The Java name and the JSON key differ here; Gson uses the annotation value "remote_ip" for
   * both reading and writing, so renaming the field does not change the wire format.
   */
  @SerializedName("remote_ip")
  @SuppressWarnings("unused")
  private String remoteIp = null;

  @SerializedName("mac")
  @SuppressWarnings("unused")
  private String mac = null;

  @SerializedName("model")
  @SuppressWarnings("unused")
  private String model = null;

  @SerializedName("vendor")
  @SuppressWarnings("unused")
  private String vendor = null;

  /**
   * Stored under the key "agent_version"; like the other version and timestamp strings it is kept
   * as raw text with no parsing or validation in this class.
   */
  @SerializedName("agent_version")
  @SuppressWarnings("unused")
  private String agentVersion = null;

  @SerializedName("firmware_version")
  @SuppressWarnings("unused")
  private String firmwareVersion = null;

  /**
   * Boxed Boolean with three states: true, false, and null when the key was absent; its getter is
   * isIsOnline, and unboxing a null into a boolean throws NullPointerException.
   */
  @SerializedName("is_online")
  @SuppressWarnings("unused")
  private Boolean isOnline = null;

  /**
   * onlineSince and offlineSince are plain strings; nothing here checks their format or that only
   * one of them is set.
   */
  @SerializedName("online_since")
  @SuppressWarnings("unused")
  private String onlineSince = null;

  @SerializedName("offline_since")
  @SuppressWarnings("unused")
  private String offlineSince = null;

  /**
   * Typed Object, so Gson fills it with its own default representation of whatever JSON value
   * arrives (for a JSON object, a map), and equals and hashCode then depend on that runtime type's
   * equality.
   */
  @SerializedName("properties")
  @SuppressWarnings("unused")
  private Object properties = null;

  /**
   * Boxed Integer, null when "camera_count" is absent; no check ties it to any other field.
   */
  @SerializedName("camera_count")
  @SuppressWarnings("unused")
  private Integer cameraCount = null;

  /**
   * lat and lng are strings, not numbers, so equals compares text: "1.0" and "1.00" count as
   * different values.
   */
  @SerializedName("lat")
  @SuppressWarnings("unused")
  private String lat = null;

  @SerializedName("lng")
  @SuppressWarnings("unused")
  private String lng = null;

  @SerializedName("address")
  @SuppressWarnings("unused")
  private String address = null;

  /**
   * Indents every line after the first by four spaces so that a nested multi-line toString lines
   * up under its field label; for example, "a\nb" becomes "a\n    b". The null branch returns the
   * same "null" text that toString already prints for null fields.
   */
  @SuppressWarnings("unused")
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Fluent form of setAddress: same assignment, but it returns this so calls can chain.
   */
  @SuppressWarnings("unused")
  public Dvr address(String address) {
    this.address = address;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr agentVersion(String agentVersion) {
    this.agentVersion = agentVersion;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr cameraCount(Integer cameraCount) {
    this.cameraCount = cameraCount;
    return this;
  }

  /**
   * Value equality over all eighteen fields; it must stay consistent with hashCode below.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class comparison rather than instanceof means a subclass instance never equals a
    // plain Dvr, which keeps equals symmetric.
    if ((o == null) || (Dvr.class != o.getClass())) {
      return false;
    }
    Dvr dvr = (Dvr) o;
    // Objects.equals treats two nulls as equal and a null against a non-null as unequal; the &&
    // chain stops at the first differing field.
    return Objects.equals(this.id, dvr.id) &&
            Objects.equals(this.name, dvr.name) &&
            Objects.equals(this.sn, dvr.sn) &&
            Objects.equals(this.ip, dvr.ip) &&
            Objects.equals(this.remoteIp, dvr.remoteIp) &&
            Objects.equals(this.mac, dvr.mac) &&
            Objects.equals(this.model, dvr.model) &&
            Objects.equals(this.vendor, dvr.vendor) &&
            Objects.equals(this.agentVersion, dvr.agentVersion) &&
            Objects.equals(this.firmwareVersion, dvr.firmwareVersion) &&
            Objects.equals(this.isOnline, dvr.isOnline) &&
            Objects.equals(this.onlineSince, dvr.onlineSince) &&
            Objects.equals(this.offlineSince, dvr.offlineSince) &&
            Objects.equals(this.properties, dvr.properties) &&
            Objects.equals(this.cameraCount, dvr.cameraCount) &&
            Objects.equals(this.lat, dvr.lat) &&
            Objects.equals(this.lng, dvr.lng) &&
            Objects.equals(this.address, dvr.address);
  }

  /**
   * Fluent form of setFirmwareVersion; returns this for chaining.
   */
  @SuppressWarnings("unused")
  public Dvr firmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
    return this;
  }

  /**
   * Get address
   * @return address
  **/
  @SuppressWarnings("unused")
  public String getAddress() {
    return address;
  }

  /**
   * Get agentVersion
   * @return agentVersion
  **/
  @SuppressWarnings("unused")
  public String getAgentVersion() {
    return agentVersion;
  }

  /**
   * Get cameraCount
   * @return cameraCount
  **/
  @SuppressWarnings("unused")
  public Integer getCameraCount() {
    return cameraCount;
  }

  /**
   * Get firmwareVersion
   * @return firmwareVersion
  **/
  @SuppressWarnings("unused")
  public String getFirmwareVersion() {
    return firmwareVersion;
  }

  /**
   * Get id
   * @return id
  **/
  @SuppressWarnings("unused")
  public Long getId() {
    return id;
  }

  /**
   * Get ip
   * @return ip
  **/
  @SuppressWarnings("unused")
  public String getIp() {
    return ip;
  }

  /**
   * Get lat
   * @return lat
  **/
  @SuppressWarnings("unused")
  public String getLat() {
    return lat;
  }

  /**
   * Get lng
   * @return lng
  **/
  @SuppressWarnings("unused")
  public String getLng() {
    return lng;
  }

  /**
   * Get mac
   * @return mac
  **/
  @SuppressWarnings("unused")
  public String getMac() {
    return mac;
  }

  /**
   * Get model
   * @return model
  **/
  @SuppressWarnings("unused")
  public String getModel() {
    return model;
  }

  /**
   * Get name
   * @return name
  **/
  @SuppressWarnings("unused")
  public String getName() {
    return name;
  }

  /**
   * Get offlineSince
   * @return offlineSince
  **/
  @SuppressWarnings("unused")
  public String getOfflineSince() {
    return offlineSince;
  }

  /**
   * Get onlineSince
   * @return onlineSince
  **/
  @SuppressWarnings("unused")
  public String getOnlineSince() {
    return onlineSince;
  }

  /**
   * Get properties
   * @return properties
  **/
  @SuppressWarnings("unused")
  public Object getProperties() {
    return properties;
  }

  /**
   * Get remoteIp
   * @return remoteIp
  **/
  @SuppressWarnings("unused")
  public String getRemoteIp() {
    return remoteIp;
  }

  /**
   * Get sn
   * @return sn
  **/
  @SuppressWarnings("unused")
  public String getSn() {
    return sn;
  }

  /**
   * Get vendor
   * @return vendor
  **/
  @SuppressWarnings("unused")
  public String getVendor() {
    return vendor;
  }

  @Override
  public int hashCode() {
    // Hashes the same eighteen fields that equals compares, so equal objects always get equal hash
    // codes; null fields contribute 0 inside Objects.hash.
    return Objects.hash(id, name, sn, ip, remoteIp, mac, model, vendor, agentVersion, firmwareVersion, isOnline, onlineSince, offlineSince, properties, cameraCount, lat, lng, address);
  }

  /**
   * Fluent form of setId; returns this for chaining.
   */
  @SuppressWarnings("unused")
  public Dvr id(Long id) {
    this.id = id;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr ip(String ip) {
    this.ip = ip;
    return this;
  }

  /**
   * Get isOnline
   * @return isOnline
  **/
  @SuppressWarnings("unused")
  public Boolean isIsOnline() {
    // Named isIsOnline because the "is" prefix for Boolean getters is put in front of a field
    // already called isOnline.
    return isOnline;
  }

  /**
   * Fluent setter for isOnline; it shares its name with the field, not with the getter isIsOnline.
   */
  @SuppressWarnings("unused")
  public Dvr isOnline(Boolean isOnline) {
    this.isOnline = isOnline;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr lat(String lat) {
    this.lat = lat;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr lng(String lng) {
    this.lng = lng;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr mac(String mac) {
    this.mac = mac;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr model(String model) {
    this.model = model;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr name(String name) {
    this.name = name;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr offlineSince(String offlineSince) {
    this.offlineSince = offlineSince;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr onlineSince(String onlineSince) {
    this.onlineSince = onlineSince;
    return this;
  }

  /**
   * Accepts any object; whatever is stored here is later compared, hashed and printed through its
   * own equals, hashCode and toString.
   */
  @SuppressWarnings("unused")
  public Dvr properties(Object properties) {
    this.properties = properties;
    return this;
  }

  @SuppressWarnings("unused")
  public Dvr remoteIp(String remoteIp) {
    this.remoteIp = remoteIp;
    return this;
  }

  /**
   * Void setter with the same effect as the fluent address method; the other void setters below
   * follow this pattern for their own fields.
   */
  @SuppressWarnings("unused")
  public void setAddress(String address) {
    this.address = address;
  }

  @SuppressWarnings("unused")
  public void setAgentVersion(String agentVersion) {
    this.agentVersion = agentVersion;
  }

  @SuppressWarnings("unused")
  public void setCameraCount(Integer cameraCount) {
    this.cameraCount = cameraCount;
  }

  @SuppressWarnings("unused")
  public void setFirmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
  }

  @SuppressWarnings("unused")
  public void setId(Long id) {
    this.id = id;
  }

  @SuppressWarnings("unused")
  public void setIp(String ip) {
    this.ip = ip;
  }

  @SuppressWarnings("unused")
  public void setIsOnline(Boolean isOnline) {
    this.isOnline = isOnline;
  }

  @SuppressWarnings("unused")
  public void setLat(String lat) {
    this.lat = lat;
  }

  @SuppressWarnings("unused")
  public void setLng(String lng) {
    this.lng = lng;
  }

  @SuppressWarnings("unused")
  public void setMac(String mac) {
    this.mac = mac;
  }

  @SuppressWarnings("unused")
  public void setModel(String model) {
    this.model = model;
  }

  @SuppressWarnings("unused")
  public void setName(String name) {
    this.name = name;
  }

  @SuppressWarnings("unused")
  public void setOfflineSince(String offlineSince) {
    this.offlineSince = offlineSince;
  }

  @SuppressWarnings("unused")
  public void setOnlineSince(String onlineSince) {
    this.onlineSince = onlineSince;
  }

  @SuppressWarnings("unused")
  public void setProperties(Object properties) {
    this.properties = properties;
  }

  @SuppressWarnings("unused")
  public void setRemoteIp(String remoteIp) {
    this.remoteIp = remoteIp;
  }

  @SuppressWarnings("unused")
  public void setSn(String sn) {
    this.sn = sn;
  }

  @SuppressWarnings("unused")
  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

  @SuppressWarnings("unused")
  public Dvr sn(String sn) {
    this.sn = sn;
    return this;
  }

  @Override
  public String toString() {
    // Prints each of the eighteen fields on its own line between "class Dvr {" and "}", so the
    // output always has twenty lines. A Dvr with only id 7 set begins "class Dvr {\n    id: 7\n
    // name: null", and every unset field prints as the literal text null.
    return
    "class Dvr {\n" +
    "    id: "  + (id == null ? "null" : toIndentedString(id)) + "\n" +
    "    name: "  + (name == null ? "null" : toIndentedString(name)) + "\n" +
    "    sn: "  + (sn == null ? "null" : toIndentedString(sn)) + "\n" +
    "    ip: "  + (ip == null ? "null" : toIndentedString(ip)) + "\n" +
    "    remoteIp: "  + (remoteIp == null ? "null" : toIndentedString(remoteIp)) + "\n" +
    "    mac: "  + (mac == null ? "null" : toIndentedString(mac)) + "\n" +
    "    model: "  + (model == null ? "null" : toIndentedString(model)) + "\n" +
    "    vendor: "  + (vendor == null ? "null" : toIndentedString(vendor)) + "\n" +
    "    agentVersion: "  + (agentVersion == null ? "null" : toIndentedString(agentVersion)) + "\n" +
    "    firmwareVersion: "  + (firmwareVersion == null ? "null" : toIndentedString(firmwareVersion)) + "\n" +
    "    isOnline: "  + (isOnline == null ? "null" : toIndentedString(isOnline)) + "\n" +
    "    onlineSince: "  + (onlineSince == null ? "null" : toIndentedString(onlineSince)) + "\n" +
    "    offlineSince: "  + (offlineSince == null ? "null" : toIndentedString(offlineSince)) + "\n" +
    "    properties: "  + (properties == null ? "null" : toIndentedString(properties)) + "\n" +
    "    cameraCount: "  + (cameraCount == null ? "null" : toIndentedString(cameraCount)) + "\n" +
    "    lat: "  + (lat == null ? "null" : toIndentedString(lat)) + "\n" +
    "    lng: "  + (lng == null ? "null" : toIndentedString(lng)) + "\n" +
    "    address: "  + (address == null ? "null" : toIndentedString(address)) + "\n" +
    "}";
  }

  /**
   * Fluent form of setVendor; returns this for chaining.
   */
  @SuppressWarnings("unused")
  public Dvr vendor(String vendor) {
    this.vendor = vendor;
    return this;
  }
}
