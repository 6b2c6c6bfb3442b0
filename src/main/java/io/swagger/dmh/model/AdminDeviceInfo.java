/*
 * Gson-mapped data holder for one device record, with each field bound to a snake_case JSON key
 * through SerializedName. Each property has a fluent setter that returns this for chaining, plus a
 * plain getter and setter. equals and hashCode cover all fourteen fields, and toString prints them
 * one per line with nested values indented.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AdminDeviceInfo implements Serializable {
  /**
   * Java serialization checks this id; keeping it fixed lets earlier written instances be read
   * back while the fields stay compatible.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The JSON key created_at maps to this field. It is kept as a raw string, so no date parsing
   * happens here.
   */
  @SerializedName("created_at")
  private String createdAt = null;

  @SerializedName("description")
  private String description = null;

  /**
   * Boxed Integer rather than int, so a missing or null JSON value stays null instead of becoming
   * 0.
   */
  @SerializedName("entrance")
  private Integer entrance = null;

  @SerializedName("id")
  private Integer id = null;

  @SerializedName("ip_address")
  private String ipAddress = null;

  @SerializedName("login")
  private String login = null;

  @SerializedName("mac_address")
  private String macAddress = null;

  @SerializedName("model_id")
  private Integer modelId = null;

  @SerializedName("model_name")
  private String modelName = null;

  @SerializedName("name_by_company")
  private String nameByCompany = null;

  @SerializedName("name_by_user")
  private String nameByUser = null;

  @SerializedName("serial_number")
  private String serialNumber = null;

  /**
   * Raw numeric code kept as received; this class does not map it to named values.
   */
  @SerializedName("type")
  private Integer type = null;

  /**
   * Nested object that Gson builds from the trunk_account JSON object; equality and printing
   * delegate to its own equals and toString.
   */
  @SerializedName("trunk_account")
  private DeviceTrunkAccount trunkAccount = null;

  /**
   * Fluent form of setCreatedAt that returns this so calls chain, e.g. new
   * AdminDeviceInfo().id(5).entrance(2).
   */
  public AdminDeviceInfo createdAt(String createdAt) {
    this.createdAt = createdAt;
    return this;
  }


  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public AdminDeviceInfo description(String description) {
    this.description = description;
    return this;
  }


  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Accepts any Integer, including null to clear the value; no range check is made.
   */
  public AdminDeviceInfo entrance(Integer entrance) {
    this.entrance = entrance;
    return this;
  }


  public Integer getEntrance() {
    return entrance;
  }

  public void setEntrance(Integer entrance) {
    this.entrance = entrance;
  }

  public AdminDeviceInfo id(Integer id) {
    this.id = id;
    return this;
  }


  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public AdminDeviceInfo ipAddress(String ipAddress) {
    this.ipAddress = ipAddress;
    return this;
  }


  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public AdminDeviceInfo login(String login) {
    this.login = login;
    return this;
  }


  public String getLogin() {
    return login;
  }

  public void setLogin(String login) {
    this.login = login;
  }

  public AdminDeviceInfo macAddress(String macAddress) {
    this.macAddress = macAddress;
    return this;
  }


  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  public AdminDeviceInfo modelId(Integer modelId) {
    this.modelId = modelId;
    return this;
  }


  public Integer getModelId() {
    return modelId;
  }

  public void setModelId(Integer modelId) {
    this.modelId = modelId;
  }

  public AdminDeviceInfo modelName(String modelName) {
    this.modelName = modelName;
    return this;
  }


  public String getModelName() {
    return modelName;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  public AdminDeviceInfo nameByCompany(String nameByCompany) {
    this.nameByCompany = nameByCompany;
    return this;
  }


  public String getNameByCompany() {
    return nameByCompany;
  }

  public void setNameByCompany(String nameByCompany) {
    this.nameByCompany = nameByCompany;
  }

  public AdminDeviceInfo nameByUser(String nameByUser) {
    this.nameByUser = nameByUser;
    return this;
  }


  public String getNameByUser() {
    return nameByUser;
  }

  public void setNameByUser(String nameByUser) {
    this.nameByUser = nameByUser;
  }

  public AdminDeviceInfo serialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
    return this;
  }


  public String getSerialNumber() {
    return serialNumber;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

  public AdminDeviceInfo type(Integer type) {
    this.type = type;
    return this;
  }


  public Integer getType() {
    return type;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public AdminDeviceInfo trunkAccount(DeviceTrunkAccount trunkAccount) {
    this.trunkAccount = trunkAccount;
    return this;
  }


  public DeviceTrunkAccount getTrunkAccount() {
    return trunkAccount;
  }

  public void setTrunkAccount(DeviceTrunkAccount trunkAccount) {
    this.trunkAccount = trunkAccount;
  }

  /**
   * Two instances are equal only when their exact classes match and all fourteen fields are
   * pairwise equal. Objects.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass is compared rather than instanceof, so a subclass instance never equals a plain
    // AdminDeviceInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdminDeviceInfo adminDeviceInfo = (AdminDeviceInfo) o;
    return Objects.equals(this.createdAt, adminDeviceInfo.createdAt) &&
        Objects.equals(this.description, adminDeviceInfo.description) &&
        Objects.equals(this.entrance, adminDeviceInfo.entrance) &&
        Objects.equals(this.id, adminDeviceInfo.id) &&
        Objects.equals(this.ipAddress, adminDeviceInfo.ipAddress) &&
        Objects.equals(this.login, adminDeviceInfo.login) &&
        Objects.equals(this.macAddress, adminDeviceInfo.macAddress) &&
        Objects.equals(this.modelId, adminDeviceInfo.modelId) &&
        Objects.equals(this.modelName, adminDeviceInfo.modelName) &&
        Objects.equals(this.nameByCompany, adminDeviceInfo.nameByCompany) &&
        Objects.equals(this.nameByUser, adminDeviceInfo.nameByUser) &&
        Objects.equals(this.serialNumber, adminDeviceInfo.serialNumber) &&
        Objects.equals(this.type, adminDeviceInfo.type) &&
        Objects.equals(this.trunkAccount, adminDeviceInfo.trunkAccount);
  }

  /**
   * Hashes the same fields as equals, so equal objects hash alike. Changing a field after the
   * object is stored in a HashSet or used as a HashMap key leaves it under the old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(createdAt, description, entrance, id, ipAddress, login, macAddress, modelId, modelName, nameByCompany, nameByUser, serialNumber, type, trunkAccount);
  }

  /**
   * Indents every line after the first of a nested value's text by four spaces, so a multi-line
   * trunkAccount lines up under its label. A null value prints as the word null.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Output starts with "class AdminDeviceInfo {", then one "name: value" line per field in
   * declaration order, then "}". For example, id 5 prints as "    id: 5".
   */
  @Override
  public String toString() {
    return "class AdminDeviceInfo {\n" +
        "    createdAt: " + toIndentedString(createdAt) + "\n" +
        "    description: " + toIndentedString(description) + "\n" +
        "    entrance: " + toIndentedString(entrance) + "\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    ipAddress: " + toIndentedString(ipAddress) + "\n" +
        "    login: " + toIndentedString(login) + "\n" +
        "    macAddress: " + toIndentedString(macAddress) + "\n" +
        "    modelId: " + toIndentedString(modelId) + "\n" +
        "    modelName: " + toIndentedString(modelName) + "\n" +
        "    nameByCompany: " + toIndentedString(nameByCompany) + "\n" +
        "    nameByUser: " + toIndentedString(nameByUser) + "\n" +
        "    serialNumber: " + toIndentedString(serialNumber) + "\n" +
        "    type: " + toIndentedString(type) + "\n" +
        "    trunkAccount: " + toIndentedString(trunkAccount) + "\n" +
        "}";
  }

}
