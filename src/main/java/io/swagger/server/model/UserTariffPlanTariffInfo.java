/*
 * Holds the limits and flags of one tariff as a Gson-mapped bean: fourteen nullable fields, each
 * bound to a snake_case JSON key. Each field has a getter, a setter, and a chaining method that
 * sets the field and returns the same object. Nothing is validated or defaulted, so every field
 * reads as null until it is set or supplied by the JSON. equals and hashCode compare all fourteen
 * fields by value. toString prints them one per line through toIndentedString, so nested
 * multi-line values stay indented.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserTariffPlanTariffInfo implements Serializable {
  /**
   * Fixed version stamp for Java serialization; changing it makes instances serialized under the
   * old value fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The annotation string, not the Java field name, is the JSON key Gson reads and writes, so
   * renaming the field is harmless while editing the string changes the wire format. With a boxed
   * type, an absent key leaves the field null, which stays distinct from false or 0.
   */
  @SerializedName("live")
  private Boolean live = null;

  @SerializedName("archive_days")
  private Integer archiveDays = null;

  @SerializedName("archive_minutes")
  private Integer archiveMinutes = null;

  @SerializedName("alarms_minutes")
  private Integer alarmsMinutes = null;

  @SerializedName("clips_count")
  private Integer clipsCount = null;

  @SerializedName("clips_count_total")
  private Integer clipsCountTotal = null;

  @SerializedName("share_count")
  private Integer shareCount = null;

  @SerializedName("publish_enabled")
  private Boolean publishEnabled = null;

  @SerializedName("alarms_enabled")
  private Boolean alarmsEnabled = null;

  @SerializedName("smart_cdn_enabled")
  private Boolean smartCdnEnabled = null;

  @SerializedName("bookmark_minutes")
  private Integer bookmarkMinutes = null;

  @SerializedName("replication")
  private Integer replication = null;

  /**
   * Kept as the raw JSON string; nothing here parses it as a number or handles currency, so
   * callers must interpret it themselves.
   */
  @SerializedName("price")
  private String price = null;

  @SerializedName("vat_included")
  private Boolean vatIncluded = null;

  /**
   * Returns the boxed value, possibly null; using it directly in a condition such as if
   * (info.isLive()) unboxes it and throws NullPointerException when the field is unset.
   */
  public Boolean isLive() {
    return live;
  }

  public void setLive(Boolean live) {
    this.live = live;
  }

  /**
   * Chaining variant of setLive: it mutates this instance and returns it, so new
   * UserTariffPlanTariffInfo().live(true).archiveDays(7) yields one object with both fields set.
   */
  public UserTariffPlanTariffInfo live(Boolean live) {
    this.live = live;
    return this;
  }

  public Integer getArchiveDays() {
    return archiveDays;
  }

  public void setArchiveDays(Integer archiveDays) {
    this.archiveDays = archiveDays;
  }

  public UserTariffPlanTariffInfo archiveDays(Integer archiveDays) {
    this.archiveDays = archiveDays;
    return this;
  }

  public Integer getArchiveMinutes() {
    return archiveMinutes;
  }

  public void setArchiveMinutes(Integer archiveMinutes) {
    this.archiveMinutes = archiveMinutes;
  }

  public UserTariffPlanTariffInfo archiveMinutes(Integer archiveMinutes) {
    this.archiveMinutes = archiveMinutes;
    return this;
  }

  public Integer getAlarmsMinutes() {
    return alarmsMinutes;
  }

  public void setAlarmsMinutes(Integer alarmsMinutes) {
    this.alarmsMinutes = alarmsMinutes;
  }

  public UserTariffPlanTariffInfo alarmsMinutes(Integer alarmsMinutes) {
    this.alarmsMinutes = alarmsMinutes;
    return this;
  }

  public Integer getClipsCount() {
    return clipsCount;
  }

  public void setClipsCount(Integer clipsCount) {
    this.clipsCount = clipsCount;
  }

  public UserTariffPlanTariffInfo clipsCount(Integer clipsCount) {
    this.clipsCount = clipsCount;
    return this;
  }

  public Integer getClipsCountTotal() {
    return clipsCountTotal;
  }

  public void setClipsCountTotal(Integer clipsCountTotal) {
    this.clipsCountTotal = clipsCountTotal;
  }

  public UserTariffPlanTariffInfo clipsCountTotal(Integer clipsCountTotal) {
    this.clipsCountTotal = clipsCountTotal;
    return this;
  }

  public Integer getShareCount() {
    return shareCount;
  }

  public void setShareCount(Integer shareCount) {
    this.shareCount = shareCount;
  }

  public UserTariffPlanTariffInfo shareCount(Integer shareCount) {
    this.shareCount = shareCount;
    return this;
  }

  public Boolean isPublishEnabled() {
    return publishEnabled;
  }

  public void setPublishEnabled(Boolean publishEnabled) {
    this.publishEnabled = publishEnabled;
  }

  public UserTariffPlanTariffInfo publishEnabled(Boolean publishEnabled) {
    this.publishEnabled = publishEnabled;
    return this;
  }

  public Boolean isAlarmsEnabled() {
    return alarmsEnabled;
  }

  public void setAlarmsEnabled(Boolean alarmsEnabled) {
    this.alarmsEnabled = alarmsEnabled;
  }

  public UserTariffPlanTariffInfo alarmsEnabled(Boolean alarmsEnabled) {
    this.alarmsEnabled = alarmsEnabled;
    return this;
  }

  public Boolean isSmartCdnEnabled() {
    return smartCdnEnabled;
  }

  public void setSmartCdnEnabled(Boolean smartCdnEnabled) {
    this.smartCdnEnabled = smartCdnEnabled;
  }

  public UserTariffPlanTariffInfo smartCdnEnabled(Boolean smartCdnEnabled) {
    this.smartCdnEnabled = smartCdnEnabled;
    return this;
  }

  public Integer getBookmarkMinutes() {
    return bookmarkMinutes;
  }

  public void setBookmarkMinutes(Integer bookmarkMinutes) {
    this.bookmarkMinutes = bookmarkMinutes;
  }

  public UserTariffPlanTariffInfo bookmarkMinutes(Integer bookmarkMinutes) {
    this.bookmarkMinutes = bookmarkMinutes;
    return this;
  }

  public Integer getReplication() {
    return replication;
  }

  public void setReplication(Integer replication) {
    this.replication = replication;
  }

  public UserTariffPlanTariffInfo replication(Integer replication) {
    this.replication = replication;
    return this;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public UserTariffPlanTariffInfo price(String price) {
    this.price = price;
    return this;
  }

  public Boolean isVatIncluded() {
    return vatIncluded;
  }

  public void setVatIncluded(Boolean vatIncluded) {
    this.vatIncluded = vatIncluded;
  }

  public UserTariffPlanTariffInfo vatIncluded(Boolean vatIncluded) {
    this.vatIncluded = vatIncluded;
    return this;
  }

  /**
   * Only an object of exactly this class can be equal; the getClass comparison makes a subclass
   * instance unequal even when all its fields match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || UserTariffPlanTariffInfo.class != o.getClass()) {
      return false;
    }
    UserTariffPlanTariffInfo userTariffPlanTariffInfo = (UserTariffPlanTariffInfo) o;
    // Objects.equals treats two nulls as equal, so two freshly built instances compare equal. A
    // single differing field, for example archiveDays 7 versus 30, makes the whole result false.
    return Objects.equals(this.live, userTariffPlanTariffInfo.live) &&
        Objects.equals(this.archiveDays, userTariffPlanTariffInfo.archiveDays) &&
        Objects.equals(this.archiveMinutes, userTariffPlanTariffInfo.archiveMinutes) &&
        Objects.equals(this.alarmsMinutes, userTariffPlanTariffInfo.alarmsMinutes) &&
        Objects.equals(this.clipsCount, userTariffPlanTariffInfo.clipsCount) &&
        Objects.equals(this.clipsCountTotal, userTariffPlanTariffInfo.clipsCountTotal) &&
        Objects.equals(this.shareCount, userTariffPlanTariffInfo.shareCount) &&
        Objects.equals(this.publishEnabled, userTariffPlanTariffInfo.publishEnabled) &&
        Objects.equals(this.alarmsEnabled, userTariffPlanTariffInfo.alarmsEnabled) &&
        Objects.equals(this.smartCdnEnabled, userTariffPlanTariffInfo.smartCdnEnabled) &&
        Objects.equals(this.bookmarkMinutes, userTariffPlanTariffInfo.bookmarkMinutes) &&
        Objects.equals(this.replication, userTariffPlanTariffInfo.replication) &&
        Objects.equals(this.price, userTariffPlanTariffInfo.price) &&
        Objects.equals(this.vatIncluded, userTariffPlanTariffInfo.vatIncluded);
  }

  @Override
  public int hashCode() {
    // Hashes the same fourteen fields that equals compares, so equal objects get equal hashes; a
    // field added to equals must be added here too, or hash-based collections will misbehave.
    return Objects.hash(live, archiveDays, archiveMinutes, alarmsMinutes, clipsCount, clipsCountTotal, shareCount, publishEnabled, alarmsEnabled, smartCdnEnabled, bookmarkMinutes, replication, price, vatIncluded);
  }

  /**
   * Renders null as the text null and shifts every line after the first of a value's toString by
   * four spaces, so a value printing as a\nb comes out as a\n    b under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    // Produces a brace-wrapped block with one "name: value" line per field, labelled with the Java
    // field names rather than the JSON keys.
    return "class UserTariffPlanTariffInfo {\n" +
        "    live: " + toIndentedString(live) + "\n" +
        "    archiveDays: " + toIndentedString(archiveDays) + "\n" +
        "    archiveMinutes: " + toIndentedString(archiveMinutes) + "\n" +
        "    alarmsMinutes: " + toIndentedString(alarmsMinutes) + "\n" +
        "    clipsCount: " + toIndentedString(clipsCount) + "\n" +
        "    clipsCountTotal: " + toIndentedString(clipsCountTotal) + "\n" +
        "    shareCount: " + toIndentedString(shareCount) + "\n" +
        "    publishEnabled: " + toIndentedString(publishEnabled) + "\n" +
        "    alarmsEnabled: " + toIndentedString(alarmsEnabled) + "\n" +
        "    smartCdnEnabled: " + toIndentedString(smartCdnEnabled) + "\n" +
        "    bookmarkMinutes: " + toIndentedString(bookmarkMinutes) + "\n" +
        "    replication: " + toIndentedString(replication) + "\n" +
        "    price: " + toIndentedString(price) + "\n" +
        "    vatIncluded: " + toIndentedString(vatIncluded) + "\n" +
        "}";
  }
}
