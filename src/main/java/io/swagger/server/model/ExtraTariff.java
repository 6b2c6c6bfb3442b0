/*
 * Describes an extra tariff entry with id, slug, title, price, a VAT flag and a reseller id, each
 * nullable and mapped by Gson to its JSON key. Every field has a fluent method returning this and
 * a plain setter that write the same value. equals, hashCode and toString all walk the six fields
 * in declaration order.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ExtraTariff  implements Serializable {
    private static final long serialVersionUID = 1L;
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("slug")
  private String slug = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Kept as a String, so comparisons are textual: "10.0" and "10.00" are unequal under equals.
   */
  @SerializedName("price")
  private String price = null;

  /**
   * A Boolean rather than a primitive, so an absent JSON value stays null rather than becoming
   * false.
   */
  @SerializedName("vat_included")
  private Boolean vatIncluded = null;

  @SerializedName("reseller_id")
  private Integer resellerId = null;

  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  public ExtraTariff id(Integer id) {
    this.id = id;
    return this;
  }

   
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  
  public ExtraTariff slug(String slug) {
    this.slug = slug;
    return this;
  }

   
  public String getSlug() {
    return slug;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  
  public ExtraTariff title(String title) {
    this.title = title;
    return this;
  }

   
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  
  public ExtraTariff price(String price) {
    this.price = price;
    return this;
  }

   
  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  
  public ExtraTariff vatIncluded(Boolean vatIncluded) {
    this.vatIncluded = vatIncluded;
    return this;
  }

   
  /**
   * May return null, and unboxing it straight into a boolean throws NullPointerException.
   */
  public Boolean isVatIncluded() {
    return vatIncluded;
  }

  public void setVatIncluded(Boolean vatIncluded) {
    this.vatIncluded = vatIncluded;
  }

  
  public ExtraTariff resellerId(Integer resellerId) {
    this.resellerId = resellerId;
    return this;
  }

   
  public Integer getResellerId() {
    return resellerId;
  }

  public void setResellerId(Integer resellerId) {
    this.resellerId = resellerId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || ExtraTariff.class != o.getClass()) {
      return false;
    }
    ExtraTariff extraTariff = (ExtraTariff) o;
    // Every one of the six fields must match; evaluation stops at the first mismatch, and a null
    // matches only another null.
    return Objects.equals(this.id, extraTariff.id) &&
        Objects.equals(this.slug, extraTariff.slug) &&
        Objects.equals(this.title, extraTariff.title) &&
        Objects.equals(this.price, extraTariff.price) &&
        Objects.equals(this.vatIncluded, extraTariff.vatIncluded) &&
        Objects.equals(this.resellerId, extraTariff.resellerId);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so two tariffs that differ only in resellerId
    // still get different inputs to the hash.
    return Objects.hash(id, slug, title, price, vatIncluded, resellerId);
  }

  

  @Override
  public String toString() {
    // Each field is printed on its own line via toIndentedString, in declaration order.
    return  "class ExtraTariff {\n" +
            "    id: " + toIndentedString(id) + "\n" +
            "    slug: " + toIndentedString(slug) + "\n" +
            "    title: " + toIndentedString(title) + "\n" +
            "    price: " + toIndentedString(price) + "\n" +
            "    vatIncluded: " + toIndentedString(vatIncluded) + "\n" +
            "    resellerId: " + toIndentedString(resellerId) + "\n" +
            "}";
  }

}
