/*
 * Groups the encoding capabilities of a source as two Gson-mapped lists: supported resolutions and
 * supported video codecs. Both lists start as null. They can be set whole, through a setter or a
 * fluent method, or grown one item at a time with the add methods, which create the list on first
 * use. equals, hashCode and toString all cover both lists.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EncodingCaps implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until it is set or the first addResolutionsItem call, so callers must handle null as well
   * as an empty list.
   */
  @SerializedName("resolutions")
  @SuppressWarnings("unused")
  private List<EncodingCapsResolution> resolutions = null;

  @SerializedName("video_codecs")
  @SuppressWarnings("unused")
  private List<EncodingCapsVideoCodec> videoCodecs = null;

  @SuppressWarnings("unused")
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Creates an ArrayList on the first call so that adding works on a fresh instance. If a list was
   * supplied earlier, the item goes into that caller's own list object, and an unmodifiable list
   * throws UnsupportedOperationException.
   */
  @SuppressWarnings("unused")
  public EncodingCaps addResolutionsItem(EncodingCapsResolution resolutionsItem) {
    if (this.resolutions == null) {
      this.resolutions = new ArrayList<EncodingCapsResolution>();
    }
    this.resolutions.add(resolutionsItem);
    return this;
  }

  /**
   * Same lazy creation as addResolutionsItem, applied to the codec list.
   */
  @SuppressWarnings("unused")
  public EncodingCaps addVideoCodecsItem(EncodingCapsVideoCodec videoCodecsItem) {
    if (this.videoCodecs == null) {
      this.videoCodecs = new ArrayList<EncodingCapsVideoCodec>();
    }
    this.videoCodecs.add(videoCodecsItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (EncodingCaps.class != o.getClass())) {
      return false;
    }
    EncodingCaps encodingCaps = (EncodingCaps) o;
    // List equality is element by element in order, so the same codecs in a different order are
    // unequal, and a null list is not equal to an empty one.
    return Objects.equals(this.resolutions, encodingCaps.resolutions) &&
            Objects.equals(this.videoCodecs, encodingCaps.videoCodecs);
  }

  /**
   * Get resolutions
   * @return resolutions
  **/
  @SuppressWarnings("unused")
  public List<EncodingCapsResolution> getResolutions() {
    return resolutions;
  }

  /**
   * Get videoCodecs
   * @return videoCodecs
  **/
  @SuppressWarnings("unused")
  public List<EncodingCapsVideoCodec> getVideoCodecs() {
    return videoCodecs;
  }

  @Override
  public int hashCode() {
    return Objects.hash(resolutions, videoCodecs);
  }

  @SuppressWarnings("unused")
  public EncodingCaps resolutions(List<EncodingCapsResolution> resolutions) {
    this.resolutions = resolutions;
    return this;
  }

  @SuppressWarnings("unused")
  public void setResolutions(List<EncodingCapsResolution> resolutions) {
    this.resolutions = resolutions;
  }

  @SuppressWarnings("unused")
  public void setVideoCodecs(List<EncodingCapsVideoCodec> videoCodecs) {
    this.videoCodecs = videoCodecs;
  }

  @Override
  public String toString() {
    // Nested lists print through their own toString, and toIndentedString shifts any line breaks
    // inside them four spaces right so they stay under their label.
    return
    "class EncodingCaps {\n" +
    "    resolutions: "  + (resolutions == null ? "null" : toIndentedString(resolutions)) + "\n" +
    "    videoCodecs: "  + (videoCodecs == null ? "null" : toIndentedString(videoCodecs)) + "\n" +
    "}";
  }

  @SuppressWarnings("unused")
  public EncodingCaps videoCodecs(List<EncodingCapsVideoCodec> videoCodecs) {
    this.videoCodecs = videoCodecs;
    return this;
  }
}
