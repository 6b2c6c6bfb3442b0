/*
 * Wraps a status string and a list of UserTariffPlan objects as a Gson-mapped response body. It
 * uses the same getter, setter, chaining, equality and printing pattern as the other model classes
 * here. The list starts null and is only created when the first item is added.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserTariffPlansIndexResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("tariff_plans")
  private List<UserTariffPlan> tariffPlans = null;

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserTariffPlansIndexResponse status(String status) {
    this.status = status;
    return this;
  }

  public List<UserTariffPlan> getTariffPlans() {
    return tariffPlans;
  }

  public void setTariffPlans(List<UserTariffPlan> tariffPlans) {
    this.tariffPlans = tariffPlans;
  }

  public UserTariffPlansIndexResponse tariffPlans(List<UserTariffPlan> tariffPlans) {
    this.tariffPlans = tariffPlans;
    return this;
  }

  /**
   * Creates an ArrayList on the first call, so on a fresh object this gives a one-element list.
   * When a list was passed in through the setter, the item is appended to that caller's list
   * itself.
   */
  public UserTariffPlansIndexResponse addTariffPlansItem(UserTariffPlan tariffPlansItem) {
    if (this.tariffPlans == null) {
      this.tariffPlans = new ArrayList<UserTariffPlan>();
    }
    this.tariffPlans.add(tariffPlansItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || UserTariffPlansIndexResponse.class != o.getClass()) {
      return false;
    }
    UserTariffPlansIndexResponse userTariffPlansIndexResponse = (UserTariffPlansIndexResponse) o;
    // Lists compare element by element in order, so the same plans in another order make two
    // responses unequal; a null list and an empty list also differ.
    return Objects.equals(this.status, userTariffPlansIndexResponse.status) &&
        Objects.equals(this.tariffPlans, userTariffPlansIndexResponse.tariffPlans);
  }

  @Override
  public int hashCode() {
    return Objects.hash(status, tariffPlans);
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class UserTariffPlansIndexResponse {\n" +
        "    status: " + toIndentedString(status) + "\n" +
        "    tariffPlans: " + toIndentedString(tariffPlans) + "\n" +
        "}";
  }
}
