/*
 * Java bean for a feedback submission: a source enum, client environment strings, a has_flash
 * Boolean, contact names and email, and a topic and body. Gson fills and reads the annotated
 * private fields directly, so the getters and setters serve code, not the JSON mapping. Every
 * field starts null until set.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserFeedbacksPostParams implements Serializable {
  public enum SourceEnum {
    @SerializedName("mobile") MOBILE("mobile");

    private final String value;

    SourceEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return value;
    }

    /**
     * Linear, case-sensitive match on the wire value; a null argument is harmless because equals
     * is called on the constant's value, so fromValue(null) and fromValue("Mobile") both return
     * null.
     */
    public static SourceEnum fromValue(String value) {
      for (SourceEnum e : values()) {
        if (e.value.equals(value)) {
          return e;
        }
      }
      return null;
    }
  }

  /**
   * Stays null until setSource is called; with Gson's default settings a null source is left out
   * of the output.
   */
  @SerializedName("source")
  private SourceEnum source = null;

  @SerializedName("platform")
  private String platform = null;

  @SerializedName("os")
  private String os = null;

  @SerializedName("has_flash")
  private Boolean hasFlash = null;

  @SerializedName("flash_version")
  private String flashVersion = null;

  @SerializedName("resolution")
  private String resolution = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("first_name")
  private String firstName = null;

  @SerializedName("last_name")
  private String lastName = null;

  @SerializedName("topic")
  private String topic = null;

  @SerializedName("body")
  private String body = null;

  public SourceEnum getSource() {
    return source;
  }

  public void setSource(SourceEnum source) {
    this.source = source;
  }

  public String getPlatform() {
    return platform;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public String getOs() {
    return os;
  }

  public void setOs(String os) {
    this.os = os;
  }

  /**
   * Returns a Boolean wrapper that may be null, so unboxing into boolean throws
   * NullPointerException when has_flash was never set.
   */
  public Boolean isHasFlash() {
    return hasFlash;
  }

  public void setHasFlash(Boolean hasFlash) {
    this.hasFlash = hasFlash;
  }

  public String getFlashVersion() {
    return flashVersion;
  }

  public void setFlashVersion(String flashVersion) {
    this.flashVersion = flashVersion;
  }

  public String getResolution() {
    return resolution;
  }

  public void setResolution(String resolution) {
    this.resolution = resolution;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getTopic() {
    return topic;
  }

  public void setTopic(String topic) {
    this.topic = topic;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }
}
