/*
 * Gson-mapped request parameters with two optional session settings, a reset flag and a maximum
 * session count, each with a getter, a setter and a chaining method, plus value-based equals,
 * hashCode and toString.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserUserGroupSessionsParams implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Both fields stay null when their JSON keys are missing, so a reader can tell an omitted value
   * from false or 0.
   */
  @SerializedName("reset_max_sessions")
  private Boolean resetMaxSessions = null;

  @SerializedName("max_sessions")
  private Integer maxSessions = null;

  /**
   * Returns Boolean rather than boolean; unboxing a null result, as in an if condition, throws
   * NullPointerException.
   */
  public Boolean isResetMaxSessions() {
    return resetMaxSessions;
  }

  public void setResetMaxSessions(Boolean resetMaxSessions) {
    this.resetMaxSessions = resetMaxSessions;
  }

  public UserUserGroupSessionsParams resetMaxSessions(Boolean resetMaxSessions) {
    this.resetMaxSessions = resetMaxSessions;
    return this;
  }

  public Integer getMaxSessions() {
    return maxSessions;
  }

  public void setMaxSessions(Integer maxSessions) {
    this.maxSessions = maxSessions;
  }

  public UserUserGroupSessionsParams maxSessions(Integer maxSessions) {
    this.maxSessions = maxSessions;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || UserUserGroupSessionsParams.class != o.getClass()) {
      return false;
    }
    UserUserGroupSessionsParams userUserGroupSessionsParams = (UserUserGroupSessionsParams) o;
    // An instance with resetMaxSessions true and maxSessions null equals only another instance
    // holding the same pair, since null matches only null.
    return Objects.equals(this.resetMaxSessions, userUserGroupSessionsParams.resetMaxSessions) &&
        Objects.equals(this.maxSessions, userUserGroupSessionsParams.maxSessions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(resetMaxSessions, maxSessions);
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class UserUserGroupSessionsParams {\n" +
        "    resetMaxSessions: " + toIndentedString(resetMaxSessions) + "\n" +
        "    maxSessions: " + toIndentedString(maxSessions) + "\n" +
        "}";
  }
}
