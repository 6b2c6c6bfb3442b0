/*
 * Models the JSON reply of an admin-user lookup: a status of "ok" or "error" and an admin_user
 * object of type AdminUser1, exchanged through Gson. Status uses the nested enum's own
 * TypeAdapter, so on the wire it is the lowercase text, not the constant name. The plain setters
 * and the chained status/adminUser methods write the same two fields that equals, hashCode and
 * toString read.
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

public class NopAdminUsersGetResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonAdapter(StatusEnum.Adapter.class)
  public enum StatusEnum {
    OK("ok"),
    ERROR("error");

    private String value;

    StatusEnum(String v) { value = v; }
    
    public String getValue() { return value; }

    /**
     * Returns the first constant whose text equals v exactly; any other input, including a
     * different case or null, yields null.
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
       * An unknown status text does not raise an error here; it turns into a null status through
       * fromValue.
       */
      @Override
      public StatusEnum read(JsonReader reader)
        throws IOException { return StatusEnum.fromValue(String.valueOf(reader.nextString())); }

      /**
       * Emits getValue(), so OK is written as "ok"; a null constant would fail on the getValue
       * call, so callers pass a real constant.
       */
      @Override
      public void write(JsonWriter writer, StatusEnum enumeration)
      throws IOException { writer.value(enumeration.getValue()); }
    }
  }    
  @SerializedName("status")
  private StatusEnum status = null;
  @SerializedName("admin_user")
  private AdminUser1 adminUser = null;

   public StatusEnum getStatus() {
    return status;
  }
   public AdminUser1 getAdminUser() {
    return adminUser;
  }

   public void setStatus(StatusEnum status) {
    this.status = status;
  }
   public void setAdminUser(AdminUser1 adminUser) {
    this.adminUser = adminUser;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Only an object of exactly this class can match, after which status and adminUser are each
    // compared with Objects.equals.
    if ((o == null) || (NopAdminUsersGetResponse.class != o.getClass())) {
      return false;
    }
    NopAdminUsersGetResponse nopAdminUsersGetResponse = (NopAdminUsersGetResponse) o;
    return
    (
     (Objects.equals(status, nopAdminUsersGetResponse.status)) &&
     (Objects.equals(adminUser, nopAdminUsersGetResponse.adminUser))) &&
    true;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, so equal responses hash alike.
    return Objects.hash ( status , adminUser );
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NopAdminUsersGetResponse {\n");
    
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
    return o.toString().replace("\n", "\n    ");
  }
  
  public NopAdminUsersGetResponse status (StatusEnum status) {
    this.status = status;
    return this;
  }
  
  public NopAdminUsersGetResponse adminUser (AdminUser1 adminUser) {
    this.adminUser = adminUser;
    return this;
  }
  

}
