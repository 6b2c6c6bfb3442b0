/*
 * Screen that lists the members of the account's user group and opens the manage screen for a
 * chosen or new member. read starts two parallel Spice requests, one for the user group and one
 * for the camera groups; they fill one GroupData and reach loadListener together. loadListener
 * drops archived users, puts the owner first and may scroll to a selected user. Other screens
 * signal through an activity-scoped UserListViewModel, whose three LiveData values set
 * selectedUserId and a pendingOperation code that applyPendingOperation carries out at once or on
 * the next start. Both values and the adapter state survive recreation through the saved-state
 * bundle.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.dmh.R;
import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.api.UseruserGroupApi;
import io.swagger.server.model.UserGroupUser;
import io.swagger.server.model.UserUserGroupGetResponse;
import io.swagger.server.network.models.CameraGroupType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.network.CountingListener;
import ru.quadenex.videocomfort.screens.user.manage.UserManageArgs;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DefaultErrorOptions;
import ru.quadenex.videocomfort.ui.ErrorOptions;
import ru.quadenex.videocomfort.ui.ReadErrorDialog;
import ru.quadenex.videocomfort.widget.ListDividerDecoration;

import unnamed.LoadCameraGroupsRequest;
import unnamed.LoadUserGroupRequest;

public class UsersManagementFragment extends SpiceFragment
        implements ReadErrorDialog.ReadErrorDialogListener, SwipeRefreshLayout.OnRefreshListener, UsersAdapter.UserClickListener {

    @Inject UsercameraGroupsApi camerGroupsApi;
    @Inject UseruserGroupApi userGroupApi;
    @Inject SessionState accountModel;

    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;
    private View addButton;
    private View upButton;
    private RecyclerView recyclerView;
    private UsersAdapter adapter;
    private RecyclerView.ItemDecoration itemDecoration;

    private TextView countText;

    // Updates the users count header whenever the adapter data changes
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();

            // The observer is registered in onCreate and outlives the view, so countText is null
            // between onDestroyView and the next onViewCreated, and the header is skipped then.
            if (countText != null) {
                ArrayList<UserGroupUser> users = adapter.getUsers();
                // With no user list yet the header shows only the plain label; otherwise the label
                // is formatted together with the number of users.
                if (users != null) {
                    countText.setText(getString(2131886878,
                            getString(2131886877), users.size()));
                } else {
                    countText.setText(2131886877);
                }
            }
        }
    };
    /**
     * Id of the user that an operation targets. It is a nullable Integer, which is why it is saved
     * with putSerializable and cast back in onCreate.
     */
    @Nullable private Integer selectedUserId;

    // 0 - none, 1 - reload and scroll to the user, 2 - remove the user locally, 3 - reload
    private int pendingOperation = 0;
    private UserListViewModel viewModel;

    public void applyPendingOperation() {
        // Scrolling to a user (1), and any request made before the first load, both reload the
        // list. Codes 2 and 3 act directly once data is loaded: 2 removes the user from the
        // adapter without a request, and 3 clears the state and reloads. Code 0 with data loaded
        // does nothing. When read runs instead, the code stays set until loadListener succeeds and
        // clears it, so a removal requested before loading is covered by the fresh list.
        if (pendingOperation != 1 && adapter.isLoaded()) {
            if (pendingOperation == 2) {
                adapter.removeUser(selectedUserId);
                selectedUserId = null;
                pendingOperation = 0;
            } else if (pendingOperation == 3) {
                selectedUserId = null;
                pendingOperation = 0;
                read();
            }
        } else {
            read();
        }
    }

    private static class GroupData {
        UserUserGroupGetResponse userGroupResponse;
        ArrayList<CameraGroupType> cameraGroups;
    }

    /**
     * Receives the combined result of both requests; only its success path clears selectedUserId
     * and pendingOperation.
     */
    private final ApiRequestListener<GroupData> loadListener = new ApiRequestListener<GroupData>() {

        @Override
        public void handleError(@NonNull SpiceException spiceException) {
            BaseDialog d = new ReadErrorDialog();

            ErrorOptions eo = new DefaultErrorOptions();
            eo.fromThrowable(spiceException);

            d.setOptions(eo).showIfNotVisible(getChildFragmentManager());
            hideProgress();
        }

        @Override
        public void handleSuccess(@NonNull GroupData groupData) {
            adapter.setCameraGroups(groupData.cameraGroups);
            adapter.setMineEmail(accountModel.getUserProfile().getEmail());
            // Without an owner, ownerId is null and no user is moved to the front.
            Integer ownerId = groupData.userGroupResponse.getOwner() != null ? groupData.userGroupResponse.getOwner().getId() : null;
            adapter.setOwnerId(ownerId);

            List<UserGroupUser> source = groupData.userGroupResponse.getUsers();
            ArrayList<UserGroupUser> items = new ArrayList<>(source.size());

            int position = RecyclerView.NO_POSITION;
            int scrollPosition = RecyclerView.NO_POSITION;
            // Builds the list in source order, skipping users with a non-empty archivedAt.
            // scrollPosition records where the selected user lands. When the owner is later
            // inserted at the front, that position shifts by one, or becomes 0 if the owner is the
            // selected user. For source A, B (selected), C (owner): B first gets 1, then C goes to
            // the front and B ends at 2 in C, A, B.
            for (UserGroupUser item : source) {
                if (TextUtils.isEmpty(item.getArchivedAt())) {
                    if (pendingOperation == 1 && selectedUserId != null && selectedUserId.equals(item.getId())) {
                        scrollPosition = items.size();
                    }

                    if (ownerId != null && ownerId.equals(item.getId())) {
                        items.add(0, item);
                        if (scrollPosition != RecyclerView.NO_POSITION) {
                            scrollPosition = selectedUserId.equals(item.getId()) ? 0 : scrollPosition + 1;
                        }
                    } else {
                        items.add(item);
                    }
                }
            }
            adapter.setUsers(items);
            adapter.notifyDataSetChanged();

            // Scrolls only when a target was recorded, the view exists and the selected user is
            // not already among the visible rows. If the user is visible, position stays
            // NO_POSITION and no scroll happens.
            if (scrollPosition >= 0 && recyclerView != null) {
                int currentFirstVisible = layoutManager.findFirstVisibleItemPosition();
                int currentLastVisible = layoutManager.findLastVisibleItemPosition();
                boolean found = false;

                if (currentFirstVisible != RecyclerView.NO_POSITION && currentLastVisible != RecyclerView.NO_POSITION) {
                    for (int i = currentFirstVisible; i <= currentLastVisible; i++) {
                        UserGroupUser user = adapter.getItem(i);

                        if (user != null && selectedUserId.equals(user.getId())) {
                            found = true;
                            break;
                        }
                    }
                }

                if (!found) {
                    position = scrollPosition;
                }

                if (position >= 0) {
                    recyclerView.scrollToPosition(position);
                }
            }

            selectedUserId = null;
            pendingOperation = 0;

            hideProgress();
        }
    };

    /**
     * При нажатии на плавающую кнопку добавления открывать окно настроект доступа нового пользователя
     */

    @Override
    public void onClick(View v) {
        // This id is the view stored as addButton in onViewCreated; its arguments carry the camera
        // groups but no user. Other clicks, such as the up button, go to SpiceFragment.
        if (v.getId() == 2131362052) {
            UserManageArgs userArgs = new UserManageArgs();
            userArgs.setCamerasGroups(adapter.getCameraGroups());

            navigateWithArgs(R.id.profile_settings, userArgs.getExtras());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new UsersAdapter(this);
        adapter.registerAdapterDataObserver(adapterObserver);
        adapter.restoreState(savedInstanceState);

        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = new ListDividerDecoration(ContextCompat.getDrawable(getContext(), 2131230950), layoutManager.getOrientation());

        // Saved values are taken only when this instance has no operation of its own pending.
        if (savedInstanceState != null && pendingOperation == 0) {
            selectedUserId = (Integer) savedInstanceState.getSerializable("USER_ID");
            pendingOperation = savedInstanceState.getInt("OPERATION", 0);
        }

        // Scoped to the activity, so the same LiveData objects are shared with the screens that
        // post user ids.
        viewModel = ViewModelProviders.of(getActivity()).get(UserListViewModel.class);

        // Each value is cleared before observing, because LiveData hands its current value to a
        // new observer and a stale id from an earlier visit would otherwise start an operation.
        // The observers fire only while this fragment is at least started.
        viewModel.getUserToShow().setValue(null);
        viewModel.getUserToShow().observe(this, this::requestScrollToUser);

        viewModel.getRemovedUser().setValue(null);
        viewModel.getRemovedUser().observe(this, this::requestRemoveUser);

        viewModel.getUserToRefresh().setValue(null);
        viewModel.getUserToRefresh().observe(this, this::requestRefresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(2131558674, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        addButton.setOnClickListener(null);
        addButton = null;

        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView = null;

        refreshLayout.setOnRefreshListener(null);
        refreshLayout = null;

        upButton.setOnClickListener(null);
        upButton = null;

        // Cleared so adapterObserver stops writing to a detached view.
        countText = null;
    }

    @Override
    public void onRefresh() {
        read();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        adapter.saveState(outState);
        outState.putSerializable("USER_ID", selectedUserId);
        outState.putInt("OPERATION", pendingOperation);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs any operation saved or posted while the fragment was stopped. It also performs the
        // first load, since code 0 with nothing loaded falls through to read.
        applyPendingOperation();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addButton = view.findViewById(2131362052);
        addButton.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setItemAnimator(null); // disable item animation
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);

        upButton = view.findViewById(R.id.up);
        upButton.setOnClickListener(this);

        countText = view.findViewById(R.id.users_count);
    }

    @Override
    public void read() {
        showProgress();
        // Requires the view, because refreshLayout is set only between onViewCreated and
        // onDestroyView.
        refreshLayout.setRefreshing(false);

        // A fresh holder per call, shared by both callbacks. Each callback fills its own field and
        // passes the same object on, so whichever finishes second delivers it with both fields
        // set.
        GroupData gd = new GroupData();

        // waits for both requests before notifying the load listener
        CountingListener<GroupData> groupDataListener = new CountingListener<>(loadListener, 2);

        getSpiceManager().execute(new LoadUserGroupRequest(userGroupApi), new ApiRequestListener<UserUserGroupGetResponse>() {
            @Override
            public void handleError(@NonNull SpiceException spiceException) {
                groupDataListener.onRequestFailure(spiceException);
            }

            @Override
            public void handleSuccess(@NonNull UserUserGroupGetResponse response) {
                gd.userGroupResponse = response;
                groupDataListener.onRequestSuccess(gd);
            }
        });

        getSpiceManager().execute(new LoadCameraGroupsRequest(camerGroupsApi, accountModel), new ApiRequestListener<ArrayList<CameraGroupType>>() {
            @Override
            public void handleError(@NonNull SpiceException spiceException) {
                groupDataListener.onRequestFailure(spiceException);
            }

            @Override
            public void handleSuccess(@NonNull ArrayList<CameraGroupType> items) {
                gd.cameraGroups = items;
                groupDataListener.onRequestSuccess(gd);
            }
        });
    }

    public void requestRemoveUser(@Nullable Integer userId) {
        if (userId != null) {
            selectedUserId = userId;
            pendingOperation = 2;
            // Clearing the LiveData value consumes the request, so it is not delivered again when
            // the observer is reattached.
            viewModel.getRemovedUser().setValue(null);
            applyPendingOperation();
        }
    }

    @Override
    public void onErrorDismissed() {
        goBack();
    }

    public void requestRefresh(@Nullable Integer userId) {
        if (userId != null) {
            selectedUserId = userId;
            pendingOperation = 3;
            viewModel.getUserToRefresh().setValue(null);
            applyPendingOperation();
        }
    }

    public void requestScrollToUser(@Nullable Integer userId) {
        if (userId != null) {
            selectedUserId = userId;
            pendingOperation = 1;
            viewModel.getUserToShow().setValue(null);
            applyPendingOperation();
        }
    }

    @Override
    public void onUserClick(@NonNull UserGroupUser item) {
        UserManageArgs userArgs = new UserManageArgs();
        userArgs.setCamerasGroups(adapter.getCameraGroups());
        userArgs.setUser(item);

        // Opens the same destination as the add button, but with the clicked user in the
        // arguments.
        navigateWithArgs(R.id.profile_settings, userArgs.getExtras());
    }
}
