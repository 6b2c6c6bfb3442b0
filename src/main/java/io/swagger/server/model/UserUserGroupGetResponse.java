/*
 * Gson-mapped response for one user group: a status, the UserGroup itself, its owner as a
 * MiniUser, and two lists of members and subgroups. Each field has a getter, a setter and a
 * chaining method. The two lists also have add methods that create the list on demand. equals,
 * hashCode and toString cover all five fields, and toString nests the text of contained objects
 * with extra indentation.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserUserGroupGetResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("user_group")
  private UserGroup userGroup = null;

  @SerializedName("owner")
  private MiniUser owner = null;

  /**
   * Null means the key was absent or the list was never set; equals treats null as different from
   * an empty list.
   */
  @SerializedName("users")
  private List<UserGroupUser> users = null;

  @SerializedName("user_subgroups")
  private List<UserGroupUserSubgroup> userSubgroups = null;

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserUserGroupGetResponse status(String status) {
    this.status = status;
    return this;
  }

  public UserGroup getUserGroup() {
    return userGroup;
  }

  public void setUserGroup(UserGroup userGroup) {
    this.userGroup = userGroup;
  }

  public UserUserGroupGetResponse userGroup(UserGroup userGroup) {
    this.userGroup = userGroup;
    return this;
  }

  public MiniUser getOwner() {
    return owner;
  }

  public void setOwner(MiniUser owner) {
    this.owner = owner;
  }

  public UserUserGroupGetResponse owner(MiniUser owner) {
    this.owner = owner;
    return this;
  }

  public List<UserGroupUser> getUsers() {
    return users;
  }

  /**
   * Stores the given reference without copying, so later changes the caller makes to that list
   * show up here and in equals.
   */
  public void setUsers(List<UserGroupUser> users) {
    this.users = users;
  }

  public UserUserGroupGetResponse users(List<UserGroupUser> users) {
    this.users = users;
    return this;
  }

  /**
   * Creates the list on the first call, then appends; null items are accepted and stored as they
   * are.
   */
  public UserUserGroupGetResponse addUsersItem(UserGroupUser usersItem) {
    if (this.users == null) {
      this.users = new ArrayList<UserGroupUser>();
    }
    this.users.add(usersItem);
    return this;
  }

  public List<UserGroupUserSubgroup> getUserSubgroups() {
    return userSubgroups;
  }

  public void setUserSubgroups(List<UserGroupUserSubgroup> userSubgroups) {
    this.userSubgroups = userSubgroups;
  }

  public UserUserGroupGetResponse userSubgroups(List<UserGroupUserSubgroup> userSubgroups) {
    this.userSubgroups = userSubgroups;
    return this;
  }

  /**
   * Same lazy creation as addUsersItem, applied to the subgroup list; the two lists never share
   * storage.
   */
  public UserUserGroupGetResponse addUserSubgroupsItem(UserGroupUserSubgroup userSubgroupsItem) {
    if (this.userSubgroups == null) {
      this.userSubgroups = new ArrayList<UserGroupUserSubgroup>();
    }
    this.userSubgroups.add(userSubgroupsItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || UserUserGroupGetResponse.class != o.getClass()) {
      return false;
    }
    UserUserGroupGetResponse userUserGroupGetResponse = (UserUserGroupGetResponse) o;
    return Objects.equals(this.status, userUserGroupGetResponse.status) &&
        Objects.equals(this.userGroup, userUserGroupGetResponse.userGroup) &&
        Objects.equals(this.owner, userUserGroupGetResponse.owner) &&
        Objects.equals(this.users, userUserGroupGetResponse.users) &&
        Objects.equals(this.userSubgroups, userUserGroupGetResponse.userSubgroups);
  }

  @Override
  public int hashCode() {
    // Combines the same five fields that equals compares, keeping hashes consistent with equality.
    return Objects.hash(status, userGroup, owner, users, userSubgroups);
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    // Each contained object's multi-line toString is indented one extra level by toIndentedString,
    // so the result reads as nested blocks.
    return "class UserUserGroupGetResponse {\n" +
        "    status: " + toIndentedString(status) + "\n" +
        "    userGroup: " + toIndentedString(userGroup) + "\n" +
        "    owner: " + toIndentedString(owner) + "\n" +
        "    users: " + toIndentedString(users) + "\n" +
        "    userSubgroups: " + toIndentedString(userSubgroups) + "\n" +
        "}";
  }
}
