/*
 * Gson bean pairing a camera uid with a stream number; both fields start null and the setters only
 * replace them.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CameraChannel implements Serializable {
  @SerializedName("uid")
  private String uid = null;

  @SerializedName("stream")
  private Integer stream = null;

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public Integer getStream() {
    return stream;
  }

  public void setStream(Integer stream) {
    this.stream = stream;
  }
}
