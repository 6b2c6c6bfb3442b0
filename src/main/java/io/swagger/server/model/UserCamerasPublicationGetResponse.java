/*
 * Java bean with status, public_token, short_link and two Boolean flags; Gson reads and writes the
 * annotated private fields directly, so accessor names never change the JSON keys.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCamerasPublicationGetResponse implements Serializable {
  @SerializedName("status")
  private String status = null;

  @SerializedName("public_token")
  private String publicToken = null;

  @SerializedName("short_link")
  private String shortLink = null;

  @SerializedName("is_published")
  private Boolean isPublished = null;

  @SerializedName("public_index")
  private Boolean publicIndex = null;

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getPublicToken() {
    return publicToken;
  }

  public void setPublicToken(String publicToken) {
    this.publicToken = publicToken;
  }

  public String getShortLink() {
    return shortLink;
  }

  public void setShortLink(String shortLink) {
    this.shortLink = shortLink;
  }

  /**
   * Returns a Boolean wrapper that is null when is_published was absent, so unboxing it into
   * boolean throws NullPointerException; comparing with Boolean.TRUE avoids that.
   */
  public Boolean isIsPublished() {
    return isPublished;
  }

  public void setIsPublished(Boolean isPublished) {
    this.isPublished = isPublished;
  }

  /**
   * Same null caveat as isIsPublished: an absent public_index yields null here, not false.
   */
  public Boolean isPublicIndex() {
    return publicIndex;
  }

  public void setPublicIndex(Boolean publicIndex) {
    this.publicIndex = publicIndex;
  }
}
