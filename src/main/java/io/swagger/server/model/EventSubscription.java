/*
 * Holds a subscription's numeric id and its callback point string, mapped by Gson to "id" and
 * "callback_point". Fluent methods return this for chaining, and equals, hashCode and toString
 * cover both fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class EventSubscription  implements Serializable {
    private static final long serialVersionUID = 1L;
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("callback_point")
  private String callbackPoint = null;

  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  public EventSubscription callbackPoint(String callbackPoint) {
    this.callbackPoint = callbackPoint;
    return this;
  }

   
  public String getCallbackPoint() {
    return callbackPoint;
  }

  public void setCallbackPoint(String callbackPoint) {
    this.callbackPoint = callbackPoint;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || EventSubscription.class != o.getClass()) {
      return false;
    }
    EventSubscription eventSubscription = (EventSubscription) o;
    // Both id and callbackPoint must match; the string comparison is exact and case-sensitive, so
    // differing only in letter case makes the objects unequal.
    return Objects.equals(this.id, eventSubscription.id) &&
        Objects.equals(this.callbackPoint, eventSubscription.callbackPoint);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals, so equal subscriptions always share a hash code.
    return Objects.hash(id, callbackPoint);
  }


  public EventSubscription id(Integer id) {
    this.id = id;
    return this;
  }

   
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  @Override
  public String toString() {
    // An unset field prints as "null".
    return  "class EventSubscription {\n" +
            "    id: " + toIndentedString(id) + "\n" +
            "    callbackPoint: " + toIndentedString(callbackPoint) + "\n" +
            "}";
  }

}
