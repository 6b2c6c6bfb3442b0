/*
 * Holds the two inputs for creating a bookmark from another record: a numeric id and a kind chosen
 * from three fixed JSON strings, which Gson maps through the field annotations. Fields can be
 * filled by chained calls such as new UserBookmarksCreateFromParams().id(5L).type(TypeEnum.EVENT),
 * or by the void setters. Both fields start as null and nothing here checks them. The nested enum
 * carries its own Gson adapter, so the kind travels as its lowercase string rather than the
 * constant name.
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

public class UserBookmarksCreateFromParams implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private Long id = null;
    @SerializedName("type")
    private TypeEnum type = null;

    /**
     * Indents every line after the first by four spaces, so a nested multi-line toString lines up
     * under its field; a null value becomes the text "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals this one; two
        // objects with both fields null are equal, because Objects.equals treats two nulls as
        // equal.
        if (o == null || UserBookmarksCreateFromParams.class != o.getClass()) {
            return false;
        }
        UserBookmarksCreateFromParams userBookmarksCreateFromParams = (UserBookmarksCreateFromParams) o;
        return (!Objects.equals(this.id, userBookmarksCreateFromParams.id) || !Objects.equals(this.type, userBookmarksCreateFromParams.type)) ? false : true;
    }

    public Long getId() {
        return this.id;
    }

    public TypeEnum getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.type);
    }

    public UserBookmarksCreateFromParams id(Long id) {
        this.id = id;
        return this;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(TypeEnum typeEnum) {
        this.type = typeEnum;
    }

    @Override
    public String toString() {
        return "class UserBookmarksCreateFromParams {\n    id: " + toIndentedString(this.id) + "\n    type: " + toIndentedString(this.type) + "\n}";
    }

    public UserBookmarksCreateFromParams type(TypeEnum typeEnum) {
        this.type = typeEnum;
        return this;
    }

    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        ALARM_EVENT("alarm_event"),
        EVENT("event"),
        ESTORE_EVENT("estore_event");
        
        private String value;

        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public TypeEnum read(JsonReader jsonReader) throws IOException {
                // Reads the JSON string and looks it up with fromValue, so an unknown string such
                // as "Event" yields a null field instead of an exception.
                return TypeEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }

            @Override
            public void write(JsonWriter jsonWriter, TypeEnum typeEnum) throws IOException {
                jsonWriter.value(typeEnum.getValue());
            }
        }

        private TypeEnum(String str) {
            this.value = str;
        }

        /**
         * Scans the three constants in order and matches case-sensitively: "estore_event" returns
         * ESTORE_EVENT, while "ESTORE_EVENT" or a null argument finds no match and returns null.
         */
        public static TypeEnum fromValue(String str) {
            for (TypeEnum typeEnum : values()) {
                if (String.valueOf(typeEnum.value).equals(str)) {
                    return typeEnum;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }
    }
}
