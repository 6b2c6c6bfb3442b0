/*
 * Pairs one video resolution with the highest frame rate supported at that resolution, mapped by
 * Gson to the keys "resolution" and "max_framerate". Both values start as null and are set through
 * plain or fluent setters. equals, hashCode and toString each delegate to the two nested types.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class EncodingCapsResolution implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("resolution")
  @SuppressWarnings("unused")
  private VideoResolution resolution = null;

  @SerializedName("max_framerate")
  @SuppressWarnings("unused")
  private VideoFramerate maxFramerate = null;

  /**
   * Adds four spaces after each line break so that a multi-line nested toString stays indented
   * under its field label.
   */
  @SuppressWarnings("unused")
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class match keeps equals symmetric: an instance of a subclass never equals one of
    // this class.
    if ((o == null) || (EncodingCapsResolution.class != o.getClass())) {
      return false;
    }
    EncodingCapsResolution encodingCapsResolution = (EncodingCapsResolution) o;
    // Equal only when both nested values are equal by their own equals, or both are null.
    return Objects.equals(this.resolution, encodingCapsResolution.resolution) &&
            Objects.equals(this.maxFramerate, encodingCapsResolution.maxFramerate);
  }

  /**
   * Get maxFramerate
   * @return maxFramerate
  **/
  @SuppressWarnings("unused")
  public VideoFramerate getMaxFramerate() {
    return maxFramerate;
  }

  /**
   * Get resolution
   * @return resolution
  **/
  @SuppressWarnings("unused")
  public VideoResolution getResolution() {
    return resolution;
  }

  @Override
  public int hashCode() {
    // Covers the same two fields as equals, so equal instances hash alike.
    return Objects.hash(resolution, maxFramerate);
  }

  @SuppressWarnings("unused")
  public EncodingCapsResolution maxFramerate(VideoFramerate maxFramerate) {
    this.maxFramerate = maxFramerate;
    return this;
  }

  @SuppressWarnings("unused")
  public EncodingCapsResolution resolution(VideoResolution resolution) {
    this.resolution = resolution;
    return this;
  }

  @SuppressWarnings("unused")
  public void setMaxFramerate(VideoFramerate maxFramerate) {
    this.maxFramerate = maxFramerate;
  }

  @SuppressWarnings("unused")
  public void setResolution(VideoResolution resolution) {
    this.resolution = resolution;
  }

  @Override
  public String toString() {
    // Prints two labelled lines, using "null" for an unset value and each nested type's own
    // toString otherwise.
    return
    "class EncodingCapsResolution {\n" +
    "    resolution: "  + (resolution == null ? "null" : toIndentedString(resolution)) + "\n" +
    "    maxFramerate: "  + (maxFramerate == null ? "null" : toIndentedString(maxFramerate)) + "\n" +
    "}";
  }
}
