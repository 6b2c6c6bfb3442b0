/*
 * Represents a feedback topic with an integer id and three strings, slug, source and topic, each
 * nullable and mapped by Gson to the same-named JSON keys. Fluent methods return this for
 * chaining, and setters write the same fields. Equality, hashing and the debug string cover all
 * four fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class FeedbackTopic  implements Serializable {
    private static final long serialVersionUID = 1L;
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("slug")
  private String slug = null;

  @SerializedName("source")
  private String source = null;

  @SerializedName("topic")
  private String topic = null;

  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  public FeedbackTopic id(Integer id) {
    this.id = id;
    return this;
  }

   
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  
  public FeedbackTopic slug(String slug) {
    this.slug = slug;
    return this;
  }

   
  public String getSlug() {
    return slug;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  
  public FeedbackTopic source(String source) {
    this.source = source;
    return this;
  }

   
  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  
  public FeedbackTopic topic(String topic) {
    this.topic = topic;
    return this;
  }

   
  public String getTopic() {
    return topic;
  }

  public void setTopic(String topic) {
    this.topic = topic;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || FeedbackTopic.class != o.getClass()) {
      return false;
    }
    FeedbackTopic feedbackTopic = (FeedbackTopic) o;
    // All four fields must match exactly, so the same slug under a different id is a different
    // topic.
    return Objects.equals(this.id, feedbackTopic.id) &&
        Objects.equals(this.slug, feedbackTopic.slug) &&
        Objects.equals(this.source, feedbackTopic.source) &&
        Objects.equals(this.topic, feedbackTopic.topic);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals; changing any of them after the object is stored as a
    // hash key makes it unreachable by lookup.
    return Objects.hash(id, slug, source, topic);
  }


  @Override
  public String toString() {
    // Produces one line per field, with "null" shown for unset values.
    return  "class FeedbackTopic {\n" +
            "    id: " + toIndentedString(id) + "\n" +
            "    slug: " + toIndentedString(slug) + "\n" +
            "    source: " + toIndentedString(source) + "\n" +
            "    topic: " + toIndentedString(topic) + "\n" +
            "}";
  }

}
