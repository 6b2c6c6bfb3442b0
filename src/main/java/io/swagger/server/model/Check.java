/*
 * Wraps a single nullable Boolean flag that Gson maps to the can_attach_rose_camera JSON key, with
 * a getter, a setter, a chaining method and value-based equals, hashCode and toString.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Check
 */
public class Check implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("can_attach_rose_camera")
  private Boolean canAttachRoseCamera = null;

  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  /**
   * Get canAttachRoseCamera
   * @return canAttachRoseCamera
  **/
  


  public Boolean isCanAttachRoseCamera() {
    // Returns null when the key was absent from JSON; unboxing that null into a boolean throws
    // NullPointerException.
    return canAttachRoseCamera;
  }

  public void setCanAttachRoseCamera(Boolean canAttachRoseCamera) {
    this.canAttachRoseCamera = canAttachRoseCamera;
  }

  public Check canAttachRoseCamera(Boolean canAttachRoseCamera) {
    this.canAttachRoseCamera = canAttachRoseCamera;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || Check.class != o.getClass()) {
      return false;
    }
    Check check = (Check) o;
    // Two instances are equal when both flags are null or both hold the same Boolean value; null
    // and false count as different.
    return Objects.equals(this.canAttachRoseCamera, check.canAttachRoseCamera);
  }

  @Override
  public int hashCode() {
    return Objects.hash(canAttachRoseCamera);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class Check {\n");
    
    builder.append("    canAttachRoseCamera: ").append(toIndentedString(canAttachRoseCamera)).append("\n");
    builder.append("}");
    return builder.toString();
  }
}
