/*
 * Screen that lists the addresses of the user's group and lets the user add or pick one. The
 * adapter, layout manager and divider decoration are built in onCreate and outlive the view, which
 * is wired in onViewCreated and released in onDestroyView. onStart loads the list from the
 * repository only when the adapter is empty, so a list restored from saved state is shown without
 * a request; swipe-to-refresh reloads it. Add and row clicks open an EnterIpDialog with a copy of
 * the list, and the dialog's result returns through onAddressesChanged.
 */
package ru.quadenex.videocomfort.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.swagger.dmh.R;
import io.swagger.server.network.models.UserUserGroupGetResponseType;
import io.swagger.server.network.repository.UserGroupRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DefaultErrorOptions;
import ru.quadenex.videocomfort.ui.ErrorOptions;
import ru.quadenex.videocomfort.ui.ReadErrorDialog;
import ru.quadenex.videocomfort.widget.ListDividerDecoration;

import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;

/**
 * Shows the addresses that restrict access to the user's account.
 */
public class RestrictingAccessFragment extends SpiceFragment
        implements EnterIpDialog.AddressesListener,
        ReadErrorDialog.ReadErrorDialogListener,
        AddressAdapter.AddressActionListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key for the address list, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String EXTRA_ITEMS = "ITEMS";

    @Inject UserGroupRepository userGroupRepository;

    private AddressAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View addButton;

    @Override
    public void onAddressSelected(int index) {
        BaseDialog d = new EnterIpDialog();

        ItemPickerDialog idp = new ItemPickerDialog();
        // Passes a copy so the dialog never holds the adapter's live list. The index is already
        // zero-based in that list, since the view holder subtracted the header row.
        idp.withItems(new ArrayList<>(adapter.getAddresses()));
        idp.withIndex(index);
        idp.withTitle(2131886396);

        d.setOptions(idp).showIfNotVisible(getChildFragmentManager());
    }

    @Override
    public void onErrorDismissed() {
        goBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new AddressAdapter(this);

        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = new ItemDividerDecoration(ContextCompat.getDrawable(getContext(), 2131230950), layoutManager.getOrientation());

        if (savedInstanceState != null) {
            // restore the saved addresses
            ArrayList<String> addresses = savedInstanceState.getStringArrayList(EXTRA_ITEMS);
            // A missing or empty saved list leaves the adapter empty, so onStart will fetch from
            // the server.
            if (addresses != null) {
                adapter.setAddresses(addresses);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(2131558615, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter and layout manager lets the old view tree be released, while these
        // objects, kept in fields, are attached again to the next view in onViewCreated.
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView = null;

        refreshLayout.setOnRefreshListener(null);
        refreshLayout = null;

        addButton.setOnClickListener(null);
        addButton = null;
    }

    @Override
    public void onRefresh() {
        read();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save the current addresses
        outState.putStringArrayList(EXTRA_ITEMS, new ArrayList<>(adapter.getAddresses()));
    }

    @Override
    public void onStart() {
        super.onStart();

        // An empty result from the server also leaves the list empty, so every start then asks
        // again.
        if (adapter.getAddresses().isEmpty()) {
            // load the addresses if nothing is shown yet
            read();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setItemAnimator(null); // disable item animation
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);

        addButton = view.findViewById(R.id.up);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onAddClicked() {
        BaseDialog d = new EnterIpDialog();

        ItemPickerDialog idp = new ItemPickerDialog();
        idp.withItems(new ArrayList<>(adapter.getAddresses()));

        d.setOptions(idp).showIfNotVisible(getChildFragmentManager());
    }

    @Override
    public void read() {
        // The fragment's own progress indicator replaces the swipe spinner, which is switched off
        // at once. refreshLayout must already exist, so read runs only after onViewCreated.
        showProgress();
        refreshLayout.setRefreshing(false);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the adapter can be touched. The subscription is handed to addDisposable.
        addDisposable(userGroupRepository.userUserGroupGet()
                .map(UserUserGroupGetResponseType::getUserGroup)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(IoScheduler.io())
                .subscribe(userGroup -> {
                    if (userGroup != null) {
                        adapter.setAddresses(userGroup.getAddresses());
                        hideProgress();
                    }
                }, throwable -> {
                    // A failure shows a ReadErrorDialog built from the throwable; dismissing it
                    // calls onErrorDismissed, which leaves the screen.
                    BaseDialog d = new ReadErrorDialog();

                    ErrorOptions eo = new DefaultErrorOptions();
                    eo.fromThrowable(throwable);

                    d.setOptions(eo).showIfNotVisible(getChildFragmentManager());

                    hideProgress();
                })
        );
    }

    @Override
    public void onAddressesChanged(@NonNull ArrayList<String> addresses) {
        adapter.setAddresses(addresses);
    }

    private static class ItemDividerDecoration extends ListDividerDecoration {

        ItemDividerDecoration(@NonNull Drawable divider, int orientation) {
            super(divider, orientation);
        }

        @Override
        public boolean shouldDraw(@NonNull RecyclerView parent, @NonNull View child) {
            // Draws dividers only under address rows and the empty-message row, never under the
            // header or footer. With no adapter attached, nothing is drawn.
            RecyclerView.Adapter adapter = parent.getAdapter();
            boolean drawable = false;
            if (adapter != null) {
                int position = parent.getChildAdapterPosition(child);
                int type = adapter.getItemViewType(position);
                drawable = type == AddressAdapter.VIEW_TYPE_ITEM || type == AddressAdapter.VIEW_TYPE_EMPTY_MESSAGE;
            }
            return drawable;
        }
    }
}
