/*
 * Gson-mapped request body for creating a user subgroup: a name and a description, plus three
 * lists of user ids, camera uids and camera group ids. Callers either pass whole lists through the
 * setters and chaining methods or build them item by item with the add methods. The add methods
 * create an ArrayList the first time they are called. No field is required or validated here, so
 * any of them may be sent as null. equals, hashCode and toString cover all five fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserUserGroupUserSubgroupsPostParams implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("name")
  private String name = null;

  @SerializedName("description")
  private String description = null;

  /**
   * Stays null until it is set or added to, so an untouched list serializes differently from an
   * empty one: Gson leaves out null fields by default, while an empty list is written as [].
   */
  @SerializedName("user_ids")
  private List<Integer> userIds = null;

  @SerializedName("camera_uids")
  private List<String> cameraUids = null;

  @SerializedName("camera_group_ids")
  private List<Integer> cameraGroupIds = null;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public UserUserGroupUserSubgroupsPostParams name(String name) {
    this.name = name;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public UserUserGroupUserSubgroupsPostParams description(String description) {
    this.description = description;
    return this;
  }

  public List<Integer> getUserIds() {
    return userIds;
  }

  /**
   * Keeps the caller's list itself, so a later addUserIdsItem appends into that same list and
   * fails if that list cannot be modified.
   */
  public void setUserIds(List<Integer> userIds) {
    this.userIds = userIds;
  }

  public UserUserGroupUserSubgroupsPostParams userIds(List<Integer> userIds) {
    this.userIds = userIds;
    return this;
  }

  /**
   * Duplicates are not filtered: adding 5 twice leaves [5, 5].
   */
  public UserUserGroupUserSubgroupsPostParams addUserIdsItem(Integer userIdsItem) {
    if (this.userIds == null) {
      this.userIds = new ArrayList<Integer>();
    }
    this.userIds.add(userIdsItem);
    return this;
  }

  public List<String> getCameraUids() {
    return cameraUids;
  }

  public void setCameraUids(List<String> cameraUids) {
    this.cameraUids = cameraUids;
  }

  public UserUserGroupUserSubgroupsPostParams cameraUids(List<String> cameraUids) {
    this.cameraUids = cameraUids;
    return this;
  }

  /**
   * Same lazy creation as addUserIdsItem; each of the three lists gets its own ArrayList.
   */
  public UserUserGroupUserSubgroupsPostParams addCameraUidsItem(String cameraUidsItem) {
    if (this.cameraUids == null) {
      this.cameraUids = new ArrayList<String>();
    }
    this.cameraUids.add(cameraUidsItem);
    return this;
  }

  public List<Integer> getCameraGroupIds() {
    return cameraGroupIds;
  }

  public void setCameraGroupIds(List<Integer> cameraGroupIds) {
    this.cameraGroupIds = cameraGroupIds;
  }

  public UserUserGroupUserSubgroupsPostParams cameraGroupIds(List<Integer> cameraGroupIds) {
    this.cameraGroupIds = cameraGroupIds;
    return this;
  }

  public UserUserGroupUserSubgroupsPostParams addCameraGroupIdsItem(Integer cameraGroupIdsItem) {
    if (this.cameraGroupIds == null) {
      this.cameraGroupIds = new ArrayList<Integer>();
    }
    this.cameraGroupIds.add(cameraGroupIdsItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || UserUserGroupUserSubgroupsPostParams.class != o.getClass()) {
      return false;
    }
    UserUserGroupUserSubgroupsPostParams userUserGroupUserSubgroupsPostParams = (UserUserGroupUserSubgroupsPostParams) o;
    // Ids in a different order, such as [1, 2] versus [2, 1], make two parameter objects unequal,
    // because List equality is positional.
    return Objects.equals(this.name, userUserGroupUserSubgroupsPostParams.name) &&
        Objects.equals(this.description, userUserGroupUserSubgroupsPostParams.description) &&
        Objects.equals(this.userIds, userUserGroupUserSubgroupsPostParams.userIds) &&
        Objects.equals(this.cameraUids, userUserGroupUserSubgroupsPostParams.cameraUids) &&
        Objects.equals(this.cameraGroupIds, userUserGroupUserSubgroupsPostParams.cameraGroupIds);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so equal objects hash alike.
    return Objects.hash(name, description, userIds, cameraUids, cameraGroupIds);
  }

  /**
   * An ArrayList prints on one line, so this indenting only changes the output when an element's
   * own text contains line breaks.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class UserUserGroupUserSubgroupsPostParams {\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "    description: " + toIndentedString(description) + "\n" +
        "    userIds: " + toIndentedString(userIds) + "\n" +
        "    cameraUids: " + toIndentedString(cameraUids) + "\n" +
        "    cameraGroupIds: " + toIndentedString(cameraGroupIds) + "\n" +
        "}";
  }
}
