/*
 * Groups the report data for one user group: its id and four lists of tariff plans, tariff plan
 * details, extra tariffs and SMS packages, mapped to JSON by Gson. Each list starts null. It is
 * either replaced whole by its setter or fluent method, or grown one element at a time by its
 * add…Item method, which creates an ArrayList on first use. equals and hashCode cover all five
 * fields, so two rows match only when every list holds equal elements in the same order.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NopReportRow implements Serializable {

  private static final long serialVersionUID = 1L;
  @SerializedName("user_group_id")
  private Integer userGroupId = null;
  /**
   * A list left null is distinct from an empty list: equals treats them as different, and toString
   * prints null for the first and [] for the second.
   */
  @SerializedName("tariff_plans")
  private List<NopReportTariffPlan> tariffPlans = null;
  @SerializedName("tariff_plan_details")
  private List<NopReportTariffPlanDetails> tariffPlanDetails = null;
  @SerializedName("extra_tariffs")
  private List<NopReportExtraTariff> extraTariffs = null;
  @SerializedName("sms_packages")
  private List<NopReportSmsPackage> smsPackages = null;
  
  public Integer getUserGroupId ( ) {
    return userGroupId;
  }
  public List<NopReportTariffPlan> getTariffPlans ( ) {
    return tariffPlans;
  }
  public List<NopReportTariffPlanDetails> getTariffPlanDetails ( ) {
    return tariffPlanDetails;
  }
  public List<NopReportExtraTariff> getExtraTariffs ( ) {
    return extraTariffs;
  }
  public List<NopReportSmsPackage> getSmsPackages ( ) {
    return smsPackages;
  }
  public void setUserGroupId (Integer userGroupId) {
    this.userGroupId = userGroupId;
  }
  public void setTariffPlans (List<NopReportTariffPlan> tariffPlans) {
    this.tariffPlans = tariffPlans;
  }
  public void setTariffPlanDetails (List<NopReportTariffPlanDetails> tariffPlanDetails) {
    this.tariffPlanDetails = tariffPlanDetails;
  }
  public void setExtraTariffs (List<NopReportExtraTariff> extraTariffs) {
    this.extraTariffs = extraTariffs;
  }
  public void setSmsPackages (List<NopReportSmsPackage> smsPackages) {
    this.smsPackages = smsPackages;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (NopReportRow.class != o.getClass())) {
      return false;
    }
    NopReportRow nopReportRow = (NopReportRow) o;
    // List equality goes element by element in order, so the same plans in another order make the
    // rows unequal.
    return
    (
     (Objects.equals(userGroupId, nopReportRow.userGroupId)) &&
     (Objects.equals(tariffPlans, nopReportRow.tariffPlans)) &&
     (Objects.equals(tariffPlanDetails, nopReportRow.tariffPlanDetails)) &&
     (Objects.equals(extraTariffs, nopReportRow.extraTariffs)) &&
     (Objects.equals(smsPackages, nopReportRow.smsPackages))) &&
    true;
  }

  @Override
  public int hashCode() {
    return Objects.hash ( userGroupId , tariffPlans , tariffPlanDetails , extraTariffs , smsPackages );
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NopReportRow {\n");
    
    sb.append("    userGroupId: ").append(toIndentedString(userGroupId)).append("\n"); 
    // A list prints through its own toString, and the multi-line text of each element is shifted
    // four spaces by toIndentedString.
    sb.append("    tariffPlans: ").append(toIndentedString(tariffPlans)).append("\n"); 
    sb.append("    tariffPlanDetails: ").append(toIndentedString(tariffPlanDetails)).append("\n"); 
    sb.append("    extraTariffs: ").append(toIndentedString(extraTariffs)).append("\n"); 
    sb.append("    smsPackages: ").append(toIndentedString(smsPackages)).append("\n"); 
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
  
  public NopReportRow userGroupId (Integer userGroupId) {
    this.userGroupId = userGroupId;
    return this;
  }
  
  /**
   * Stores the caller's list itself, not a copy, so later add…Item calls and outside changes to
   * that list affect each other.
   */
  public NopReportRow tariffPlans (List<NopReportTariffPlan> tariffPlans) {
    this.tariffPlans = tariffPlans;
    return this;
  }
  
  /**
   * Creates the list only while it is still null; for example, two calls on a fresh row leave
   * tariffPlans as a two-element ArrayList. If a fixed-size or unmodifiable list was set before,
   * add throws.
   */
  public NopReportRow addTariffPlansItem (NopReportTariffPlan tariffPlansItem) {
    if (this.tariffPlans == null) {
      this.tariffPlans = new ArrayList<NopReportTariffPlan>();
    }
    this.tariffPlans.add(tariffPlansItem);
    return this;
  }
  
  public NopReportRow tariffPlanDetails (List<NopReportTariffPlanDetails> tariffPlanDetails) {
    this.tariffPlanDetails = tariffPlanDetails;
    return this;
  }
  
  /**
   * Uses the same lazy creation as for tariff plans; a null argument is stored as a null element
   * rather than rejected.
   */
  public NopReportRow addTariffPlanDetailsItem (NopReportTariffPlanDetails tariffPlanDetailsItem) {
    if (this.tariffPlanDetails == null) {
      this.tariffPlanDetails = new ArrayList<NopReportTariffPlanDetails>();
    }
    this.tariffPlanDetails.add(tariffPlanDetailsItem);
    return this;
  }
  
  public NopReportRow extraTariffs (List<NopReportExtraTariff> extraTariffs) {
    this.extraTariffs = extraTariffs;
    return this;
  }
  
  /**
   * Appends in call order, which is the order equals and toString later see.
   */
  public NopReportRow addExtraTariffsItem (NopReportExtraTariff extraTariffsItem) {
    if (this.extraTariffs == null) {
      this.extraTariffs = new ArrayList<NopReportExtraTariff>();
    }
    this.extraTariffs.add(extraTariffsItem);
    return this;
  }
  
  public NopReportRow smsPackages (List<NopReportSmsPackage> smsPackages) {
    this.smsPackages = smsPackages;
    return this;
  }
  
  /**
   * Like the other add methods, returns this so several items can be chained in one expression.
   */
  public NopReportRow addSmsPackagesItem (NopReportSmsPackage smsPackagesItem) {
    if (this.smsPackages == null) {
      this.smsPackages = new ArrayList<NopReportSmsPackage>();
    }
    this.smsPackages.add(smsPackagesItem);
    return this;
  }
  

}
