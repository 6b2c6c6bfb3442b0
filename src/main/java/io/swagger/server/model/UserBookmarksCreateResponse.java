/*
 * Carries the reply to a bookmark creation: a status string, the created bookmark and an optional
 * estore event, each under its own JSON key. Every field starts null, and callers fill them with
 * chained methods that return this, such as new
 * UserBookmarksCreateResponse().status("ok").bookmark(b), or with the void setters. equals,
 * hashCode and toString all use the same three fields in the same order, so two responses with
 * equal parts also hash alike.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserBookmarksCreateResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("status")
    private String status = null;
    @SerializedName("bookmark")
    private Bookmark bookmark = null;
    /**
     * The Java name is estoreEvent but the JSON key is "estore_event"; renaming the field leaves
     * the wire name unchanged, and only editing the annotation changes it.
     */
    @SerializedName("estore_event")
    private EstoreEvent estoreEvent = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public UserBookmarksCreateResponse bookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserBookmarksCreateResponse.class != obj.getClass()) {
            return false;
        }
        UserBookmarksCreateResponse userBookmarksCreateResponse = (UserBookmarksCreateResponse) obj;
        // Returns false as soon as any one field differs; comparing bookmark and estoreEvent is
        // left to those types' own equals.
        return (!Objects.equals(this.status, userBookmarksCreateResponse.status) || !Objects.equals(this.bookmark, userBookmarksCreateResponse.bookmark) || !Objects.equals(this.estoreEvent, userBookmarksCreateResponse.estoreEvent)) ? false : true;
    }

    public UserBookmarksCreateResponse estoreEvent(EstoreEvent estoreEvent) {
        this.estoreEvent = estoreEvent;
        return this;
    }

    public Bookmark getBookmark() {
        return this.bookmark;
    }

    public EstoreEvent getEstoreEvent() {
        return this.estoreEvent;
    }

    public String getStatus() {
        return this.status;
    }

    public int hashCode() {
        return Objects.hash(this.status, this.bookmark, this.estoreEvent);
    }

    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public void setEstoreEvent(EstoreEvent estoreEvent) {
        this.estoreEvent = estoreEvent;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public UserBookmarksCreateResponse status(String str) {
        this.status = str;
        return this;
    }

    public String toString() {
        return "class UserBookmarksCreateResponse {\n    status: " + toIndentedString(this.status) + "\n    bookmark: " + toIndentedString(this.bookmark) + "\n    estoreEvent: " + toIndentedString(this.estoreEvent) + "\n}";
    }
}
