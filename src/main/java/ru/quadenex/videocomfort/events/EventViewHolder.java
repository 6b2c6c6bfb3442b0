/*
 * Binds one event to a list row: the camera name, the description with an optional "sign" property
 * added, a kind-coloured title and icon, the time and duration, and a preview thumbnail. The
 * preview view is tagged with the event id. Rebinding the same event keeps the current preview,
 * and a different event starts a new load. The thumbnail URL comes from the repository and is
 * loaded through the ImageLoader. The camera's tariff options decide between the smart and
 * timeline image kinds.
 */
package ru.quadenex.videocomfort.events;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.swagger.server.network.models.CameraType;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.image.ImageRequestFactory;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.model.SessionState;

import unnamed.CameraRepository;
import com.bumptech.glide.load.model.GlideUrl;
import unnamed.PreviewRequest;

public class EventViewHolder {
    ImageView imageView, previewView;
    TextView titleView, timeView;
    /**
     * This view may be absent from the layout, and whether it exists also decides how the sign
     * text is joined to the title.
     */
    @Nullable
    TextView cameraNameView;

    @NonNull
    private final CameraRepository requestFactory;
    @NonNull
    private final ImageLoader imageLoader;
    private final SessionState cameraStore;

    PreviewRequest pendingRequest;


    public EventViewHolder(@NonNull View view,
            @NonNull final SessionState cameraStore,
            @NonNull final CameraRepository requestFactory,
            @NonNull final ImageLoader imageLoader) {
        this.cameraStore = cameraStore;
        this.requestFactory = requestFactory;
        this.imageLoader = imageLoader;
        titleView = view.findViewById(R.id.title);
        imageView = view.findViewById(R.id.image);
        cameraNameView = view.findViewById(R.id.cameraName);
        previewView = view.findViewById(R.id.preview);
        timeView = view.findViewById(R.id.time);
    }


    public void bind(@NonNull EventItem item) {
        if (cameraNameView != null) {
            CameraType camera = CameraHelper.findCameraByUid(cameraStore, item.getCameraId());
            cameraNameView.setText(camera != null ? camera.getName() : null);
        }
        String title = item.getDescriptionText();
        final String signText = item.getProperty("sign");
        if (signText != null) {
            // With a camera-name view the sign goes on a second line; without one it is joined
            // with " - ", e.g. "Motion - A123".
            title = String.format(cameraNameView != null ? "%s\n%s" : "%s - %s", title, signText); // Отображение таблички.
        }
        titleView.setText(title);
        // The same kind colour is used for the title text and, below, for the icon background.
        titleView.setTextColor(cameraStore.getKindCache().getKindColor(item.getKind()));
        // The time and the duration go on separate lines.
        timeView.setText(String.format("%s\n%s", item.getTimeText(), item.getDurationText()));
        final Bitmap bitmap = cameraStore.getKindCache().getBitmap(item.getKind());
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // The drawable is cleared so a recycled row doesn't keep the previous event's kind
            // icon.
            imageView.setImageDrawable(null);
        }
        imageView.setBackgroundColor(cameraStore.getKindCache().getKindColor(item.getKind()));
        final Object currentTag = previewView.getTag(R.id.tag_preview);
        // The preview is reloaded unless the tag already holds this event's id; a null id never
        // equals the tag, so it always reloads.
        if (!(currentTag instanceof Long) || !currentTag.equals(item.getId())) {
            if (pendingRequest != null) {
                pendingRequest.cancel();
            }
            // The tag is set before the load starts, so a rebind with this id during the load
            // skips reloading.
            previewView.setTag(R.id.tag_preview, item.getId());
            CameraType camera = CameraHelper.findCameraByUid(cameraStore, item.getCameraId());
            String cameraId;
            if (camera == null || (cameraId = camera.getUid()) == null) {
                // Any Glide load still running for this view is cleared, so a late image from a
                // recycled row can't replace the default drawable.
                Glide.with(previewView).clear(previewView);
                previewView.setImageResource(R.drawable.lo_e_ev_default);
            } else {
                ImageRequestFactory.Kind kind;
                if (camera.getTariffOptions() != null &&
                        Boolean.TRUE.equals(camera.getTariffOptions().getSmartCdnEnabled())) {
                    kind = ImageRequestFactory.Kind.SMART;
                } else {
                    kind = ImageRequestFactory.Kind.TIMELINE;
                }
                loadPreview(item, cameraId, kind);
            }
        }
    }

    private void loadPreview(@NonNull final EventItem event,
                             @NonNull final String cameraId,
                             @NonNull final ImageRequestFactory.Kind kind) {
        // Requests a small image of the camera at the event's start time.
        final GlideUrl url = requestFactory.createImageRequest(cameraId, ImageRequestFactory.Size.SMALL,
                kind, event.getSinceDT());
        // Images are kept in the disk cache but skip the memory cache, and the default drawable
        // shows both while loading and on failure.
        final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .placeholder(R.drawable.lo_e_ev_default)
                .error(R.drawable.lo_e_ev_default);
        imageLoader.loadInto(url, previewView, options);
    }
}
