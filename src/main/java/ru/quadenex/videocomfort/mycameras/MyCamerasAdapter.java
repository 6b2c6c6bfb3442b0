/*
 * Shows the user's cameras as a two-span grid with two kinds of rows. One kind is a group, which
 * holds a nested four-column grid of its cameras. The other is a single camera with its preview,
 * status, role icons and an offline label. setItems replaces the items and both display flags
 * together and then redraws every row. View types are the hash codes of the item classes, and
 * getSpanSize says whether a row fills both spans. BaseCameraViewHolder holds the preview loading
 * shared by top-level camera rows and the tiles inside groups. All clicks go to a single
 * ItemClickListener.
 */
package ru.quadenex.videocomfort.mycameras;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.mycameras.MyCamerasViewModel.Item;
import ru.quadenex.videocomfort.mycameras.MyCamerasViewModel.Item.CameraItem;
import ru.quadenex.videocomfort.mycameras.MyCamerasViewModel.Item.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;

public class MyCamerasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * View types are class hash codes. getItemViewType uses getClass().hashCode(), while
    * onBindViewHolder switches on itemType(), so each item's itemType() must equal its class hash
    * for its row to bind.
    */
   private static final int GROUP_VIEW_TYPE = Group.class.hashCode();
   private static final int CAMERA_VIEW_TYPE = CameraItem.class.hashCode();
   /**
    * Starts as the immutable empty list. setItems stores the caller's list as given, without
    * copying it.
    */
   private List<Item> items;
   private boolean showSelection;
   private boolean showCheckboxes;
   private final MyCamerasAdapter.ItemClickListener listener;
   @NonNull
   final ImageLoader imageLoader;

   MyCamerasAdapter(@NonNull MyCamerasAdapter.ItemClickListener listener, @NonNull ImageLoader imageLoader) {
      this.items = Collections.emptyList();
      this.showSelection = false;
      this.showCheckboxes = false;
      this.listener = listener;
      this.imageLoader = imageLoader;
   }

   // Groups and short lists take the full row; cameras share it otherwise.
   public int getSpanSize(int position) {
      // 2 means full width and 1 means half. For example, with 2 items each row is full width;
      // with 5 items a group takes 2 spans and a camera takes 1.
      return this.getItemCount() <= 2 || this.getItem(position).itemType() == GROUP_VIEW_TYPE ? 2 : 1;
   }

   @NonNull
   public Item getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Uses the runtime class, so an Item subclass other than Group or CameraItem gets a type
      // that onCreateViewHolder rejects with IllegalArgumentException.
      return this.getItem(position).getClass().hashCode();
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      Item item = this.getItem(position);
      int viewType = item.itemType();
      if (viewType == CAMERA_VIEW_TYPE) {
         // A camera is wide when it spans both columns; the flag selects the larger style for its
         // offline label.
         boolean wide = this.getSpanSize(position) > 1;
         ((MyCamerasAdapter.CameraViewHolder)holder).bindCamera((CameraItem)item, wide, this.showCheckboxes);
      } else if (viewType == GROUP_VIEW_TYPE) {
         ((MyCamerasAdapter.GroupViewHolder)holder).bind((Group)item, this.showSelection);
      }

   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view;
      // A view type matches only the two class hashes computed in the static fields above.
      if (viewType == CAMERA_VIEW_TYPE) {
         view = inflater.inflate(2131558581, parent, false);
         return new MyCamerasAdapter.CameraViewHolder(view, this.listener, this.imageLoader);
      } else if (viewType == GROUP_VIEW_TYPE) {
         view = inflater.inflate(2131558582, parent, false);
         return new MyCamerasAdapter.GroupViewHolder(view, this.listener, this.imageLoader);
      } else {
         throw new IllegalArgumentException("Unknown viewType: " + viewType);
      }
   }

   public void setItems(@NonNull List<Item> items, boolean showSelection, boolean showCheckboxes) {
      this.items = items;
      this.showSelection = showSelection;
      this.showCheckboxes = showCheckboxes;
      // Redraws every row, so bound holders pick up the new flags as well as the new items.
      this.notifyDataSetChanged();
   }

   /**
    * Clicking anywhere on the row opens the group; the settings button, when shown, reports a
    * settings click instead.
    */
   private static class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private final GridLayoutManager layoutManager;
      private final RecyclerView cameraList;
      private final TextView countText;
      private final TextView nameText;
      private final View settingsButton;
      private final MyCamerasAdapter.GroupCamerasAdapter cameraAdapter;
      private final MyCamerasAdapter.ItemClickListener listener;
      private CameraGroupType group;

      public GroupViewHolder(@NonNull View itemView, @NonNull MyCamerasAdapter.ItemClickListener listener, @NonNull ImageLoader imageLoader) {
         super(itemView);
         itemView.setOnClickListener(this);
         this.cameraAdapter = new MyCamerasAdapter.GroupCamerasAdapter(imageLoader);
         // Each group shows its cameras as small tiles, four per row.
         this.layoutManager = new GridLayoutManager(itemView.getContext(), 4);
         this.cameraList = (RecyclerView)itemView.findViewById(2131361978);
         // Removing the item animator makes tile refreshes redraw without change animations.
         this.cameraList.setItemAnimator(null);
         this.cameraList.setLayoutManager(this.layoutManager);
         this.cameraList.setAdapter(this.cameraAdapter);
         this.listener = listener;
         this.countText = (TextView)itemView.findViewById(2131362159);
         // For setVisibility, 8 is View.GONE and 0 is View.VISIBLE; the count stays hidden until
         // bind finds an excess.
         this.countText.setVisibility(8);
         this.nameText = (TextView)itemView.findViewById(2131362523);
         this.settingsButton = itemView.findViewById(2131362790);
      }

      public void bind(@NonNull Group item, boolean showSettings) {
         this.group = item.getGroup();
         // setCameras already redraws the whole nested list. refreshVisibleCameras then also marks
         // the positions the layout currently shows as changed.
         this.cameraAdapter.setCameras(item.getCameras());
         this.refreshVisibleCameras();
         int archiveSpace = item.getExcess();
         // A positive excess is shown with a sign, so 3 shows as "+3"; zero or a negative value
         // hides the count.
         if (archiveSpace > 0) {
            this.countText.setText(String.format(Locale.getDefault(), "%+d", archiveSpace));
            this.countText.setVisibility(0);
         } else {
            this.countText.setVisibility(8);
         }

         this.nameText.setText(this.group.getName());
         // The listener is attached only when the button is shown. When hidden, the button is gone
         // but keeps any listener from an earlier bind.
         if (showSettings) {
            this.settingsButton.setOnClickListener(this);
            this.settingsButton.setVisibility(0);
         } else {
            this.settingsButton.setVisibility(8);
         }

      }

      @Override
      public void onClick(View v) {
         // Any view other than the settings button, meaning the row itself, opens the group.
         if (v.getId() != 2131362790) {
            this.listener.onGroupClick(this.group);
         } else {
            this.listener.onGroupSettingsClick(this.group);
         }

      }

      private void refreshVisibleCameras() {
         int firstVisibleCamera = this.layoutManager.findFirstVisibleItemPosition();
         int lastVisibleCamera = this.layoutManager.findLastVisibleItemPosition();
         // Both positions are -1 when nothing is laid out, such as before the first layout pass;
         // nothing is notified then. For example, first 2 and last 5 notify 4 items starting at 2.
         if (firstVisibleCamera != -1 && lastVisibleCamera != -1) {
            int visibleCameras = lastVisibleCamera - firstVisibleCamera + 1;
            if (visibleCameras > 0) {
               this.cameraAdapter.notifyItemRangeChanged(firstVisibleCamera, visibleCameras);
            }
         }

      }
   }

   private static class CameraViewHolder extends MyCamerasAdapter.BaseCameraViewHolder {
      private final ImageView cameraImage2;
      private final TextView countText;
      private final View countIcon;
      private final TextView nameText;
      private final ImageView inviteIcon;
      private final ImageView statusIcon;
      private final MyCamerasAdapter.ItemClickListener listener;

      public CameraViewHolder(@NonNull View itemView, @NonNull MyCamerasAdapter.ItemClickListener listener, @NonNull ImageLoader imageLoader) {
         super(itemView, imageLoader);
         this.cameraImage2 = (ImageView)itemView.findViewById(2131361924);
         this.listener = listener;
         this.countText = (TextView)itemView.findViewById(2131362523);
         this.countIcon = itemView.findViewById(2131361972);
         this.nameText = (TextView)itemView.findViewById(2131361973);
         // The click reads currentCamera when it happens, so it reports the camera from the most
         // recent bind.
         this.cameraImage.setOnClickListener((it) -> {
            listener.onCameraClick(this.currentCamera);
         });
         this.inviteIcon = (ImageView)itemView.findViewById(2131362793);
         this.statusIcon = (ImageView)itemView.findViewById(2131362850);
      }

      public void bindCamera(@NonNull CameraItem item, boolean wide, boolean showCheckboxes) {
         super.bindCamera(item);
         if (showCheckboxes) {
            // A tap on the second image reports a selection change, passing showCheckboxes, which
            // is true inside this branch.
            this.cameraImage2.setOnClickListener((it) -> {
               this.listener.onCameraSelectionChanged(this.currentCamera, showCheckboxes);
            });
         } else {
            // Clears a listener that a recycled holder may still carry from a list that showed
            // checkboxes.
            this.cameraImage2.setOnClickListener(null);
         }

         String startOfPeriod = item.getOfflineSince();
         // A non-null offline-since text shows the label and its icon; null hides both.
         if (startOfPeriod != null) {
            Context context = this.itemView.getContext();
            // Wide cells use the larger text style.
            if (wide) {
               this.nameText.setTextColor(ContextCompat.getColor(context, 2131099919));
               this.nameText.setTextSize(context.getResources().getInteger(2131427353));
               this.nameText.setCompoundDrawablePadding(Math.round(context.getResources().getInteger(2131427352)));
            } else {
               this.nameText.setTextColor(ContextCompat.getColor(context, 2131099918));
               this.nameText.setTextSize(context.getResources().getInteger(2131427351));
               this.nameText.setCompoundDrawablePadding(Math.round(context.getResources().getInteger(2131427350)));
            }

            // The label is a string resource with the offline-since text as its format argument.
            this.nameText.setText(this.nameText.getContext().getString(2131886632, startOfPeriod));
            this.nameText.setVisibility(0);
            this.countIcon.setVisibility(0);
         } else {
            this.nameText.setVisibility(8);
            this.countIcon.setVisibility(8);
         }

         // For owners, the second image uses level 0 for NO_ARCHIVE, level 1 for OVERDUE, and is
         // hidden for any other state.
         if (item.isOwner()) {
            switch(item.getState()) {
            case NO_ARCHIVE:
               this.cameraImage2.setImageLevel(0);
               this.cameraImage2.setVisibility(0);
               break;
            case OVERDUE:
               this.cameraImage2.setImageLevel(1);
               this.cameraImage2.setVisibility(0);
               break;
            default:
               this.cameraImage2.setVisibility(8);
               break;
            }

            // The invite icon at level 1 marks an owned camera that has invites or shares. For
            // example, 0 invites and 2 shares still show it.
            if (item.getCamera().getNumInvites() + item.getCamera().getNumShares() > 0) {
               this.inviteIcon.setImageLevel(1);
               this.inviteIcon.setVisibility(0);
            } else {
               this.inviteIcon.setVisibility(8);
            }
         } else if (item.isViewer()) {
            this.cameraImage2.setVisibility(8);
            this.inviteIcon.setImageLevel(0);
            this.inviteIcon.setVisibility(0);
         } else {
            this.cameraImage2.setVisibility(8);
            this.inviteIcon.setVisibility(8);
         }

         this.countText.setText(item.getCamera().getName());
         // The status level selects which level of the status icon's drawable is shown.
         this.statusIcon.setImageLevel(item.getStatusLevel());
      }
   }

   /**
    * Loads a camera preview into cameraImage and tracks which camera the holder shows, for both
    * camera rows and the tiles inside groups.
    */
   private abstract static class BaseCameraViewHolder extends RecyclerView.ViewHolder {
      protected final ImageView cameraImage;
      @NonNull
      final ImageLoader imageLoader;
      /**
       * Null until the first bind; afterwards it is the camera bound most recently.
       */
      protected CameraType currentCamera;

      public BaseCameraViewHolder(@NonNull View itemView, @NonNull ImageLoader imageLoader) {
         super(itemView);
         this.cameraImage = (ImageView)itemView.findViewById(2131362740);
         this.imageLoader = imageLoader;
      }

      public void bindCamera(@NonNull CameraItem item) {
         // Show the placeholder when the holder switches to another camera.
         if (this.currentCamera == null || !TextUtils.equals(this.currentCamera.getUid(), item.getCamera().getUid())) {
            // TextUtils.equals accepts null uids. Rebinding the same camera skips the placeholder,
            // so the previous preview stays on screen while the new one loads.
            this.cameraImage.setImageResource(2131231250);
         }

         this.currentCamera = item.getCamera();
         this.loadCameraImage(item.getImage());
      }

      private void loadCameraImage(@NotNull GlideUrl imageUrl) {
         // A camera without a uid gets no load and keeps whatever image the view already has.
         if (this.currentCamera.getUid() == null) {
            return;
         }
         // Disk and memory caches are both skipped, so every bind fetches the preview again. The
         // placeholder and the error image use the same drawable.
         RequestOptions options = new RequestOptions()
               .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(2131231250).error(2131231250);
         this.imageLoader.loadInto(imageUrl, this.cameraImage, options);
      }
   }

   private static class GroupCamerasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      @NonNull
      private final List<CameraItem> cameras = new ArrayList<>();
      @NonNull
      private final ImageLoader imageLoader;

      public GroupCamerasAdapter(@NonNull ImageLoader imageLoader) {
         this.imageLoader = imageLoader;
      }

      public void setCameras(List<CameraItem> items) {
         this.cameras.clear();
         // Copies the entries, so later changes to the caller's list do not reach this adapter
         // without another setCameras call.
         this.cameras.addAll(items);
         this.notifyDataSetChanged();
      }

      @NonNull
      public CameraItem getItem(int position) {
         return this.cameras.get(position);
      }

      @Override
      public int getItemCount() {
         return this.cameras.size();
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
         ((MyCamerasAdapter.GroupCamerasAdapter.GroupCameraViewHolder)holder).bindCamera(this.getItem(position));
      }

      @Override
      @NonNull
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         View view = inflater.inflate(2131558583, parent, false);
         return new MyCamerasAdapter.GroupCamerasAdapter.GroupCameraViewHolder(view, this.imageLoader);
      }

      /**
       * Group tiles add an offline case in front of the shared preview binding.
       */
      private static class GroupCameraViewHolder extends MyCamerasAdapter.BaseCameraViewHolder {
         public GroupCameraViewHolder(@NonNull View itemView, @NonNull ImageLoader imageLoader) {
            super(itemView, imageLoader);
         }

         @Override
         public void bindCamera(@NonNull CameraItem item) {
            // Offline cameras get a black tile instead of a preview.
            if (item.getCamera().getOfflineSince() != 0.0D) {
               // currentCamera is still updated, so the base class's uid comparison works on the
               // next bind.
               this.currentCamera = item.getCamera();
               // Clearing the Glide request cancels any pending load, so a late result cannot
               // replace the offline tile.
               Glide.with(this.cameraImage).clear(this.cameraImage);
               this.cameraImage.setImageDrawable(null);
               this.cameraImage.setBackgroundColor(-16777216);
            } else {
               super.bindCamera(item);
               // Removes the background that an earlier offline bind may have left on a reused
               // holder.
               this.cameraImage.setBackground(null);
            }

         }
      }
   }

   /**
    * Callbacks for all row clicks. Camera taps come from previews, group taps from group rows, and
    * selection changes only come while checkboxes are shown.
    */
   public interface ItemClickListener {
      void onCameraClick(@NonNull CameraType camera);

      void onGroupClick(@NonNull CameraGroupType group);

      void onGroupSettingsClick(@NonNull CameraGroupType group);

      void onCameraSelectionChanged(@NonNull CameraType camera, boolean selected);
   }
}
