/*
 * Lists recorded clips, one row per item, with stable ids taken from each clip file's id. setClips
 * replaces both the list and the selectable flag and redraws every row. Each row shows the camera
 * name, time range and date in the camera's time zone, picks one of three action panels from the
 * clip status, and passes open, rename and delete taps to the listener.
 */
package ru.quadenex.videocomfort.mycameras;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.BakedFileType;
import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ClipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ClipActionListener listener;
    List<ClipsViewModel.ClipItem> clips = new ArrayList<>();
    @Nullable
    boolean selectable;

    public ClipsAdapter() {
        // Stable ids rely on getItemId, which falls back to -1 when a clip has no file.
        setHasStableIds(true);
    }

    private ClipsViewModel.ClipItem getItem(int position) {
        // Has no bounds check, so callers pass only positions below getItemCount.
        return clips.get(position);
    }

    public void setClips(@Nullable List<ClipsViewModel.ClipItem> clips, boolean selectable) {
        this.selectable = selectable;
        this.clips = clips;
        // A null list is accepted, and getItemCount then reports zero rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return clips != null ? clips.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        BakedFileType file = getItem(position).getFile();
        return file != null ? file.getId() : -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ClipViewHolder) holder).bind(selectable, getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The listener is handed over when a holder is created, so setListener has to run before
        // rows are first laid out. Holders created earlier keep the listener they were given.
        return new ClipViewHolder(inflater.inflate(2131558453, parent, false), listener);
    }

    public void setListener(@NonNull ClipActionListener listener) {
        this.listener = listener;
    }

    public interface ClipActionListener {
        void onOpen(@NonNull BakedFileType clip);
        void onRename(@NonNull BakedFileType clip, @NonNull String prevFileName);
        void onDelete(@NonNull BakedFileType clip);
    }

    private static class ClipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd/MM/yyyy");
        private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm:ss");

        final View selectButton;
        final TextView timeText;
        final TextView titleText;
        final ViewAnimator actionsAnimator;
        final ClipActionListener listener;

        @Nullable
        BakedFileType clip;

        public ClipViewHolder(@NonNull View itemView, @NonNull ClipActionListener listener) {
            super(itemView);
            this.listener = listener;
            itemView.findViewById(2131362067).setOnClickListener(this);
            itemView.findViewById(2131362088).setOnClickListener(this);
            timeText = itemView.findViewById(2131362361);
            selectButton = itemView.findViewById(2131362693);
            titleText = itemView.findViewById(R.id.title);
            actionsAnimator = itemView.findViewById(R.id.actions);
        }

        public void bind(boolean selectable, ClipsViewModel.ClipItem clip) {
            this.clip = clip.getFile();

            // When the row is not selectable the button is only made invisible, so it keeps its
            // place in the layout.
            if (selectable) {
                selectButton.setOnClickListener(this);
                selectButton.setVisibility(View.VISIBLE);
            } else {
                selectButton.setVisibility(View.INVISIBLE);
            }

            CameraType camera = clip.getCamera();
            // The formatters switch to the camera's time zone when it is known; otherwise the
            // shared formatters keep their default zone.
            DateTimeZone timeZone = camera == null ? null : camera.getTimeZone();
            DateTimeFormatter dateFormatter = ClipViewHolder.dateFormatter;
            DateTimeFormatter timeFormatter = ClipViewHolder.timeFormatter;
            if (timeZone != null) {
                dateFormatter = dateFormatter.withZone(timeZone);
                timeFormatter = timeFormatter.withZone(timeZone);
            }

            // since and till are seconds held as doubles and are converted to milliseconds: 12.5
            // becomes 12500.
            long ts = Double.valueOf(this.clip.getSince() * 1000.0).longValue();
            long tillts = Double.valueOf(this.clip.getTill() * 1000.0).longValue();

            Integer status = this.clip.getStatus();
            if (status == null) status = 0;

            int displayedNext;

            // Status picks the action panel: 2 shows child 1, 3 shows child 0, and 0, 1, null or
            // any other value shows child 2.
            switch (status) {
                case 2:
                    displayedNext = 1;
                    break;
                case 3:
                    displayedNext = 0;
                    break;
                case 0:
                case 1:
                default:
                    displayedNext = 2;
                    break;
            }

            actionsAnimator.setDisplayedChild(displayedNext);

            Context context = timeText.getContext();

            // Integer division: a size of 2,500,000 becomes 2500, which is over 1000 and is
            // divided again to 2 with the first suffix, while 500,000 becomes 500 and gets the
            // second suffix. Sizes under 1000 become 0.
            int clipSize = this.clip.getSize() / 1000;
            String suffix;
            if (clipSize > 1000) {
                clipSize /= 1000;
                suffix = context.getString(2131886272);
            } else {
                suffix = context.getString(2131886271);
            }

            // The size is shown only for status 3 and a size of at least one unit after division;
            // every other row gets only the times and the date.
            if (clipSize > 0 && status.equals(3)) {
                timeText.setText(
                        context.getString(
                                2131886267,
                                timeFormatter.print(ts),
                                timeFormatter.print(tillts),
                                dateFormatter.print(ts),
                                clipSize,
                                suffix));
            } else {
                timeText.setText(
                        context.getString(
                                2131886270,
                                timeFormatter.print(ts),
                                timeFormatter.print(tillts),
                                dateFormatter.print(ts)));
            }

            titleText.setText(camera != null ? camera.getName() : null);
        }

        @Override
        public void onClick(View view) {
            // Taps before the first bind are ignored because no clip has been set yet. The select
            // button leads to onDelete.
            if (clip != null) {
                switch (view.getId()) {
                    case 2131362088:
                        listener.onOpen(clip);
                        break;
                    case 2131362693:
                        listener.onDelete(clip);
                        break;
                    case 2131362067:
                        // The previous file name is built from the text the row already shows, the
                        // camera name and the time text, through a string resource.
                        String prevFileName = timeText.getContext().getString(
                                2131886274,
                                titleText.getText(),
                                timeText.getText()
                        );

                        listener.onRename(clip, prevFileName);
                        break;
                }
            }
        }
    }
}
