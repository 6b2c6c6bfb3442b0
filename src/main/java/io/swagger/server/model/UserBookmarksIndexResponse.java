/*
 * Holds a list reply for bookmarks: a status string plus the bookmarks under the "bookmarks" key,
 * both null until set. The list can be replaced whole through bookmarks or setBookmarks, or grown
 * one item at a time through addBookmarksItem. toString embeds the list's own text, indented one
 * level.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserBookmarksIndexResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("status")
    private String status = null;
    @SerializedName("bookmarks")
    private List<Bookmark> bookmarks = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on first use so the first call works on a fresh object; later calls
     * append to whatever list the field holds, including one passed to bookmarks(...), so that
     * list must be modifiable.
     */
    public UserBookmarksIndexResponse addBookmarksItem(Bookmark bookmark) {
        if (this.bookmarks == null) {
            this.bookmarks = new ArrayList<>();
        }
        this.bookmarks.add(bookmark);
        return this;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it, or addBookmarksItem
     * calls, show through both references.
     */
    public UserBookmarksIndexResponse bookmarks(List<Bookmark> list) {
        this.bookmarks = list;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserBookmarksIndexResponse.class != obj.getClass()) {
            return false;
        }
        UserBookmarksIndexResponse userBookmarksIndexResponse = (UserBookmarksIndexResponse) obj;
        // Lists compare element by element in order, so the same bookmarks in a different order
        // make two responses unequal.
        return (!Objects.equals(this.status, userBookmarksIndexResponse.status) || !Objects.equals(this.bookmarks, userBookmarksIndexResponse.bookmarks)) ? false : true;
    }

    public List<Bookmark> getBookmarks() {
        return this.bookmarks;
    }

    public String getStatus() {
        return this.status;
    }

    public int hashCode() {
        return Objects.hash(this.status, this.bookmarks);
    }

    public void setBookmarks(List<Bookmark> list) {
        this.bookmarks = list;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public UserBookmarksIndexResponse status(String str) {
        this.status = str;
        return this;
    }

    public String toString() {
        return "class UserBookmarksIndexResponse {\n    status: " + toIndentedString(this.status) + "\n    bookmarks: " + toIndentedString(this.bookmarks) + "\n}";
    }
}
