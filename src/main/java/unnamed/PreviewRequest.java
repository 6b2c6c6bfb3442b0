package unnamed;

import android.graphics.Bitmap;

import com.octo.android.robospice.request.SpiceRequest;

/**
 * A pending load of an event's preview image; an event row cancels it when it is bound to another
 * event.
 */
public abstract class PreviewRequest extends SpiceRequest<Bitmap> {

    public PreviewRequest() {
        super(Bitmap.class);
    }
}
