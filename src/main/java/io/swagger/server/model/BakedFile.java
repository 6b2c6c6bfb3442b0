/*
 * Mutable Gson bean for a baked file of a camera: Gson fills and writes the private fields by
 * their @SerializedName names, not through the getters and setters, which only give code access.
 * Every field starts as null and stays null when its key is absent, so each wrapper getter can
 * return null. Times such as since, till, created_at and updated_at arrive as JSON numbers read
 * into Double.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BakedFile implements Serializable {
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("camera_uid")
  private String cameraUid = null;

  @SerializedName("camera_name")
  private String cameraName = null;

  /**
   * utc_offset is an Integer; null means the key was missing, not an offset of zero.
   */
  @SerializedName("utc_offset")
  private Integer utcOffset = null;

  @SerializedName("cdn_token")
  private String cdnToken = null;

  @SerializedName("data_center_baker")
  private String dataCenterBaker = null;

  /**
   * status is a bare Integer code; this class defines no constants for it.
   */
  @SerializedName("status")
  private Integer status = null;

  @SerializedName("since")
  private Double since = null;

  @SerializedName("till")
  private Double till = null;

  @SerializedName("filename")
  private String filename = null;

  @SerializedName("download_filename")
  private String downloadFilename = null;

  /**
   * Typed Object, so Gson fills it with whatever JSON arrives: a Map for an object, a List for an
   * array, a Double for any number, a String or a Boolean; callers must check the type before
   * casting.
   */
  @SerializedName("screenshots")
  private Object screenshots = null;

  @SerializedName("length")
  private Double length = null;

  @SerializedName("digest")
  private Boolean digest = null;

  @SerializedName("digest_ratio")
  private Double digestRatio = null;

  @SerializedName("events_only")
  private Boolean eventsOnly = null;

  @SerializedName("created_at")
  private Double createdAt = null;

  @SerializedName("updated_at")
  private Double updatedAt = null;

  /**
   * A size beyond the Integer range makes Gson fail the whole parse rather than wrap the number.
   */
  @SerializedName("size")
  private Integer size = null;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getCameraUid() {
    return cameraUid;
  }

  public void setCameraUid(String cameraUid) {
    this.cameraUid = cameraUid;
  }

  public String getCameraName() {
    return cameraName;
  }

  public void setCameraName(String cameraName) {
    this.cameraName = cameraName;
  }

  public Integer getUtcOffset() {
    return utcOffset;
  }

  public void setUtcOffset(Integer utcOffset) {
    this.utcOffset = utcOffset;
  }

  public String getCdnToken() {
    return cdnToken;
  }

  public void setCdnToken(String cdnToken) {
    this.cdnToken = cdnToken;
  }

  public String getDataCenterBaker() {
    return dataCenterBaker;
  }

  public void setDataCenterBaker(String dataCenterBaker) {
    this.dataCenterBaker = dataCenterBaker;
  }

  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public Double getSince() {
    return since;
  }

  public void setSince(Double since) {
    this.since = since;
  }

  public Double getTill() {
    return till;
  }

  public void setTill(Double till) {
    this.till = till;
  }

  public String getFilename() {
    return filename;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public String getDownloadFilename() {
    return downloadFilename;
  }

  public void setDownloadFilename(String downloadFilename) {
    this.downloadFilename = downloadFilename;
  }

  public Object getScreenshots() {
    return screenshots;
  }

  public void setScreenshots(Object screenshots) {
    this.screenshots = screenshots;
  }

  public Double getLength() {
    return length;
  }

  public void setLength(Double length) {
    this.length = length;
  }

  /**
   * isDigest and isEventsOnly return Boolean wrappers that are null when the key was missing, and
   * unboxing that null into a boolean throws NullPointerException.
   */
  public Boolean isDigest() {
    return digest;
  }

  public void setDigest(Boolean digest) {
    this.digest = digest;
  }

  public Double getDigestRatio() {
    return digestRatio;
  }

  public void setDigestRatio(Double digestRatio) {
    this.digestRatio = digestRatio;
  }

  public Boolean isEventsOnly() {
    return eventsOnly;
  }

  public void setEventsOnly(Boolean eventsOnly) {
    this.eventsOnly = eventsOnly;
  }

  public Double getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Double createdAt) {
    this.createdAt = createdAt;
  }

  public Double getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(Double updatedAt) {
    this.updatedAt = updatedAt;
  }

  public Integer getSize() {
    return size;
  }

  public void setSize(Integer size) {
    this.size = size;
  }
}
