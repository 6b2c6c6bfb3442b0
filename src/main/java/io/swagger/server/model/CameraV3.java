/*
 * Holds one camera record as a mutable bean that Gson maps to and from JSON. Each field is bound
 * to a snake_case key by @SerializedName, and the kind key is converted through a string-valued
 * enum and its adapter. Values arrive by Gson reflection, by void set methods, or by same-named
 * fluent methods that return this for chaining. They leave through getters, whose Boolean ones use
 * an is prefix. Every field starts null, so a key absent from the JSON stays null and any getter
 * may return null; equals, hashCode and toString walk the same fields, so a new field must be
 * added to all three.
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

public class CameraV3 implements Serializable {
  /**
   * Fixed version tag for Java serialization; changing it makes instances serialized under the old
   * value fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("uid")
  private String uid = null;

  /**
   * Gets or Sets kind
   */
  @JsonAdapter(KindEnum.Adapter.class)
  public enum KindEnum {
    /**
     * Each constant carries its wire string, and the adapter writes that string rather than the
     * constant name, so VIOLET appears in JSON as violet.
     */
    VIOLET("violet"),
    ROSE("rose");

    /**
     * The JSON text for this constant, set once by the constructor and never reassigned
     * afterwards.
     */
    private String value;

    KindEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string, for example ROSE prints as rose, so the enclosing class's
      // toString shows the JSON form rather than the constant name.
      return String.valueOf(value);
    }

    public static KindEnum fromValue(String text) {
      // Linear scan comparing wire strings exactly and case-sensitively: fromValue("rose") returns
      // ROSE, while "Rose" or "red" match nothing and fall through to the null below instead of
      // throwing.
      for (KindEnum b : KindEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // Returning null here means every caller, including the adapter, must allow a null kind for
      // unrecognised text.
      return null;
    }

    public static class Adapter extends TypeAdapter<KindEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final KindEnum enumeration) throws IOException {
        // Writes the wire string as a JSON string value, for example VIOLET becomes "violet".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public KindEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the next token as a string and hands it to fromValue, so an unknown string becomes
        // a null kind instead of a parse error.
        String value = String.valueOf(jsonReader.nextString());
        return KindEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Null until set or read; equals and hashCode treat two null kinds as equal.
   */
  @SerializedName("kind")
  private KindEnum kind = null;

  @SerializedName("sn")
  private String sn = null;

  @SerializedName("ip")
  private String ip = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("mac")
  private String mac = null;

  @SerializedName("model")
  private String model = null;

  @SerializedName("vendor")
  private String vendor = null;

  @SerializedName("agent_version")
  private String agentVersion = null;

  @SerializedName("firmware_version")
  private String firmwareVersion = null;

  /**
   * Boolean wrapper rather than boolean, so a missing key stays null instead of defaulting to
   * false; the same holds for every other Boolean field here.
   */
  @SerializedName("is_online")
  private Boolean isOnline = null;

  /**
   * dvrId is a Long while dvrCameraId below is an Integer, so the two accept different numeric
   * ranges; widening either one changes its getter and both setter signatures too.
   */
  @SerializedName("dvr_id")
  private Long dvrId = null;

  @SerializedName("dvr_camera_id")
  private Integer dvrCameraId = null;

  @SerializedName("platform")
  private CameraPlatform platform = null;

  /**
   * Stored as Double, as are offlineSince, aliveSince and deadSince; equality on these goes
   * through Double.equals, so NaN equals NaN and 0.0 does not equal -0.0.
   */
  @SerializedName("registered_at")
  private Double registeredAt = null;

  @SerializedName("utc_offset")
  private Integer utcOffset = null;

  @SerializedName("offline_since")
  private Double offlineSince = null;

  @SerializedName("is_alive")
  private Boolean isAlive = null;

  @SerializedName("alive_since")
  private Double aliveSince = null;

  @SerializedName("dead_since")
  private Double deadSince = null;

  @SerializedName("memory_card_state")
  private CameraMemoryCardState memoryCardState = null;

  /**
   * Typed as Object, so Gson fills it with whatever it builds for an untyped JSON value, such as a
   * map for a JSON object or a Double for a number; callers must check the runtime type before
   * using it.
   */
  @SerializedName("scheduled_state")
  private Object scheduledState = null;

  @SerializedName("rtsp_url")
  private String rtspUrl = null;

  /**
   * Stays null until a list is supplied or addChannelsItem creates one; the getter, the void
   * setter and the fluent method all hand over the same list reference, so outside changes to it
   * show up in this object.
   */
  @SerializedName("channels")
  private List<CameraChannel> channels = null;

  @SerializedName("address")
  private String address = null;

  @SerializedName("is_published")
  private Boolean isPublished = null;

  @SerializedName("is_ondemand_live")
  private Boolean isOndemandLive = null;

  @SerializedName("camera_move_detection_enabled")
  private Boolean cameraMoveDetectionEnabled = null;

  @SerializedName("license_plate_detection_enabled")
  private Boolean licensePlateDetectionEnabled = null;

  @SerializedName("face_detection_enabled")
  private Boolean faceDetectionEnabled = null;

  @SerializedName("low_traffic_mode_enabled")
  private Boolean lowTrafficModeEnabled = null;

  /**
   * Integer wrapper that may be null, so unboxing it into an int without a check throws
   * NullPointerException.
   */
  @SerializedName("low_traffic_mode_fpm")
  private Integer lowTrafficModeFpm = null;

  @SerializedName("low_traffic_mode_live")
  private Boolean lowTrafficModeLive = null;

  @SerializedName("public_token")
  private String publicToken = null;

  @SerializedName("public_index")
  private Boolean publicIndex = null;

  @SerializedName("short_link")
  private String shortLink = null;

  @SerializedName("location")
  private CameraLocation location = null;

  @SerializedName("synchronization")
  private Boolean synchronization = null;

  @SerializedName("mp4_url")
  private String mp4Url = null;

  @SerializedName("proto_https_url")
  private String protoHttpsUrl = null;

  @SerializedName("screenshot")
  private CameraScreenshots screenshot = null;

  @SerializedName("data_center")
  private DataCenter dataCenter = null;

  @SerializedName("streamer_token")
  private String streamerToken = null;

  @SerializedName("cdn_token")
  private String cdnToken = null;

  @SerializedName("utoken")
  private String utoken = null;

  @SerializedName("share")
  private CameraIndexShare share = null;

  /**
   * Last field; equals, hashCode and toString also end with it, which keeps the three field lists
   * easy to compare when one is added.
   */
  @SerializedName("favorite")
  private Boolean favorite = null;


  /**
   * Get address
   * @return address
   **/
  public String getAddress() {
    // Returns the field as stored, possibly null; the getters do no conversion or defaulting.
    return address;
  }


  /**
   * Get agentVersion
   * @return agentVersion
   **/
  public String getAgentVersion() {
    return agentVersion;
  }


  /**
   * Get aliveSince
   * @return aliveSince
   **/
  public Double getAliveSince() {
    return aliveSince;
  }


  /**
   * Get cdnToken
   * @return cdnToken
   **/
  public String getCdnToken() {
    return cdnToken;
  }


  /**
   * Get channels
   * @return channels
   **/
  public List<CameraChannel> getChannels() {
    // Returns the stored list itself, not a copy, so adding to the result changes this object and
    // its equals and hashCode.
    return channels;
  }


  /**
   * Get dataCenter
   * @return dataCenter
   **/
  public DataCenter getDataCenter() {
    return dataCenter;
  }


  /**
   * Get deadSince
   * @return deadSince
   **/
  public Double getDeadSince() {
    return deadSince;
  }


  /**
   * Get dvrCameraId
   * @return dvrCameraId
   **/
  public Integer getDvrCameraId() {
    return dvrCameraId;
  }


  /**
   * Get dvrId
   * @return dvrId
   **/
  public Long getDvrId() {
    return dvrId;
  }


  /**
   * Get firmwareVersion
   * @return firmwareVersion
   **/
  public String getFirmwareVersion() {
    return firmwareVersion;
  }


  /**
   * Get ip
   * @return ip
   **/
  public String getIp() {
    return ip;
  }


  /**
   * Get kind
   * @return kind
   **/
  public KindEnum getKind() {
    // Null both when the key was absent and when the JSON held a string fromValue did not
    // recognise; the two cases cannot be told apart from here.
    return kind;
  }


  /**
   * Get location
   * @return location
   **/
  public CameraLocation getLocation() {
    return location;
  }


  /**
   * Get lowTrafficModeFpm
   * @return lowTrafficModeFpm
   **/
  public Integer getLowTrafficModeFpm() {
    return lowTrafficModeFpm;
  }


  /**
   * Get mac
   * @return mac
   **/
  public String getMac() {
    return mac;
  }


  /**
   * Get memoryCardState
   * @return memoryCardState
   **/
  public CameraMemoryCardState getMemoryCardState() {
    return memoryCardState;
  }


  /**
   * Get model
   * @return model
   **/
  public String getModel() {
    return model;
  }


  /**
   * Get mp4Url
   * @return mp4Url
   **/
  public String getMp4Url() {
    return mp4Url;
  }


  /**
   * Get name
   * @return name
   **/
  public String getName() {
    return name;
  }


  /**
   * Get offlineSince
   * @return offlineSince
   **/
  public Double getOfflineSince() {
    return offlineSince;
  }


  /**
   * Get platform
   * @return platform
   **/
  public CameraPlatform getPlatform() {
    // Returns the stored reference, so changes made through it show up in this object's equals and
    // toString.
    return platform;
  }


  /**
   * Get protoHttpsUrl
   * @return protoHttpsUrl
   **/
  public String getProtoHttpsUrl() {
    return protoHttpsUrl;
  }


  /**
   * Get publicToken
   * @return publicToken
   **/
  public String getPublicToken() {
    return publicToken;
  }


  /**
   * Get registeredAt
   * @return registeredAt
   **/
  public Double getRegisteredAt() {
    return registeredAt;
  }


  /**
   * Get rtspUrl
   * @return rtspUrl
   **/
  public String getRtspUrl() {
    return rtspUrl;
  }


  /**
   * Get scheduledState
   * @return scheduledState
   **/
  public Object getScheduledState() {
    // The runtime type depends on what Gson built or what a setter stored; nothing is converted on
    // the way out.
    return scheduledState;
  }


  /**
   * Get screenshot
   * @return screenshot
   **/
  public CameraScreenshots getScreenshot() {
    return screenshot;
  }


  /**
   * Get share
   * @return share
   **/
  public CameraIndexShare getShare() {
    return share;
  }


  /**
   * Get shortLink
   * @return shortLink
   **/
  public String getShortLink() {
    return shortLink;
  }


  /**
   * Get sn
   * @return sn
   **/
  public String getSn() {
    return sn;
  }


  /**
   * Get streamerToken
   * @return streamerToken
   **/
  public String getStreamerToken() {
    return streamerToken;
  }


  /**
   * Get uid
   * @return uid
   **/
  public String getUid() {
    return uid;
  }


  /**
   * Get utcOffset
   * @return utcOffset
   **/
  public Integer getUtcOffset() {
    return utcOffset;
  }


  /**
   * Get utoken
   * @return utoken
   **/
  public String getUtoken() {
    return utoken;
  }


  /**
   * Get vendor
   * @return vendor
   **/
  public String getVendor() {
    return vendor;
  }


  /**
   * Get cameraMoveDetectionEnabled
   * @return cameraMoveDetectionEnabled
   **/
  public Boolean isCameraMoveDetectionEnabled() {
    // Boolean getters return the wrapper and may return null, so using the result directly in an
    // if unboxes it and throws NullPointerException when the field was never set.
    return cameraMoveDetectionEnabled;
  }


  /**
   * Get faceDetectionEnabled
   * @return faceDetectionEnabled
   **/
  public Boolean isFaceDetectionEnabled() {
    return faceDetectionEnabled;
  }


  /**
   * Get favorite
   * @return favorite
   **/
  public Boolean isFavorite() {
    return favorite;
  }


  /**
   * Get isAlive
   * @return isAlive
   **/
  public Boolean isIsAlive() {
    // The is prefix is added to the field name isAlive, giving isIsAlive; isIsOndemandLive,
    // isIsOnline and isIsPublished follow the same pattern.
    return isAlive;
  }


  /**
   * Get isOndemandLive
   * @return isOndemandLive
   **/
  public Boolean isIsOndemandLive() {
    return isOndemandLive;
  }


  /**
   * Get isOnline
   * @return isOnline
   **/
  public Boolean isIsOnline() {
    return isOnline;
  }


  /**
   * Get isPublished
   * @return isPublished
   **/
  public Boolean isIsPublished() {
    return isPublished;
  }


  /**
   * Get licensePlateDetectionEnabled
   * @return licensePlateDetectionEnabled
   **/
  public Boolean isLicensePlateDetectionEnabled() {
    return licensePlateDetectionEnabled;
  }


  /**
   * Get lowTrafficModeEnabled
   * @return lowTrafficModeEnabled
   **/
  public Boolean isLowTrafficModeEnabled() {
    return lowTrafficModeEnabled;
  }


  /**
   * Get lowTrafficModeLive
   * @return lowTrafficModeLive
   **/
  public Boolean isLowTrafficModeLive() {
    return lowTrafficModeLive;
  }


  /**
   * Get publicIndex
   * @return publicIndex
   **/
  public Boolean isPublicIndex() {
    return publicIndex;
  }


  /**
   * Get synchronization
   * @return synchronization
   **/
  public Boolean isSynchronization() {
    return synchronization;
  }


  public CameraV3 addChannelsItem(CameraChannel channelsItem) {
    // Lazily creates a mutable ArrayList on the first add so a fresh object can be built item by
    // item; after channels or setChannels, items go into the caller's list instead, which throws
    // UnsupportedOperationException if that list cannot grow.
    if (this.channels == null) {
      this.channels = new ArrayList<CameraChannel>();
    }
    // ArrayList accepts null items, and they are stored as they are.
    this.channels.add(channelsItem);
    // Returns this so further fluent calls can follow, for example new
    // CameraV3().uid(u).addChannelsItem(c1).addChannelsItem(c2) yields a two-item list in that
    // order.
    return this;
  }

  public CameraV3 address(String address) {
    // Fluent setters like this one assign without validation and return this; the void set methods
    // further down do the same assignment without the return.
    this.address = address;
    return this;
  }

  public CameraV3 agentVersion(String agentVersion) {
    this.agentVersion = agentVersion;
    return this;
  }

  public CameraV3 aliveSince(Double aliveSince) {
    this.aliveSince = aliveSince;
    return this;
  }

  public CameraV3 cameraMoveDetectionEnabled(Boolean cameraMoveDetectionEnabled) {
    this.cameraMoveDetectionEnabled = cameraMoveDetectionEnabled;
    return this;
  }

  public CameraV3 cdnToken(String cdnToken) {
    this.cdnToken = cdnToken;
    return this;
  }

  public CameraV3 channels(List<CameraChannel> channels) {
    // Replaces the whole list by reference; passing null clears it, and a later addChannelsItem
    // then starts a new ArrayList.
    this.channels = channels;
    return this;
  }

  public CameraV3 dataCenter(DataCenter dataCenter) {
    this.dataCenter = dataCenter;
    return this;
  }

  public CameraV3 deadSince(Double deadSince) {
    this.deadSince = deadSince;
    return this;
  }

  public CameraV3 dvrCameraId(Integer dvrCameraId) {
    this.dvrCameraId = dvrCameraId;
    return this;
  }

  public CameraV3 dvrId(Long dvrId) {
    this.dvrId = dvrId;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    // The same reference short-circuits before the field comparisons.
    if (this == obj) {
      return true;
    }
    // Compares exact classes rather than using instanceof, so a subclass instance is never equal
    // to a plain CameraV3 even with identical fields.
    if (obj == null || CameraV3.class != obj.getClass()) {
      return false;
    }
    CameraV3 camera = (CameraV3) obj;
    // Field-by-field Objects.equals, which treats two nulls as equal and otherwise delegates to
    // each field's own equals; channels compares lists element by element in order, so the same
    // channels in a different order are unequal.
    return Objects.equals(this.uid, camera.uid) &&
            Objects.equals(this.kind, camera.kind) &&
            Objects.equals(this.sn, camera.sn) &&
            Objects.equals(this.ip, camera.ip) &&
            Objects.equals(this.name, camera.name) &&
            Objects.equals(this.mac, camera.mac) &&
            Objects.equals(this.model, camera.model) &&
            Objects.equals(this.vendor, camera.vendor) &&
            Objects.equals(this.agentVersion, camera.agentVersion) &&
            Objects.equals(this.firmwareVersion, camera.firmwareVersion) &&
            Objects.equals(this.isOnline, camera.isOnline) &&
            Objects.equals(this.dvrId, camera.dvrId) &&
            Objects.equals(this.dvrCameraId, camera.dvrCameraId) &&
            Objects.equals(this.platform, camera.platform) &&
            Objects.equals(this.registeredAt, camera.registeredAt) &&
            Objects.equals(this.utcOffset, camera.utcOffset) &&
            Objects.equals(this.offlineSince, camera.offlineSince) &&
            Objects.equals(this.isAlive, camera.isAlive) &&
            Objects.equals(this.aliveSince, camera.aliveSince) &&
            Objects.equals(this.deadSince, camera.deadSince) &&
            Objects.equals(this.memoryCardState, camera.memoryCardState) &&
            Objects.equals(this.scheduledState, camera.scheduledState) &&
            Objects.equals(this.rtspUrl, camera.rtspUrl) &&
            Objects.equals(this.channels, camera.channels) &&
            Objects.equals(this.address, camera.address) &&
            Objects.equals(this.isPublished, camera.isPublished) &&
            Objects.equals(this.isOndemandLive, camera.isOndemandLive) &&
            Objects.equals(this.cameraMoveDetectionEnabled, camera.cameraMoveDetectionEnabled) &&
            Objects.equals(this.licensePlateDetectionEnabled, camera.licensePlateDetectionEnabled) &&
            Objects.equals(this.faceDetectionEnabled, camera.faceDetectionEnabled) &&
            Objects.equals(this.lowTrafficModeEnabled, camera.lowTrafficModeEnabled) &&
            Objects.equals(this.lowTrafficModeFpm, camera.lowTrafficModeFpm) &&
            Objects.equals(this.lowTrafficModeLive, camera.lowTrafficModeLive) &&
            Objects.equals(this.publicToken, camera.publicToken) &&
            Objects.equals(this.publicIndex, camera.publicIndex) &&
            Objects.equals(this.shortLink, camera.shortLink) &&
            Objects.equals(this.location, camera.location) &&
            Objects.equals(this.synchronization, camera.synchronization) &&
            Objects.equals(this.mp4Url, camera.mp4Url) &&
            Objects.equals(this.protoHttpsUrl, camera.protoHttpsUrl) &&
            Objects.equals(this.screenshot, camera.screenshot) &&
            Objects.equals(this.dataCenter, camera.dataCenter) &&
            Objects.equals(this.streamerToken, camera.streamerToken) &&
            Objects.equals(this.cdnToken, camera.cdnToken) &&
            Objects.equals(this.utoken, camera.utoken) &&
            Objects.equals(this.share, camera.share) &&
            Objects.equals(this.favorite, camera.favorite);
  }

  public CameraV3 faceDetectionEnabled(Boolean faceDetectionEnabled) {
    this.faceDetectionEnabled = faceDetectionEnabled;
    return this;
  }

  public CameraV3 favorite(Boolean favorite) {
    this.favorite = favorite;
    return this;
  }

  public CameraV3 firmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals through Objects.hash, so equal objects share a hash; since
    // every field is mutable, changing one after storing the object in a HashSet or as a HashMap
    // key leaves it under a stale hash.
    return Objects.hash(uid, kind, sn, ip, name, mac, model, vendor, agentVersion, firmwareVersion, isOnline, dvrId, dvrCameraId, platform, registeredAt, utcOffset, offlineSince, isAlive, aliveSince, deadSince, memoryCardState, scheduledState, rtspUrl, channels, address, isPublished, isOndemandLive, cameraMoveDetectionEnabled, licensePlateDetectionEnabled, faceDetectionEnabled, lowTrafficModeEnabled, lowTrafficModeFpm, lowTrafficModeLive, publicToken, publicIndex, shortLink, location, synchronization, mp4Url, protoHttpsUrl, screenshot, dataCenter, streamerToken, cdnToken, utoken, share, favorite);
  }

  public CameraV3 ip(String ip) {
    this.ip = ip;
    return this;
  }

  public CameraV3 isAlive(Boolean isAlive) {
    this.isAlive = isAlive;
    return this;
  }

  public CameraV3 isOndemandLive(Boolean isOndemandLive) {
    this.isOndemandLive = isOndemandLive;
    return this;
  }

  public CameraV3 isOnline(Boolean isOnline) {
    this.isOnline = isOnline;
    return this;
  }

  public CameraV3 isPublished(Boolean isPublished) {
    this.isPublished = isPublished;
    return this;
  }

  /**
   * Stores any constant or null; no string lookup happens here, so wire text must first go through
   * KindEnum.fromValue.
   */
  public CameraV3 kind(KindEnum kind) {
    this.kind = kind;
    return this;
  }

  public CameraV3 licensePlateDetectionEnabled(Boolean licensePlateDetectionEnabled) {
    this.licensePlateDetectionEnabled = licensePlateDetectionEnabled;
    return this;
  }

  public CameraV3 location(CameraLocation location) {
    this.location = location;
    return this;
  }

  public CameraV3 lowTrafficModeEnabled(Boolean lowTrafficModeEnabled) {
    this.lowTrafficModeEnabled = lowTrafficModeEnabled;
    return this;
  }

  public CameraV3 lowTrafficModeFpm(Integer lowTrafficModeFpm) {
    this.lowTrafficModeFpm = lowTrafficModeFpm;
    return this;
  }

  public CameraV3 lowTrafficModeLive(Boolean lowTrafficModeLive) {
    this.lowTrafficModeLive = lowTrafficModeLive;
    return this;
  }

  public CameraV3 mac(String mac) {
    this.mac = mac;
    return this;
  }

  public CameraV3 memoryCardState(CameraMemoryCardState memoryCardState) {
    this.memoryCardState = memoryCardState;
    return this;
  }

  public CameraV3 model(String model) {
    this.model = model;
    return this;
  }

  public CameraV3 mp4Url(String mp4Url) {
    this.mp4Url = mp4Url;
    return this;
  }

  public CameraV3 name(String name) {
    this.name = name;
    return this;
  }

  public CameraV3 offlineSince(Double offlineSince) {
    this.offlineSince = offlineSince;
    return this;
  }

  public CameraV3 platform(CameraPlatform platform) {
    this.platform = platform;
    return this;
  }

  public CameraV3 protoHttpsUrl(String protoHttpsUrl) {
    this.protoHttpsUrl = protoHttpsUrl;
    return this;
  }

  public CameraV3 publicIndex(Boolean publicIndex) {
    this.publicIndex = publicIndex;
    return this;
  }

  public CameraV3 publicToken(String publicToken) {
    this.publicToken = publicToken;
    return this;
  }

  public CameraV3 registeredAt(Double registeredAt) {
    this.registeredAt = registeredAt;
    return this;
  }

  public CameraV3 rtspUrl(String rtspUrl) {
    this.rtspUrl = rtspUrl;
    return this;
  }

  /**
   * Accepts any object; equals, hashCode and toString later call that object's own methods.
   */
  public CameraV3 scheduledState(Object scheduledState) {
    this.scheduledState = scheduledState;
    return this;
  }

  public CameraV3 screenshot(CameraScreenshots screenshot) {
    this.screenshot = screenshot;
    return this;
  }

  /**
   * Void setters mirror the fluent methods one for one, for code that expects bean-style setX
   * methods.
   */
  public void setAddress(String address) {
    this.address = address;
  }

  public void setAgentVersion(String agentVersion) {
    this.agentVersion = agentVersion;
  }

  public void setAliveSince(Double aliveSince) {
    this.aliveSince = aliveSince;
  }

  public void setCameraMoveDetectionEnabled(Boolean cameraMoveDetectionEnabled) {
    this.cameraMoveDetectionEnabled = cameraMoveDetectionEnabled;
  }

  public void setCdnToken(String cdnToken) {
    this.cdnToken = cdnToken;
  }

  public void setChannels(List<CameraChannel> channels) {
    this.channels = channels;
  }

  public void setDataCenter(DataCenter dataCenter) {
    this.dataCenter = dataCenter;
  }

  public void setDeadSince(Double deadSince) {
    this.deadSince = deadSince;
  }

  public void setDvrCameraId(Integer dvrCameraId) {
    this.dvrCameraId = dvrCameraId;
  }

  public void setDvrId(Long dvrId) {
    this.dvrId = dvrId;
  }

  public void setFaceDetectionEnabled(Boolean faceDetectionEnabled) {
    this.faceDetectionEnabled = faceDetectionEnabled;
  }

  public void setFavorite(Boolean favorite) {
    this.favorite = favorite;
  }

  public void setFirmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public void setIsAlive(Boolean isAlive) {
    this.isAlive = isAlive;
  }

  public void setIsOndemandLive(Boolean isOndemandLive) {
    this.isOndemandLive = isOndemandLive;
  }

  public void setIsOnline(Boolean isOnline) {
    this.isOnline = isOnline;
  }

  public void setIsPublished(Boolean isPublished) {
    this.isPublished = isPublished;
  }

  public void setKind(KindEnum kind) {
    this.kind = kind;
  }

  public void setLicensePlateDetectionEnabled(Boolean licensePlateDetectionEnabled) {
    this.licensePlateDetectionEnabled = licensePlateDetectionEnabled;
  }

  public void setLocation(CameraLocation location) {
    this.location = location;
  }

  public void setLowTrafficModeEnabled(Boolean lowTrafficModeEnabled) {
    this.lowTrafficModeEnabled = lowTrafficModeEnabled;
  }

  public void setLowTrafficModeFpm(Integer lowTrafficModeFpm) {
    this.lowTrafficModeFpm = lowTrafficModeFpm;
  }

  public void setLowTrafficModeLive(Boolean lowTrafficModeLive) {
    this.lowTrafficModeLive = lowTrafficModeLive;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  public void setMemoryCardState(CameraMemoryCardState memoryCardState) {
    this.memoryCardState = memoryCardState;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public void setMp4Url(String mp4Url) {
    this.mp4Url = mp4Url;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOfflineSince(Double offlineSince) {
    this.offlineSince = offlineSince;
  }

  public void setPlatform(CameraPlatform platform) {
    this.platform = platform;
  }

  public void setProtoHttpsUrl(String protoHttpsUrl) {
    this.protoHttpsUrl = protoHttpsUrl;
  }

  public void setPublicIndex(Boolean publicIndex) {
    this.publicIndex = publicIndex;
  }

  public void setPublicToken(String publicToken) {
    this.publicToken = publicToken;
  }

  public void setRegisteredAt(Double registeredAt) {
    this.registeredAt = registeredAt;
  }

  public void setRtspUrl(String rtspUrl) {
    this.rtspUrl = rtspUrl;
  }

  public void setScheduledState(Object scheduledState) {
    this.scheduledState = scheduledState;
  }

  public void setScreenshot(CameraScreenshots screenshot) {
    this.screenshot = screenshot;
  }

  /**
   * share has both this setter and a fluent share method further down, each assigning the same
   * field.
   */
  public void setShare(CameraIndexShare share) {
    this.share = share;
  }

  public void setShortLink(String shortLink) {
    this.shortLink = shortLink;
  }

  public void setSn(String sn) {
    this.sn = sn;
  }

  public void setStreamerToken(String streamerToken) {
    this.streamerToken = streamerToken;
  }

  public void setSynchronization(Boolean synchronization) {
    this.synchronization = synchronization;
  }

  public void setUid(String uid) {
    // No check is made on uid; equals does not treat it as an identity key, so two objects with
    // the same uid but different names are unequal.
    this.uid = uid;
  }

  public void setUtcOffset(Integer utcOffset) {
    this.utcOffset = utcOffset;
  }

  public void setUtoken(String utoken) {
    this.utoken = utoken;
  }

  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

  public CameraV3 share(CameraIndexShare share) {
    this.share = share;
    return this;
  }

  public CameraV3 shortLink(String shortLink) {
    this.shortLink = shortLink;
    return this;
  }

  public CameraV3 sn(String sn) {
    this.sn = sn;
    return this;
  }

  public CameraV3 streamerToken(String streamerToken) {
    this.streamerToken = streamerToken;
    return this;
  }

  public CameraV3 synchronization(Boolean synchronization) {
    this.synchronization = synchronization;
    return this;
  }

  @Override
  public String toString()  {
    // Builds a multi-line dump with one indented key: value line per field, in the same order as
    // equals and hashCode, closed by a brace; it prints Java names such as agentVersion, not the
    // JSON keys.
    StringBuilder sb = new StringBuilder();
    sb.append("class CameraV3 {\n");

    // Each value goes through toIndentedString so nulls print as null and nested multi-line text
    // stays indented under its key.
    sb.append("    uid: ").append(toIndentedString(uid)).append("\n");
    // The enum's toString yields the wire string, so a ROSE kind prints as kind: rose.
    sb.append("    kind: ").append(toIndentedString(kind)).append("\n");
    sb.append("    sn: ").append(toIndentedString(sn)).append("\n");
    sb.append("    ip: ").append(toIndentedString(ip)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    mac: ").append(toIndentedString(mac)).append("\n");
    sb.append("    model: ").append(toIndentedString(model)).append("\n");
    sb.append("    vendor: ").append(toIndentedString(vendor)).append("\n");
    sb.append("    agentVersion: ").append(toIndentedString(agentVersion)).append("\n");
    sb.append("    firmwareVersion: ").append(toIndentedString(firmwareVersion)).append("\n");
    sb.append("    isOnline: ").append(toIndentedString(isOnline)).append("\n");
    sb.append("    dvrId: ").append(toIndentedString(dvrId)).append("\n");
    sb.append("    dvrCameraId: ").append(toIndentedString(dvrCameraId)).append("\n");
    sb.append("    platform: ").append(toIndentedString(platform)).append("\n");
    sb.append("    registeredAt: ").append(toIndentedString(registeredAt)).append("\n");
    sb.append("    utcOffset: ").append(toIndentedString(utcOffset)).append("\n");
    sb.append("    offlineSince: ").append(toIndentedString(offlineSince)).append("\n");
    sb.append("    isAlive: ").append(toIndentedString(isAlive)).append("\n");
    sb.append("    aliveSince: ").append(toIndentedString(aliveSince)).append("\n");
    sb.append("    deadSince: ").append(toIndentedString(deadSince)).append("\n");
    sb.append("    memoryCardState: ").append(toIndentedString(memoryCardState)).append("\n");
    sb.append("    scheduledState: ").append(toIndentedString(scheduledState)).append("\n");
    sb.append("    rtspUrl: ").append(toIndentedString(rtspUrl)).append("\n");
    // The list prints in brackets using each element's toString; newlines inside the elements get
    // the same extra indentation.
    sb.append("    channels: ").append(toIndentedString(channels)).append("\n");
    sb.append("    address: ").append(toIndentedString(address)).append("\n");
    sb.append("    isPublished: ").append(toIndentedString(isPublished)).append("\n");
    sb.append("    isOndemandLive: ").append(toIndentedString(isOndemandLive)).append("\n");
    sb.append("    cameraMoveDetectionEnabled: ").append(toIndentedString(cameraMoveDetectionEnabled)).append("\n");
    sb.append("    licensePlateDetectionEnabled: ").append(toIndentedString(licensePlateDetectionEnabled)).append("\n");
    sb.append("    faceDetectionEnabled: ").append(toIndentedString(faceDetectionEnabled)).append("\n");
    sb.append("    lowTrafficModeEnabled: ").append(toIndentedString(lowTrafficModeEnabled)).append("\n");
    sb.append("    lowTrafficModeFpm: ").append(toIndentedString(lowTrafficModeFpm)).append("\n");
    sb.append("    lowTrafficModeLive: ").append(toIndentedString(lowTrafficModeLive)).append("\n");
    sb.append("    publicToken: ").append(toIndentedString(publicToken)).append("\n");
    sb.append("    publicIndex: ").append(toIndentedString(publicIndex)).append("\n");
    sb.append("    shortLink: ").append(toIndentedString(shortLink)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    synchronization: ").append(toIndentedString(synchronization)).append("\n");
    sb.append("    mp4Url: ").append(toIndentedString(mp4Url)).append("\n");
    sb.append("    protoHttpsUrl: ").append(toIndentedString(protoHttpsUrl)).append("\n");
    sb.append("    screenshot: ").append(toIndentedString(screenshot)).append("\n");
    sb.append("    dataCenter: ").append(toIndentedString(dataCenter)).append("\n");
    sb.append("    streamerToken: ").append(toIndentedString(streamerToken)).append("\n");
    sb.append("    cdnToken: ").append(toIndentedString(cdnToken)).append("\n");
    sb.append("    utoken: ").append(toIndentedString(utoken)).append("\n");
    sb.append("    share: ").append(toIndentedString(share)).append("\n");
    sb.append("    favorite: ").append(toIndentedString(favorite)).append("\n");
    // No newline follows the closing brace, so when this text is nested inside another object's
    // dump, toIndentedString leaves nothing dangling after it.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Fluent counterpart of setUid, returning this so it can begin a chain.
   */
  public CameraV3 uid(String uid) {
    this.uid = uid;
    return this;
  }

  public CameraV3 utcOffset(Integer utcOffset) {
    this.utcOffset = utcOffset;
    return this;
  }

  public CameraV3 utoken(String utoken) {
    this.utoken = utoken;
    return this;
  }

  public CameraV3 vendor(String vendor) {
    this.vendor = vendor;
    return this;
  }


  /**
   * Helper for toString that returns "null" for null and otherwise the value's toString with four
   * spaces inserted after every newline. For example, a nested value whose text is "class X {\n
   * a: 1\n}" becomes "class X {\n        a: 1\n    }", so its lines sit one level deeper than the
   * enclosing field names.
   */
  private String toIndentedString(Object o) {
    // Returning the literal text null avoids calling toString on a null reference.
    if (o == null) {
      return "null";
    }
    // Only \n is replaced, so a \r\n pair keeps its \r before the added spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
