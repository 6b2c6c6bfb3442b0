/*
 * Describes what one video codec supports: the codec, its profiles, its resolutions, its bitrate
 * modes, and ranges for bitrate and GOP size. Three nested enums carry the wire strings. Each enum
 * is bound through JsonAdapter to its own Gson TypeAdapter, which writes getValue and reads
 * through fromValue, so a string that no constant matches reads back as null instead of failing.
 * The list fields start as null and are either set whole or grown lazily through the add methods.
 * equals, hashCode and toString all cover the same six fields.
 */
package io.swagger.server.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EncodingCapsVideoCodec implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * JsonAdapter on the enum type makes Gson use Adapter wherever CodecEnum appears, whether in the
   * codec field or inside a list.
   */
  @JsonAdapter(CodecEnum.Adapter.class)
  public enum CodecEnum {
    H264("H264"),
            
    H265("H265");

    /**
     * The wire string for the constant; for these constants it matches the constant name exactly.
     */
    private String value;

    CodecEnum(String value) {
      this.value = value;
    }

    @SuppressWarnings("unused")
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string, so printing a constant shows the JSON text rather than anything
      // else.
      return String.valueOf(value);
    }

    /**
     * Linear scan with an exact, case-sensitive match: "H265" gives H265, while "h265" or null
     * gives null instead of an exception.
     */
    @SuppressWarnings("unused")
    public static CodecEnum fromValue(String text) {
      for (CodecEnum b : CodecEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    @SuppressWarnings("unused")
    public static class Adapter extends TypeAdapter<CodecEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final CodecEnum enumeration) throws IOException {
        // Emits the constant's wire string as a JSON string value.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public CodecEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the next token as text and maps it through fromValue, so an unrecognised codec
        // becomes a null field rather than a parse error.
        String value =  String.valueOf(jsonReader.nextString());
        return CodecEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("codec")
  @SuppressWarnings("unused")
  private CodecEnum codec = null;

  /**
   * Same pattern as CodecEnum: wire strings, a case-sensitive fromValue that returns null on no
   * match, and its own Gson adapter.
   */
  @JsonAdapter(ProfilesEnum.Adapter.class)
  public enum ProfilesEnum {
    BASELINE("BASELINE"),
            
    MAIN("MAIN"),
            
    HIGH("HIGH");

    private String value;

    ProfilesEnum(String value) {
      this.value = value;
    }

    @SuppressWarnings("unused")
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Returns null for any text other than "BASELINE", "MAIN" or "HIGH", matched exactly.
     */
    @SuppressWarnings("unused")
    public static ProfilesEnum fromValue(String text) {
      for (ProfilesEnum b : ProfilesEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    @SuppressWarnings("unused")
    public static class Adapter extends TypeAdapter<ProfilesEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ProfilesEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ProfilesEnum read(final JsonReader jsonReader) throws IOException {
        // An unknown profile string reads as null, so the profiles list can contain null entries.
        String value =  String.valueOf(jsonReader.nextString());
        return ProfilesEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * A list of profile constants in wire order; entries may be null where the JSON held an
   * unrecognised string.
   */
  @SerializedName("profiles")
  @SuppressWarnings("unused")
  private List<ProfilesEnum> profiles = null;

  /**
   * Uses the same EncodingCapsResolution element type as the top-level capability list, here
   * limited to this codec.
   */
  @SerializedName("resolutions")
  @SuppressWarnings("unused")
  private List<EncodingCapsResolution> resolutions = null;

  /**
   * Same enum-plus-adapter pattern as CodecEnum, for the bitrate control modes.
   */
  @JsonAdapter(BitrateModesEnum.Adapter.class)
  public enum BitrateModesEnum {
    CBR("CBR"),
            
    VBR("VBR");

    private String value;

    BitrateModesEnum(String value) {
      this.value = value;
    }

    @SuppressWarnings("unused")
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @SuppressWarnings("unused")
    public static BitrateModesEnum fromValue(String text) {
      for (BitrateModesEnum b : BitrateModesEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    @SuppressWarnings("unused")
    public static class Adapter extends TypeAdapter<BitrateModesEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final BitrateModesEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public BitrateModesEnum read(final JsonReader jsonReader) throws IOException {
        // An unknown mode string reads as null rather than throwing, just as it does for codec and
        // profile values.
        String value =  String.valueOf(jsonReader.nextString());
        return BitrateModesEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("bitrate_modes")
  @SuppressWarnings("unused")
  private List<BitrateModesEnum> bitrateModes = null;

  /**
   * bitrate and gopSize share the EncodingCapsVideoCodecRange type; this class does no range
   * checks of its own.
   */
  @SerializedName("bitrate")
  @SuppressWarnings("unused")
  private EncodingCapsVideoCodecRange bitrate = null;

  @SerializedName("gop_size")
  @SuppressWarnings("unused")
  private EncodingCapsVideoCodecRange gopSize = null;

  @SuppressWarnings("unused")
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Creates the list on first use; after a setter or fluent call, the item goes into whatever list
   * object was supplied.
   */
  @SuppressWarnings("unused")
  public EncodingCapsVideoCodec addBitrateModesItem(BitrateModesEnum bitrateModesItem) {
    if (this.bitrateModes == null) {
      this.bitrateModes = new ArrayList<BitrateModesEnum>();
    }
    this.bitrateModes.add(bitrateModesItem);
    return this;
  }

  /**
   * Lazily creates the profiles list, then appends; duplicates are kept as given.
   */
  @SuppressWarnings("unused")
  public EncodingCapsVideoCodec addProfilesItem(ProfilesEnum profilesItem) {
    if (this.profiles == null) {
      this.profiles = new ArrayList<ProfilesEnum>();
    }
    this.profiles.add(profilesItem);
    return this;
  }

  /**
   * Lazily creates this codec's resolution list, separate from any list held by EncodingCaps.
   */
  @SuppressWarnings("unused")
  public EncodingCapsVideoCodec addResolutionsItem(EncodingCapsResolution resolutionsItem) {
    if (this.resolutions == null) {
      this.resolutions = new ArrayList<EncodingCapsResolution>();
    }
    this.resolutions.add(resolutionsItem);
    return this;
  }

  @SuppressWarnings("unused")
  public EncodingCapsVideoCodec bitrate(EncodingCapsVideoCodecRange bitrate) {
    this.bitrate = bitrate;
    return this;
  }

  @SuppressWarnings("unused")
  public EncodingCapsVideoCodec bitrateModes(List<BitrateModesEnum> bitrateModes) {
    this.bitrateModes = bitrateModes;
    return this;
  }

  @SuppressWarnings("unused")
  public EncodingCapsVideoCodec codec(CodecEnum codec) {
    this.codec = codec;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (EncodingCapsVideoCodec.class != o.getClass())) {
      return false;
    }
    EncodingCapsVideoCodec encodingCapsVideoCodec = (EncodingCapsVideoCodec) o;
    // Enums compare by identity and lists compare in order, so [MAIN, HIGH] and [HIGH, MAIN] make
    // two codecs unequal.
    return Objects.equals(this.codec, encodingCapsVideoCodec.codec) &&
            Objects.equals(this.profiles, encodingCapsVideoCodec.profiles) &&
            Objects.equals(this.resolutions, encodingCapsVideoCodec.resolutions) &&
            Objects.equals(this.bitrateModes, encodingCapsVideoCodec.bitrateModes) &&
            Objects.equals(this.bitrate, encodingCapsVideoCodec.bitrate) &&
            Objects.equals(this.gopSize, encodingCapsVideoCodec.gopSize);
  }

  /**
   * Get bitrate
   * @return bitrate
  **/
  @SuppressWarnings("unused")
  public EncodingCapsVideoCodecRange getBitrate() {
    return bitrate;
  }

  /**
   * Get bitrateModes
   * @return bitrateModes
  **/
  @SuppressWarnings("unused")
  public List<BitrateModesEnum> getBitrateModes() {
    return bitrateModes;
  }

  /**
   * Get codec
   * @return codec
  **/
  @SuppressWarnings("unused")
  public CodecEnum getCodec() {
    return codec;
  }

  /**
   * Get gopSize
   * @return gopSize
  **/
  @SuppressWarnings("unused")
  public EncodingCapsVideoCodecRange getGopSize() {
    return gopSize;
  }

  /**
   * Get profiles
   * @return profiles
  **/
  @SuppressWarnings("unused")
  public List<ProfilesEnum> getProfiles() {
    return profiles;
  }

  /**
   * Get resolutions
   * @return resolutions
  **/
  @SuppressWarnings("unused")
  public List<EncodingCapsResolution> getResolutions() {
    return resolutions;
  }

  @SuppressWarnings("unused")
  public EncodingCapsVideoCodec gopSize(EncodingCapsVideoCodecRange gopSize) {
    this.gopSize = gopSize;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals checks, keeping the two consistent.
    return Objects.hash(codec, profiles, resolutions, bitrateModes, bitrate, gopSize);
  }

  @SuppressWarnings("unused")
  public EncodingCapsVideoCodec profiles(List<ProfilesEnum> profiles) {
    this.profiles = profiles;
    return this;
  }

  @SuppressWarnings("unused")
  public EncodingCapsVideoCodec resolutions(List<EncodingCapsResolution> resolutions) {
    this.resolutions = resolutions;
    return this;
  }

  @SuppressWarnings("unused")
  public void setBitrate(EncodingCapsVideoCodecRange bitrate) {
    this.bitrate = bitrate;
  }

  @SuppressWarnings("unused")
  public void setBitrateModes(List<BitrateModesEnum> bitrateModes) {
    this.bitrateModes = bitrateModes;
  }

  @SuppressWarnings("unused")
  public void setCodec(CodecEnum codec) {
    this.codec = codec;
  }

  @SuppressWarnings("unused")
  public void setGopSize(EncodingCapsVideoCodecRange gopSize) {
    this.gopSize = gopSize;
  }

  @SuppressWarnings("unused")
  public void setProfiles(List<ProfilesEnum> profiles) {
    this.profiles = profiles;
  }

  @SuppressWarnings("unused")
  public void setResolutions(List<EncodingCapsResolution> resolutions) {
    this.resolutions = resolutions;
  }

  @Override
  public String toString() {
    // Enum values print as their wire strings and lists print in bracket form, for example
    // "profiles: [BASELINE, MAIN]", with nested line breaks indented by toIndentedString.
    return
    "class EncodingCapsVideoCodec {\n" +
    "    codec: "  + (codec == null ? "null" : toIndentedString(codec)) + "\n" +
    "    profiles: "  + (profiles == null ? "null" : toIndentedString(profiles)) + "\n" +
    "    resolutions: "  + (resolutions == null ? "null" : toIndentedString(resolutions)) + "\n" +
    "    bitrateModes: "  + (bitrateModes == null ? "null" : toIndentedString(bitrateModes)) + "\n" +
    "    bitrate: "  + (bitrate == null ? "null" : toIndentedString(bitrate)) + "\n" +
    "    gopSize: "  + (gopSize == null ? "null" : toIndentedString(gopSize)) + "\n" +
    "}";
  }
}
