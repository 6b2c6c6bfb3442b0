/*
 * Java bean holding audio and video encoding parameters: integer volume, bitrates, sample rate and
 * GOP size, string profile, quality and bitrate mode, a noise reduction flag, and nested
 * resolution and framerate objects. Gson reads and writes the private fields directly through
 * their annotations. The getters and setters therefore serve only calling code and never change
 * the JSON keys. Every field starts null, and each setter stores its argument without checks, null
 * included.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field changes it.
 */
public class EncodingSchema implements Serializable {
  @SerializedName("audio_volume")
  private Integer audioVolume = null;

  @SerializedName("audio_bitrate")
  private Integer audioBitrate = null;

  @SerializedName("video_bitrate")
  private Integer videoBitrate = null;

  @SerializedName("video_profile")
  private String videoProfile = null;

  @SerializedName("video_quality")
  private String videoQuality = null;

  @SerializedName("video_gop_size")
  private Integer videoGopSize = null;

  /**
   * Nested object: the getter returns the stored instance itself, so changes made through it alter
   * this schema.
   */
  @SerializedName("video_resolution")
  private VideoResolution videoResolution = null;

  @SerializedName("audio_sample_rate")
  private Integer audioSampleRate = null;

  @SerializedName("video_bitrate_mode")
  private String videoBitrateMode = null;

  /**
   * Boxed Boolean, so an absent key stays null rather than false.
   */
  @SerializedName("audio_noise_reduction")
  private Boolean audioNoiseReduction = null;

  @SerializedName("video_framerate")
  private VideoFramerate videoFramerate = null;

  /**
   * Each Integer getter may return null, so unboxing to int needs a null check first.
   */
  public Integer getAudioVolume() {
    return audioVolume;
  }

  public void setAudioVolume(Integer audioVolume) {
    this.audioVolume = audioVolume;
  }

  public Integer getAudioBitrate() {
    return audioBitrate;
  }

  public void setAudioBitrate(Integer audioBitrate) {
    this.audioBitrate = audioBitrate;
  }

  public Integer getVideoBitrate() {
    return videoBitrate;
  }

  public void setVideoBitrate(Integer videoBitrate) {
    this.videoBitrate = videoBitrate;
  }

  public String getVideoProfile() {
    return videoProfile;
  }

  public void setVideoProfile(String videoProfile) {
    this.videoProfile = videoProfile;
  }

  public String getVideoQuality() {
    return videoQuality;
  }

  public void setVideoQuality(String videoQuality) {
    this.videoQuality = videoQuality;
  }

  public Integer getVideoGopSize() {
    return videoGopSize;
  }

  public void setVideoGopSize(Integer videoGopSize) {
    this.videoGopSize = videoGopSize;
  }

  public VideoResolution getVideoResolution() {
    return videoResolution;
  }

  public void setVideoResolution(VideoResolution videoResolution) {
    this.videoResolution = videoResolution;
  }

  public Integer getAudioSampleRate() {
    return audioSampleRate;
  }

  public void setAudioSampleRate(Integer audioSampleRate) {
    this.audioSampleRate = audioSampleRate;
  }

  public String getVideoBitrateMode() {
    return videoBitrateMode;
  }

  public void setVideoBitrateMode(String videoBitrateMode) {
    this.videoBitrateMode = videoBitrateMode;
  }

  /**
   * Returns the wrapper, so auto-unboxing into a boolean throws NullPointerException while the
   * value is null.
   */
  public Boolean isAudioNoiseReduction() {
    return audioNoiseReduction;
  }

  public void setAudioNoiseReduction(Boolean audioNoiseReduction) {
    this.audioNoiseReduction = audioNoiseReduction;
  }

  public VideoFramerate getVideoFramerate() {
    return videoFramerate;
  }

  public void setVideoFramerate(VideoFramerate videoFramerate) {
    this.videoFramerate = videoFramerate;
  }
}
