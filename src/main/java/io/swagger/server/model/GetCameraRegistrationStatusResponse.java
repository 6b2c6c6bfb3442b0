/*
 * Wraps a registration status string and an optional CameraRegistration, mapped by Gson to
 * "status" and "registration". Fluent methods and setters write the same two fields. Equality and
 * hashing delegate to CameraRegistration's own equals and hashCode for the nested part.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GetCameraRegistrationStatusResponse  implements Serializable {
    private static final long serialVersionUID = 1L;
  @SerializedName("status")
  private String status = null;

  /**
   * Stays null until set or until the JSON supplies it; the status field is independent and can be
   * set without it.
   */
  @SerializedName("registration")
  private CameraRegistration registration = null;

  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  public GetCameraRegistrationStatusResponse status(String status) {
    this.status = status;
    return this;
  }

   
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  
  public GetCameraRegistrationStatusResponse registration(CameraRegistration registration) {
    this.registration = registration;
    return this;
  }

   
  public CameraRegistration getRegistration() {
    return registration;
  }

  public void setRegistration(CameraRegistration registration) {
    this.registration = registration;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || GetCameraRegistrationStatusResponse.class != o.getClass()) {
      return false;
    }
    GetCameraRegistrationStatusResponse getCameraRegistrationStatusResponse = (GetCameraRegistrationStatusResponse) o;
    // Matches only when both status strings are equal and both registrations are equal by
    // CameraRegistration.equals, or both are null.
    return Objects.equals(this.status, getCameraRegistrationStatusResponse.status) &&
        Objects.equals(this.registration, getCameraRegistrationStatusResponse.registration);
  }

  @Override
  public int hashCode() {
    // Combines the status string's hash with CameraRegistration.hashCode, which keeps equal
    // responses on equal hashes as long as that class pairs its equals and hashCode.
    return Objects.hash(status, registration);
  }

  

  @Override
  public String toString() {
    // The nested registration prints its own text, with every line after its first shifted right
    // four spaces by toIndentedString.
    return  "class GetCameraRegistrationStatusResponse {\n" +
            "    status: " + toIndentedString(status) + "\n" +
            "    registration: " + toIndentedString(registration) + "\n" +
            "}";
  }

}
