/*
 * Describes a payment whose amount and date are kept as raw strings and whose state is limited to
 * four named values, all mapped to JSON keys by Gson. The nested StateEnum carries its own Gson
 * adapter, so the state travels as its lowercase text rather than the constant name. Unrecognized
 * text becomes a null state instead of an error. equals, hashCode and toString cover amount, date
 * and state.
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

/**
 * CamerasPayment
 */
public class CamerasPayment implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Kept as text, so no number parsing, rounding or currency handling happens here.
   */
  @SerializedName("amount")
  private String amount = null;

  @SerializedName("date")
  private String date = null;

  @SerializedName("state")
  private StateEnum state = null;

  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  /**
   * Get amount
   * @return amount
  **/
  

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public CamerasPayment amount(String amount) {
    this.amount = amount;
    return this;
  }

  /**
   * Get date
   * @return date
  **/
  

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public CamerasPayment date(String date) {
    this.date = date;
    return this;
  }

  /**
   * Get state
   * @return state
  **/
  

  public StateEnum getState() {
    return state;
  }

  public void setState(StateEnum state) {
    this.state = state;
  }

  public CamerasPayment state(StateEnum state) {
    this.state = state;
    return this;
  }

  /**
   * Gets or Sets state
   */
  @JsonAdapter(StateEnum.Adapter.class)
  public enum StateEnum {
    UNPAID("unpaid"),
    PAID("paid"),
    FULFILLED("fulfilled"),
    CANCELLED("cancelled");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    /**
     * Walks the constants in declaration order and returns the first whose value exactly equals
     * the text. Matching is case-sensitive, so "paid" gives PAID, while "PAID" or null gives null.
     */
    public static StateEnum fromValue(String text) {
      for (StateEnum b : StateEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
    
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static class Adapter extends TypeAdapter<StateEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final StateEnum enumeration) throws IOException {
        // Writes the lowercase value; for example PAID becomes the JSON string "paid", which read
        // turns back into PAID.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public StateEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number token and returns it as text; that text matches no
        // constant, so the state comes back null.
        String value = jsonReader.nextString();
        return StateEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || CamerasPayment.class != o.getClass()) {
      return false;
    }
    CamerasPayment camerasPayment = (CamerasPayment) o;
    return Objects.equals(this.amount, camerasPayment.amount) && Objects.equals(this.date, camerasPayment.date)
            && Objects.equals(this.state, camerasPayment.state);
  }

  @Override
  public int hashCode() {
    return Objects.hash(amount, date, state);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class CamerasPayment {\n");
    
    builder.append("    amount: ").append(toIndentedString(amount)).append("\n");
    builder.append("    date: ").append(toIndentedString(date)).append("\n");
    // The enum's toString returns its value, so this line prints text such as cancelled rather
    // than the constant name CANCELLED.
    builder.append("    state: ").append(toIndentedString(state)).append("\n");
    builder.append("}");
    return builder.toString();
  }
}
