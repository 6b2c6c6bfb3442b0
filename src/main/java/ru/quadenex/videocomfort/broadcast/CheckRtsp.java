/*
 * Local broadcast reporting an RTSP check, carrying "url", "status" and "comment" extras. Each
 * setter returns this, so the values can be chained before send().
 */
package ru.quadenex.videocomfort.broadcast;

import androidx.annotation.NonNull;

public class CheckRtsp extends Broadcast {

    public static final String ACTION = CheckRtsp.class.getCanonicalName();

    public CheckRtsp() {
        super(ACTION);
    }

    public CheckRtsp setComment(String comment) {
        putExtra("comment", comment);
        return this;
    }

    public CheckRtsp setUrl(@NonNull String url) {
        putExtra("url", url);
        return this;
    }

    public CheckRtsp setStatus(boolean status) {
        putExtra("status", status);
        return this;
    }
}
