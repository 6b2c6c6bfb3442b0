/*
 * Models the JSON reply of an admin-user creation call: a status of "ok" or "error" plus an
 * admin_user object, both read and written by Gson. The nested StatusEnum carries its own
 * TypeAdapter, so status is sent as its lowercase text rather than the constant name. The getters,
 * setters and chained status/adminUser methods all touch the two fields that equals, hashCode and
 * toString compare and print.
 */
package io.swagger.server.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

public class NopAdminUsersCreateResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonAdapter(StatusEnum.Adapter.class)
  public enum StatusEnum {
    OK("ok"),
    ERROR("error");

    private String value;

    StatusEnum(String v) { value = v; }
    
    public String getValue() { return value; }

    /**
     * Scans the constants in declaration order and compares their text exactly, so "ok" gives OK,
     * but "OK" or an unknown string returns null instead of throwing.
     */
    public static StatusEnum fromValue(String v) {
      for(StatusEnum b : StatusEnum.values()) {
               if(String.valueOf(b.value).equals(v)) { return b; }
            }
      return null;
     }

    @Override public String toString() { return String.valueOf(value); }

    
    public static class Adapter extends TypeAdapter< StatusEnum > {
      
      /**
       * Reads the next token with nextString and maps it through fromValue, so an unrecognised
       * status string is deserialised as a null status.
       */
      @Override
      public StatusEnum read(JsonReader reader)
        throws IOException { return StatusEnum.fromValue(String.valueOf(reader.nextString())); }

      /**
       * Writes the constant's text, so ERROR becomes "error"; the argument is dereferenced
       * directly, so it must not be null here.
       */
      @Override
      public void write(JsonWriter writer, StatusEnum enumeration)
      throws IOException { writer.value(enumeration.getValue()); }
    }
  }    
  @SerializedName("status")
  private StatusEnum status = null;
  @SerializedName("admin_user")
  private AdminUser adminUser = null;

   public StatusEnum getStatus() {
    return status;
  }
   public AdminUser getAdminUser() {
    return adminUser;
  }

   public void setStatus(StatusEnum status) {
    this.status = status;
  }
   public void setAdminUser(AdminUser adminUser) {
    this.adminUser = adminUser;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The exact class comparison means a subclass instance never equals this one; both fields are
    // then compared null-safely.
    if ((o == null) || (NopAdminUsersCreateResponse.class != o.getClass())) {
      return false;
    }
    NopAdminUsersCreateResponse nopAdminUsersCreateResponse = (NopAdminUsersCreateResponse) o;
    return
    (
     (Objects.equals(status, nopAdminUsersCreateResponse.status)) &&
     (Objects.equals(adminUser, nopAdminUsersCreateResponse.adminUser))) &&
    true;
  }

  @Override
  public int hashCode() {
    return Objects.hash ( status , adminUser );
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NopAdminUsersCreateResponse {\n");
    
    sb.append("    status: ").append(toIndentedString(status)).append("\n"); 
    sb.append("    adminUser: ").append(toIndentedString(adminUser)).append("\n"); 
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private java.lang.String toIndentedString (java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so the multi-line text of a nested admin user sits
    // under its label; a status always prints on one line.
    return o.toString().replace("\n", "\n    ");
  }
  
  public NopAdminUsersCreateResponse status (StatusEnum status) {
    this.status = status;
    return this;
  }
  
  public NopAdminUsersCreateResponse adminUser (AdminUser adminUser) {
    this.adminUser = adminUser;
    return this;
  }
  

}
