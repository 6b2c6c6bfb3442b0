/*
 * Gson-mapped response holding a status, a list of UserSession objects and a maximum session
 * count. The sessions list is either created on the first addSessionsItem call or replaced whole
 * through the setter or the chaining method. equals, hashCode and toString all cover the three
 * fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserUserGroupUserSessionsResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("sessions")
  private List<UserSession> sessions = null;

  /**
   * Carried independently of sessions: setting this value neither trims nor checks the size of the
   * list.
   */
  @SerializedName("max_sessions")
  private Integer maxSessions = null;

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserUserGroupUserSessionsResponse status(String status) {
    this.status = status;
    return this;
  }

  public List<UserSession> getSessions() {
    return sessions;
  }

  public void setSessions(List<UserSession> sessions) {
    this.sessions = sessions;
  }

  public UserUserGroupUserSessionsResponse sessions(List<UserSession> sessions) {
    this.sessions = sessions;
    return this;
  }

  /**
   * For example, calling this twice on a fresh object, first with session a and then with session
   * b, leaves a two-element ArrayList [a, b] in call order.
   */
  public UserUserGroupUserSessionsResponse addSessionsItem(UserSession sessionsItem) {
    if (this.sessions == null) {
      this.sessions = new ArrayList<UserSession>();
    }
    this.sessions.add(sessionsItem);
    return this;
  }

  public Integer getMaxSessions() {
    return maxSessions;
  }

  public void setMaxSessions(Integer maxSessions) {
    this.maxSessions = maxSessions;
  }

  public UserUserGroupUserSessionsResponse maxSessions(Integer maxSessions) {
    this.maxSessions = maxSessions;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || UserUserGroupUserSessionsResponse.class != o.getClass()) {
      return false;
    }
    UserUserGroupUserSessionsResponse userUserGroupUserSessionsResponse = (UserUserGroupUserSessionsResponse) o;
    // Order matters within sessions, because List equality compares the elements position by
    // position.
    return Objects.equals(this.status, userUserGroupUserSessionsResponse.status) &&
        Objects.equals(this.sessions, userUserGroupUserSessionsResponse.sessions) &&
        Objects.equals(this.maxSessions, userUserGroupUserSessionsResponse.maxSessions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(status, sessions, maxSessions);
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    // Prints the sessions list through toIndentedString, so line breaks inside each session's own
    // text gain four spaces of indentation.
    return "class UserUserGroupUserSessionsResponse {\n" +
        "    status: " + toIndentedString(status) + "\n" +
        "    sessions: " + toIndentedString(sessions) + "\n" +
        "    maxSessions: " + toIndentedString(maxSessions) + "\n" +
        "}";
  }
}
