/*
 * Mutable Gson bean for a named bookmark on a camera, spanning begin to end; Gson sets the private
 * fields by their @SerializedName names, and every field stays null when its key is missing.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bookmark implements Serializable {
  @SerializedName("id")
  private Integer id = null;

  /**
   * begin and end are Doubles kept as received, including any fractional part.
   */
  @SerializedName("begin")
  private Double begin = null;

  @SerializedName("end")
  private Double end = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("camera_uid")
  private String cameraUid = null;

  @SerializedName("camera_name")
  private String cameraName = null;

  /**
   * kind is a free string; this class defines no allowed values for it.
   */
  @SerializedName("kind")
  private String kind = null;

  /**
   * Null for a bookmark parsed without id, so unboxing it to int throws.
   */
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Double getBegin() {
    return begin;
  }

  public void setBegin(Double begin) {
    this.begin = begin;
  }

  public Double getEnd() {
    return end;
  }

  public void setEnd(Double end) {
    this.end = end;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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

  public String getKind() {
    return kind;
  }

  public void setKind(String kind) {
    this.kind = kind;
  }
}
