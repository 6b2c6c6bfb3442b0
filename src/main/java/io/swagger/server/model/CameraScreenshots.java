/*
 * Holds three optional string templates that Gson reads from and writes to JSON under snake_case
 * keys, with a getter, a setter and a chaining method per field. Equality, hashing and the text
 * form all use the same three fields, so two instances built from identical JSON compare equal and
 * hash alike. Every field starts null, and nothing here checks or fills in the template text.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * CameraScreenshots
 */
public class CameraScreenshots implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Gson uses this key instead of the Java field name, so renaming the field leaves the JSON
   * unchanged, but editing the key does not.
   */
  @SerializedName("url_template")
  private String urlTemplate = null;

  @SerializedName("smart_url_template")
  private String smartUrlTemplate = null;

  @SerializedName("precise_url_template")
  private String preciseUrlTemplate = null;

  /**
   * Returns "null" for a null value; otherwise it puts four spaces after each newline, so a
   * multi-line value stays indented under its label in toString.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  /**
   * Get preciseUrlTemplate
   * @return preciseUrlTemplate
  **/
  

    public String getPreciseUrlTemplate() {
    return preciseUrlTemplate;
  }

  /**
   * Get smartUrlTemplate
   * @return smartUrlTemplate
  **/
  

  public String getSmartUrlTemplate() {
    return smartUrlTemplate;
  }

  /**
   * Get urlTemplate
   * @return urlTemplate
  **/
  

  public String getUrlTemplate() {
    return urlTemplate;
  }

  public CameraScreenshots preciseUrlTemplate(String preciseUrlTemplate) {
    this.preciseUrlTemplate = preciseUrlTemplate;
    return this;
  }

  public void setPreciseUrlTemplate(String preciseUrlTemplate) {
    this.preciseUrlTemplate = preciseUrlTemplate;
  }

  public void setSmartUrlTemplate(String smartUrlTemplate) {
    this.smartUrlTemplate = smartUrlTemplate;
  }

  public void setUrlTemplate(String urlTemplate) {
    this.urlTemplate = urlTemplate;
  }

  public CameraScreenshots smartUrlTemplate(String smartUrlTemplate) {
    this.smartUrlTemplate = smartUrlTemplate;
    return this;
  }

  public CameraScreenshots urlTemplate(String urlTemplate) {
    this.urlTemplate = urlTemplate;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares against the literal class rather than using instanceof, so an object whose runtime
    // class is a subclass is unequal unless it is this same reference.
    if (o == null || CameraScreenshots.class != o.getClass()) {
      return false;
    }
    CameraScreenshots cameraScreenshots = (CameraScreenshots) o;
    return Objects.equals(this.urlTemplate, cameraScreenshots.urlTemplate)
            && Objects.equals(this.smartUrlTemplate, cameraScreenshots.smartUrlTemplate)
            && Objects.equals(this.preciseUrlTemplate, cameraScreenshots.preciseUrlTemplate);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal instances get equal hash codes;
    // changing one field list without the other breaks hash-based collections.
    return Objects.hash(urlTemplate, smartUrlTemplate, preciseUrlTemplate);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class CameraScreenshots {\n");
    
    builder.append("    urlTemplate: ").append(toIndentedString(urlTemplate)).append("\n");
    builder.append("    smartUrlTemplate: ").append(toIndentedString(smartUrlTemplate)).append("\n");
    builder.append("    preciseUrlTemplate: ").append(toIndentedString(preciseUrlTemplate)).append("\n");
    builder.append("}");
    return builder.toString();
  }
}
