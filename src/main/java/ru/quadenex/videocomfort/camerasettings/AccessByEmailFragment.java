/*
 * Lists the email invites and user shares for one camera, and lets the user send, resend or revoke
 * invites and remove shares. Each change request runs on the Spice manager, and both its success
 * and its failure call reloadAccess. reloadAccess starts LoadAccessTask, which runs the invites
 * loader and the shares loader side by side and fills the adapter through loadListener. Camera
 * broadcasts make the fragment check that the camera still exists and go back to the camera list
 * if it is gone. The last email entered is kept across recreation in the saved state.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.swagger.dmh.R;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraInvite;
import io.swagger.server.model.UserShare;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequest;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.network.CountingListener;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.utility.CameraArgs;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import ru.quadenex.videocomfort.utility.ToastHelper;

import unnamed.CameraInviteDeleteTask;
import unnamed.CameraInviteRequest;
import unnamed.CameraInvitesLoader;
import unnamed.CameraShareDeleteTask;
import unnamed.CameraSharesLoader;

public class AccessByEmailFragment extends SpiceFragment
        implements CameraInvitesAdapter.InviteActionListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject UsercamerasApi usercamerasApi;
    @Inject SessionState cameraModel;

    CameraInvitesAdapter adapter;

    /**
     * Read from the arguments in onCreate. Every request and the deleted-camera check use it.
     */
    String cameraUid;
    /**
     * The last email typed in. It fills the add dialog in advance and is saved under "EMAIL".
     */
    String email;

    GridLayoutManager layoutManager;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    /**
     * Used for invites that are typed in or resent, and the only listener that shows a "sent"
     * toast. Every outcome reloads the list, and a failure also shows an error dialog.
     */
    final ApiRequestListener<CameraInvite> emailInviteListener = new ApiRequestListener<CameraInvite>() {
        @Override
        public void handleError(@NonNull SpiceException spiceException) {
            reloadAccess();
            showErrorDialog(spiceException);
        }

        @Override
        public void onRequestSuccess(@NonNull CameraInvite cameraInvite) {
            ToastHelper.showToast(getContext(), R.string.sent);
            reloadAccess();
        }
    };

    /**
     * Used for revoking invites. The list is reloaded whether the request succeeds or fails.
     */
    final ApiRequestListener<CameraInvite> inviteListener = new ApiRequestListener<CameraInvite>() {
        @Override
        public void handleError(@NonNull SpiceException spiceException) {
            reloadAccess();
            showErrorDialog(spiceException);
        }

        @Override
        public void onRequestSuccess(@NonNull CameraInvite cameraInvite) {
            reloadAccess();
        }
    };

    /**
     * Used for removing shares. It reloads the same way as the invite listeners.
     */
    final ApiRequestListener<UserShare> shareListener = new ApiRequestListener<UserShare>() {
        @Override
        public void handleError(@NonNull SpiceException spiceException) {
            reloadAccess();
            showErrorDialog(spiceException);
        }

        @Override
        public void onRequestSuccess(@NonNull UserShare userShare) {
            reloadAccess();
        }
    };

    /**
     * Ends a reload. On failure it stops the progress and the pull-to-refresh spinner and leaves
     * the adapter's current contents as they are.
     */
    final ApiRequestListener<AccessData> loadListener = new ApiRequestListener<AccessData>() {
        @Override
        public void handleError(@NonNull SpiceException spiceException) {
            hideProgress();
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onRequestSuccess(@Nullable AccessData data) {
            // LoadAccessTask's own result is null, so a null delivered here is skipped and the
            // progress stays on. The filled data object comes through the task's counting
            // listener.
            if (data != null) {
                adapter.setInvites(data.invites);
                adapter.setShares(data.shares);
                adapter.notifyDataSetChanged();

                hideProgress();
                refreshLayout.setRefreshing(false);
            }
        }
    };

    @Override
    protected CameraBroadcastReceiver.Listener getCameraScreenState() {
        return new CameraBroadcastReceiver.Listener() {
            @Override
            public void onCameraEvent(@NotNull CameraBroadcastReceiver.CameraEvent cameraEvent) {
                if (cameraEvent instanceof CameraBroadcastReceiver.CameraEvent.Deleted) {
                    if (cameraUid.equalsIgnoreCase(cameraEvent.getUid())) {
                        startActivity(CamerasIntent.createCamerasIntent(AccessByEmailFragment.this.getContext()));
                    }
                } else {
                    checkCameraOrExit();
                }
            }

            @Override
            public void onCamerasReloaded() {
                checkCameraOrExit();
            }
        };
    }

    void reloadAccess() {
        // Each call builds a new LoadAccessTask and passes cameraUid as the task's last
        // constructor argument, which the two loaders then receive.
        getSpiceManager().execute(new LoadAccessTask(getContext(), usercamerasApi, getSpiceManager(), loadListener, cameraUid), loadListener);
    }

    @Override
    public void onShareClick(@NonNull UserShare share) {
        // The progress shown here is hidden only when the reload that follows delivers data or
        // fails.
        showProgress();
        getSpiceManager().execute(new CameraShareDeleteTask(usercamerasApi, cameraUid, share), shareListener);
    }

    @Override
    public void onRevoke(@NonNull CameraInvite invite) {
        showProgress();
        getSpiceManager().execute(new CameraInviteDeleteTask(usercamerasApi, cameraUid, invite), inviteListener);
    }

    /**
     * If the camera is still in the session, the list is reloaded; otherwise the camera list
     * screen opens.
     */
    void checkCameraOrExit() {
        if (CameraHelper.findCameraByUid(cameraModel, cameraUid) != null) {
            reloadAccess();
        } else {
            startActivity(CamerasIntent.createCamerasIntent(getContext()));
        }
    }

    /**
     * The email is stored before sending, so it fills the dialog next time and survives recreation
     * through onSaveInstanceState.
     */
    void setEmail(@NonNull String email) {
        this.email = email;

        sendInvite(email);
    }

    void sendInvite(@NonNull String email) {
        showProgress();
        getSpiceManager().execute(new CameraInviteRequest(usercamerasApi, cameraUid, email), emailInviteListener);
    }

    @Override
    public void onAddClick() {
        // Puts the last email into the dialog in advance; it is null until one has been entered or
        // restored.
        TextDialog textDialog = new TextDialog();
        textDialog.setText(email);
        new EnterEmailDialog()
                .setOptions(textDialog)
                .showIfNotVisible(getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter and layout manager are created here so they outlive view recreation.
        // onViewCreated attaches them and onDestroyView detaches them.
        adapter = new CameraInvitesAdapter(this);

        cameraUid = getCameraArgs().getCameraUid();

        if (savedInstanceState != null) {
            email = savedInstanceState.getString("EMAIL");
        }
        // A single-column vertical grid, which gives a plain list.
        layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_cameraaccessemail, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter and layout manager means these fragment-lifetime objects keep no
        // link to the destroyed view.
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView = null;

        refreshLayout.setOnRefreshListener(null);
        refreshLayout = null;
    }

    @Override
    public void onRefresh() {
        reloadAccess();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EMAIL", email);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter's timer runs only between onStart and onStop.
        adapter.startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopTimer();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);

        setClickHandler(view.findViewById(R.id.up));

        // After recreation the camera may have been deleted in the meantime, so its existence is
        // checked before reloading. On a first start the progress is shown and the list loads
        // directly.
        if (savedInstanceState != null) {
            checkCameraOrExit();
        } else {
            showProgress();
            reloadAccess();
        }
    }

    @NonNull
    public CameraArgs getCameraArgs() {
        return new CameraArgs(getArguments());
    }

    @Override
    public void onResend(@NonNull CameraInvite invite) {
        // Goes straight to sendInvite, so the stored email stays unchanged.
        sendInvite(invite.getEmail());
    }

    /**
     * Holder that the two loader callbacks fill. Either list stays null until its own loader
     * succeeds.
     */
    private static class AccessData {
        List<CameraInvite> invites;
        List<UserShare> shares;
    }

    private static class LoadAccessTask extends ApiRequest<AccessData> {
        final ApiRequestListener<AccessData> listener;
        final UsercamerasApi usercamerasApi;
        final SpiceManager spiceManager;
        final String email;

        LoadAccessTask(@NonNull Context targetContext, @NonNull UsercamerasApi usercamerasApi,
                       @NonNull SpiceManager spiceManager,
                       @NonNull ApiRequestListener<AccessData> listener, @NonNull String email) {
            super(AccessData.class);
            this.usercamerasApi = usercamerasApi;
            this.email = email;
            this.listener = listener;
            this.spiceManager = spiceManager;
        }

        @Override
        public AccessData loadDataFromNetwork() throws Exception {
            // Reports to the listener once both the invites and the shares have arrived
            final CountingListener<AccessData> counter = new CountingListener<>(listener, 2);

            final AccessData data = new AccessData();
            spiceManager.execute(new CameraInvitesLoader(usercamerasApi, email),
                    new RequestListener<List<CameraInvite>>() {

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            counter.onRequestFailure(spiceException);
                        }

                        @Override
                        public void onRequestSuccess(List<CameraInvite> cameraInvites) {
                            data.invites = cameraInvites;
                            counter.onRequestSuccess(data);
                        }
                    });
            spiceManager.execute(new CameraSharesLoader(usercamerasApi, email), new RequestListener<List<UserShare>>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    counter.onRequestFailure(spiceException);
                }

                @Override
                public void onRequestSuccess(List<UserShare> userShares) {
                    data.shares = userShares;
                    counter.onRequestSuccess(data);
                }
            });
            return null;
        }
    }
}
