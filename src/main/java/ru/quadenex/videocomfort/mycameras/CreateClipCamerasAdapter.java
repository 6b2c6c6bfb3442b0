/*
 * Builds a list of the session's cameras that still have clips left, and reports a tap on one of
 * them to a listener. The constructor filters the cameras once into the adapter's own list, so
 * later changes to the session state are not seen by this adapter. Row ids come from each camera's
 * uid hash, and each row holder keeps the camera it last bound so that a click can report it.
 */
package ru.quadenex.videocomfort.mycameras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;

import ru.quadenex.videocomfort.model.SessionState;

public class CreateClipCamerasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Filled only in the constructor, in the order that state.getCameras() returns.
    */
   final ArrayList<CameraType> cameras = new ArrayList<>();
   final CreateClipCamerasAdapter.OnCameraClickListener listener;

   public CreateClipCamerasAdapter(@NonNull CreateClipCamerasAdapter.OnCameraClickListener listener, @NonNull SessionState state) {
      this.listener = listener;
      // Stable ids let RecyclerView match rows by the value from getItemId rather than by
      // position.
      this.setHasStableIds(true);
      // Only cameras that can still record clips are offered.
      for (CameraType camera : state.getCameras()) {
         if (camera.getClipsRemaining() > 0) {
            this.cameras.add(camera);
         }
      }

   }

   @NonNull
   public CameraType getItem(int position) {
      return this.cameras.get(position);
   }

   @Override
   public int getItemCount() {
      return this.cameras.size();
   }

   @Override
   public long getItemId(int position) {
      // The id is the uid's hashCode, so it stays the same for a camera across binds; getUid()
      // must not be null here.
      return this.getItem(position).getUid().hashCode();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((CreateClipCamerasAdapter.CreateClipCameraViewHolder)holder).bindCamera(this.getItem(position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(2131558625, parent, false);
      return new CreateClipCamerasAdapter.CreateClipCameraViewHolder(view, this.listener);
   }

   private static class CreateClipCameraViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      final TextView nameText;
      final TextView clipsText;
      final CreateClipCamerasAdapter.OnCameraClickListener listener;
      /**
       * Set by bindCamera, so onClick reports whichever camera was bound last.
       */
      CameraType camera;

      public CreateClipCameraViewHolder(@NonNull View itemView, @NonNull CreateClipCamerasAdapter.OnCameraClickListener listener) {
         super(itemView);
         this.listener = listener;
         this.clipsText = (TextView)itemView.findViewById(2131362361);
         this.nameText = (TextView)itemView.findViewById(R.id.title);
         // The whole row is clickable, not just the text views.
         itemView.setOnClickListener(this);
      }

      public void bindCamera(@NonNull CameraType camera) {
         this.camera = camera;
         this.clipsText.setText(this.formatClipsRemaining());
         this.nameText.setText(this.camera.getName());
      }

      @Override
      public void onClick(View v) {
         this.listener.onCameraClick(this.camera);
      }

      public String formatClipsRemaining() {
         int clipsCount = this.camera.getClipsRemaining();
         // The clip count picks the plural form and is also the first format argument. For
         // example, 3 clips left of 10 gives getQuantityString(id, 3, 3, 10).
         return this.itemView.getContext().getResources()
               .getQuantityString(2131820553, clipsCount, clipsCount, this.camera.getTotalClips());
      }
   }

   public interface OnCameraClickListener {
      void onCameraClick(@NonNull CameraType camera);
   }
}
