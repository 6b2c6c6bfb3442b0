/*
 * Gson-mapped wrapper around a single intercode value of unspecified shape, with fluent and plain
 * accessors and value-based equals, hashCode and toString.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class CommonTemporaryCodeData implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a map for an
   * object or a list for an array. Callers must check the type before use.
   */
  @SerializedName("intercode")
  private Object intercode = null;

  public CommonTemporaryCodeData intercode(Object intercode) {
    this.intercode = intercode;
    return this;
  }


  public Object getIntercode() {
    return intercode;
  }

  public void setIntercode(Object intercode) {
    this.intercode = intercode;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommonTemporaryCodeData commonTemporaryCodeData = (CommonTemporaryCodeData) o;
    // Equality delegates to the held value's equals, so two maps with the same entries compare
    // equal.
    return Objects.equals(this.intercode, commonTemporaryCodeData.intercode);
  }

  @Override
  public int hashCode() {
    return Objects.hash(intercode);
  }

  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class CommonTemporaryCodeData {\n" +
        "    intercode: " + toIndentedString(intercode) + "\n" +
        "}";
  }

}
