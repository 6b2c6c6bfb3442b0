/*
 * Builds the camera sharing list: an add row at position 0, then, if any, an invites header with
 * pending invites sorted newest refreshedAt first, then, if any, a shares header with user shares.
 * getItemViewType and onBindViewHolder step through the same offsets and must change together.
 * While the owner keeps the ResendTimer running through startTimer and stopTimer, it calls
 * clearExpiredResends every second. This enables each resend button once that invite's cooldown,
 * counted from the last setInvites, has passed. Taps go to the InviteActionListener.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.model.CameraInvite;
import io.swagger.server.model.UserShare;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

class CameraInvitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The inner order is ascending refreshedAt with null invites first; reversing it puts the newest
   * first and null entries last.
   */
  private static final Comparator<CameraInvite> refreshedAtOrder = Collections.reverseOrder(new Comparator<CameraInvite>() {
    @Override
    public int compare(CameraInvite a, CameraInvite b) {
      if (a == null) return b == null ? 0 : -1;
      if (b == null) return 1;
      return a.getRefreshedAt().compareTo(b.getRefreshedAt());
    }
  });

  private final InviteActionListener listener;
  @NonNull
  private final ResendTimer resendTimer;

  @NonNull
  private List<UserShare> shares     = Collections.emptyList();
  @NonNull
  private List<CameraInvite>   invites = Collections.emptyList();
  @Nullable
  private DateTime             lastUpdated;

  void setShares(@NonNull List<UserShare> shares) {
    this.shares = shares;
  }

  void stopTimer() {
    resendTimer.stop();
  }

  void setInvites(@NonNull List<CameraInvite> invites) {
    // Every invite's resendAvailableIn is counted from this moment, so it is reset whenever
    // invites are replaced; canResend needs it non-null, which holds once invites have been set.
    // The sort below reorders the caller's list in place.
    this.lastUpdated = DateTime.now();
    this.invites = invites;
    Collections.sort(this.invites, refreshedAtOrder);
  }

  interface InviteActionListener {
    void onResend(@NonNull CameraInvite invite);
    void onRevoke(@NonNull CameraInvite invite);
    void onShareClick(@NonNull UserShare share);
    void onAddClick();
  }

  CameraInvitesAdapter(@NonNull InviteActionListener listener) {
    setHasStableIds(true);
    this.resendTimer = new ResendTimer(this);
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // One add row, plus a header and its rows for each non-empty section. Example: 2 invites and 3
    // shares give 1 + 3 + 4 = 8; with neither, the count is just 1.
    int count = 1;
    if (!invites.isEmpty()) {
      count += 1 + invites.size();
    }
    if (!shares.isEmpty()) {
      count += 1 + shares.size();
    }
    return count;
  }

  /**
   * Holds the adapter weakly so a queued tick does not keep it alive; once the adapter is
   * collected, ticks stop rescheduling.
   */
  private static class ResendTimer extends Handler {
    @NonNull
    final WeakReference<CameraInvitesAdapter> adapterRef;
    boolean running;

    ResendTimer(@NonNull CameraInvitesAdapter adapter) {
      this.adapterRef = new WeakReference<>(adapter);
    }

    void start() {
      running = true;
      // Removing first keeps at most one tick queued when start is called again.
      removeMessages(0);
      sendEmptyMessageDelayed(0, 1000);
    }

    void stop() {
      running = false;
      removeMessages(0);
    }

    @Override
    public void handleMessage(Message message) {
      if (running && message.what == 0) {
        final CameraInvitesAdapter adapter = adapterRef.get();
        if (adapter != null) {
          adapter.clearExpiredResends();
          start();
        }
      } else {
        super.handleMessage(message);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Type 2 is the add row, 0 the invites header, 1 an invite, 3 the shares header and 4 a share.
    // Example with 2 invites and 3 shares: position 0 gives 2, 1 gives 0, 2 and 3 give 1, 4 gives
    // 3, and 5 to 7 give 4.
    if (position == 0) return 2;
    position--;
    if (!invites.isEmpty()) {
      if (position == 0) return 0;
      position--;
      if (position < invites.size()) return 1;
      position -= invites.size();
    }
    if (position == 0) return 3;
    return 4;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Example with 2 invites: position 5 becomes 4, then 3, then 1 after the invites, then 0,
    // binding shares.get(0). Position 4 reaches the shares header, and the instanceof checks leave
    // it, the add row and the invites header unbound.
    position--;
    if (position >= 0 && !invites.isEmpty()) {
      position--;
      if (position < invites.size()) {
        if (holder instanceof InviteViewHolder) {
          ((InviteViewHolder) holder).bind(invites.get(position));
        }
      }
      // After an invite is bound this goes negative, so the shares branch is skipped.
      position -= invites.size();
    }
    if (position >= 0 && !shares.isEmpty()) {
      position--;
      if (position < shares.size()) {
        if (holder instanceof UserShareViewHolder) {
          ((UserShareViewHolder) holder).bind(shares.get(position));
        }
      }
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case 0:
        return new PlaceholderViewHolder(inflater.inflate(2131558632, parent, false));
      case 1:
        return new InviteViewHolder(listener, inflater.inflate(2131558631, parent, false));
      case 2:
        return new AddShareViewHolder(listener, inflater.inflate(2131558633, parent, false));
      case 3:
        return new PlaceholderViewHolder(inflater.inflate(2131558635, parent, false));
      case 4:
        return new UserShareViewHolder(listener, inflater.inflate(2131558634, parent, false));
    }
    return null;
  }

  private boolean canResend(CameraInvite invite) {
    Integer resendAvailableIn = invite.getResendAvailableIn();
    // Null means no cooldown. Otherwise the button enables once lastUpdated plus that many seconds
    // is in the past; invites set at time T with 30 become resendable after T + 30 s.
    return resendAvailableIn == null || lastUpdated.plusSeconds(resendAvailableIn).isBeforeNow();
  }

  void startTimer() {
    resendTimer.start();
  }

  void clearExpiredResends() {
    // Expired cooldowns are set to null, so later checks skip the time arithmetic. An invite
    // already at null also passes canResend, so any such invite makes every tick refresh the list.
    boolean changed = false;
    for (CameraInvite invite : invites) {
      if (canResend(invite)) {
        invite.setResendAvailableIn(null);
        changed = true;
      }
    }
    if (changed) {
      notifyDataSetChanged();
    }
  }

  /**
   * Non-static so bind can reach the adapter's canResend and its lastUpdated.
   */
  private class InviteViewHolder extends ActionViewHolder {
    final TextView emailView;
    final View     resendButton;
    CameraInvite              invite;

    InviteViewHolder(@NonNull InviteActionListener listener, @NonNull View inviteView) {
      super(listener, inviteView);
      inviteView.findViewById(2131362067).setOnClickListener(this);
      emailView = inviteView.findViewById(2131362094);
      resendButton = inviteView.findViewById(2131362694);
      resendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // One listener serves both buttons; the clicked view's id picks resend or revoke.
      switch (v.getId()) {
        case 2131362694:
          listener.onResend(invite);
          break;
        case 2131362067:
          listener.onRevoke(invite);
          break;
      }
    }

    void bind(@NonNull CameraInvite invite) {
      this.invite = invite;
      emailView.setText(invite.getEmail());
      resendButton.setEnabled(canResend(invite));
    }
  }

  private static abstract class ActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
    final InviteActionListener listener;

    ActionViewHolder(@NonNull InviteActionListener l, @NonNull View itemView) {
      super(itemView);
      this.listener = l;
    }
  }

  private static class AddShareViewHolder extends ActionViewHolder {
    AddShareViewHolder(@NonNull InviteActionListener l, @NonNull View itemView) {
      super(l, itemView);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      listener.onAddClick();
    }
  }

  private static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    PlaceholderViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  private static class UserShareViewHolder extends ActionViewHolder {
    final TextView emailView;
    UserShare share;

    UserShareViewHolder(@NonNull InviteActionListener l, @NonNull View itemView) {
      super(l, itemView);
      itemView.findViewById(2131361980).setOnClickListener(this);
      this.emailView = itemView.findViewById(2131362094);
    }

    void bind(@NonNull UserShare share) {
      this.share = share;
      emailView.setText(share.getUser().getEmail());
    }

    @Override
    public void onClick(View v) {
      listener.onShareClick(share);
    }
  }
}
