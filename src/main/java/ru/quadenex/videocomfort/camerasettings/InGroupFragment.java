/*
 * Lets the user put a camera into a group or take it out of one. On the first start it loads the
 * groups, drops the no-group entry, marks the group holding the camera and fills the adapter.
 * Choosing a different group sends an assign request; tapping the all-cameras row while the camera
 * is in a group sends an unassign request. On success either request updates the adapter's
 * selection and goes back. Each notifyDataSetChanged triggers dataObserver, which ticks the
 * all-cameras checkbox when no group is selected and pushes the selection into the activity-wide
 * CameraGroupViewModel.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.dmh.R;
import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraGroupType;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.utility.CameraArgs;

import unnamed.AssignCameraGroupRequest;
import unnamed.LoadCameraGroupsRequest;
import unnamed.UnassignCameraGroupRequest;
import unnamed.CameraGroupUtils;

public class InGroupFragment extends SpiceFragment {
    @Inject
    SessionState cameraInfo;
    @Inject
    UsercamerasApi cameraApi;
    @Inject
    UsercameraGroupsApi groupApi;
    Checkable groupCheckbox;
    CameraGroupAdapter groupAdapter;
    LinearLayoutManager layoutManager;
    DividerItemDecoration divider;
    /**
     * Stays null until the first load succeeds. onStart uses this to load only once for each
     * fragment instance, even when the view is rebuilt.
     */
    ArrayList<CameraGroupType> groups;
    RecyclerView groupList;
    View allGroupsView;
    View upButton;
    /**
     * Set from the fragment arguments in onCreate and sent with every assign and unassign request.
     */
    String cameraUid;
    private CameraGroupViewModel viewModel;

    public void assignToGroup(@NonNull final CameraGroupType group) {
        showProgress();
        getSpiceManager().execute(
                new AssignCameraGroupRequest(groupApi, group.getId(), cameraUid),
                new ApiRequestListener<Void>() {
                    @Override
                    public void handleSuccess(@NonNull final Void response) {
                        // Setting the selection and notifying the adapter makes dataObserver
                        // update the view model before the screen goes back.
                        groupAdapter.setSelectedGroup(group);
                        groupAdapter.notifyDataSetChanged();
                        goBack();
                    }

                    @Override
                    public void handleError(@NonNull SpiceException exception) {
                        showErrorDialog(exception);
                        hideProgress();
                    }
                }
        );
    }

    /**
     * Sets the group on the view model and activates it. Other screens in the same activity read
     * this view model.
     */
    public void selectGroup(@Nullable final CameraGroupType group) {
        viewModel.setGroup(group);
        viewModel.activate();
    }

    public void removeFromGroup(@NonNull final CameraGroupType group) {
        showProgress();
        getSpiceManager().execute(
                new UnassignCameraGroupRequest(groupApi, group.getId(), cameraUid),
                unassignCallback
        );
    }

    final CameraGroupAdapter.OnGroupSelectedListener groupClickListener = new CameraGroupAdapter.OnGroupSelectedListener() {
        @Override
        public void onGroupSelected(@NonNull final CameraGroupType group) {
            // The groups are compared by reference with !=. Tapping the group that is already
            // selected only goes back, without a request.
            if (groupAdapter.getSelectedGroup() != group) {
                assignToGroup(group);
            } else {
                goBack();
            }
        }
    };

    final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            final CameraGroupType selection = groupAdapter.getSelectedGroup();
            if (groupCheckbox != null) {
                // A checked box means the camera is in no group. The null check is needed because
                // the observer stays registered after onDestroyView sets the checkbox to null.
                groupCheckbox.setChecked(null == selection);
            }
            selectGroup(selection);
        }
    };

    final ApiRequestListener<ArrayList<CameraGroupType>> loadCallback = new ApiRequestListener<ArrayList<CameraGroupType>>() {
        @Override
        public void handleSuccess(@NonNull final ArrayList<CameraGroupType> groups) {
            InGroupFragment.this.groups = groups;
            // The no-group entry is removed before the adapter is filled, so it is never offered
            // as a row.
            CameraGroupUtils.removeGroupById(groups, CameraGroupUtils.noGroupId);
            // Clearing first keeps a repeated load from adding the rows twice.
            groupAdapter.clear();
            groupAdapter.setSelectedGroup(CameraGroupUtils.findVisibleGroupByCameraUid(groups, cameraUid));
            for (final CameraGroupType group : groups) {
                groupAdapter.addGroupTree(group);
            }
            groupAdapter.notifyDataSetChanged();
            hideProgress();
        }

        @Override
        public void handleError(@NonNull final SpiceException exception) {
            // A failed load uses the fatal error dialog. Failed assign and unassign requests use
            // the ordinary one.
            showFatalErrorDialog(exception);
            hideProgress();
        }
    };

    final ApiRequestListener<Void> unassignCallback = new ApiRequestListener<Void>() {
        @Override
        public void handleSuccess(@NonNull final Void response) {
            groupAdapter.setSelectedGroup(null);
            groupAdapter.notifyDataSetChanged();
            goBack();
        }

        @Override
        public void handleError(@NonNull final SpiceException exception) {
            showErrorDialog(exception);
            hideProgress();
        }
    };

    @Override
    public void onClick(@NonNull final View view) {
        // If the camera is already in no group there is nothing to change, so the screen just goes
        // back.
        if (view.getId() == R.id.allcams) {
            final CameraGroupType selectedGroup = groupAdapter.getSelectedGroup();
            if (selectedGroup != null) {
                removeFromGroup(selectedGroup);
            } else {
                goBack();
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than to this fragment, so the group selection is shared
        // with other fragments in that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(CameraGroupViewModel.class);
        cameraUid = getCameraArgs().getCameraUid();
        groupAdapter = new CameraGroupAdapter(cameraUid, groupClickListener);
        // Registered once in onCreate, so every later notifyDataSetChanged on the adapter reaches
        // dataObserver.
        groupAdapter.registerAdapterDataObserver(dataObserver);
        layoutManager = new LinearLayoutManager(getContext());
        divider = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider));
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.camera_settings_in_group, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are released here. The adapter, layout manager and divider are kept for
        // the next onViewCreated.
        allGroupsView.setOnClickListener(null);
        allGroupsView = null;
        groupCheckbox = null;
        groupList.setAdapter(null);
        groupList.setLayoutManager(null);
        groupList.removeItemDecoration(divider);
        groupList = null;
        upButton.setOnClickListener(null);
        upButton = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (groups == null) {
            read();
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allGroupsView = view.findViewById(R.id.allcams);
        allGroupsView.setOnClickListener(this);
        ((TextView)allGroupsView.findViewById(R.id.title)).setText(R.string.camerasettings_allcameras);
        groupCheckbox = (Checkable)allGroupsView.findViewById(R.id.checkbox);
        groupList = (RecyclerView)view.findViewById(R.id.list);
        groupList.setItemAnimator(null);
        groupList.setAdapter(groupAdapter);
        groupList.setLayoutManager(layoutManager);
        groupList.addItemDecoration(divider);
        upButton = view.findViewById(R.id.up);
        upButton.setOnClickListener(this);
    }

    public void read() {
        showProgress();
        getSpiceManager().execute(
                new LoadCameraGroupsRequest(groupApi, cameraInfo),
                loadCallback
        );
    }

    @NonNull
    public CameraArgs getCameraArgs() {
        return new CameraArgs(getArguments());
    }
}
