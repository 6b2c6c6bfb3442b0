/*
 * Lets the user choose which cameras and event kinds filter the event list, on a screen with two
 * tabs. Adapters are built in onCreate and outlive the view; onViewCreated attaches them and
 * onDestroyView detaches them. onStart fetches a per-camera map of kinds once per instance. The
 * kinds tab then lists only kinds reported by the chosen cameras, and camerasObserver rebuilds
 * that list whenever the camera selection changes. Apply checks the choice and writes it to the
 * activity-scoped EventsFilter model. Camera picks can also arrive through the activity-scoped
 * EventItemModel.
 */
package ru.quadenex.videocomfort.events;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.media.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.EstoreKindType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DialogOptions;
import ru.quadenex.videocomfort.ui.ErrorOptions;
import ru.quadenex.videocomfort.ui.MessageOptions;
import ru.quadenex.videocomfort.ui.ReadErrorDialog;
import ru.quadenex.videocomfort.widget.ListDividerDecoration;

import unnamed.KindsRequest;

public class EventsFilterFragment extends SpiceFragment implements
        ReadErrorDialog.ReadErrorDialogListener, TabHost.OnTabChangeListener, View.OnClickListener {

    CameraFilterAdapter camerasAdapter;
    /**
     * Maps each camera uid to a map keyed by kind number as a string. It stays null until the
     * first successful load, which both makes updateKindsList a no-op and makes onStart request
     * the data.
     */
    HashMap<String, HashMap<String, Integer>> loadedKinds;
    KindFilterAdapter kindsAdapter;
    View applyButton;
    View camerasButton;
    View filterButton;
    TabHost tabHost;
    RecyclerView camerasList;
    RecyclerView kindsList;
    TextView camerasCountText;
    @Inject
    UsercamerasApi usercamerasApi;
    @Inject
    SessionState cameraStore;
    /**
     * Obtained from the activity, so the applied filter outlives this fragment and is seen by
     * anything else that gets EventsFilter from the same activity.
     */
    private EventsFilter filterModel;
    LinearLayoutManager camerasLayoutManager;
    HeaderSkippingDivider dividerDecoration;
    RecyclerView.LayoutManager kindsLayoutManager;
    /**
     * Activity-scoped source of camera picks made elsewhere; onCamerasChanged reads it and then
     * resets it.
     */
    private EventItemModel selectionModel;
    /**
     * Tag of the visible tab, kept by onTabChanged so onViewStateRestored can reselect it after
     * the view is rebuilt; it is not written to the saved-state bundle.
     */
    String currentTab = "KINDS";

    /**
     * Any change in the camera selection refreshes the cameras tab label, narrows the kinds list
     * to the selected cameras and re-evaluates the select-all button.
     */
    final RecyclerView.AdapterDataObserver camerasObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateCamerasText();
            updateKindsList(true);
            updateFabVisibility();
        }
    };
    /**
     * Result handler for read(). On success it stores the map and builds the kinds list with
     * notify set to false. On failure it shows an error dialog, and dismissing that dialog leaves
     * the screen through onErrorDismissed. Both paths hide the progress that read() showed.
     */
    final ru.quadenex.videocomfort.network.ApiRequestListener<HashMap<String, HashMap<String, Integer>>> kindsCallback = new ru.quadenex.videocomfort.network.ApiRequestListener<HashMap<String, HashMap<String, Integer>>>() {

        @Override
        public void handleSuccess(@NonNull HashMap<String, HashMap<String, Integer>> result) {
            loadedKinds = result;
            updateKindsList(false);
            updateFabVisibility();
            hideProgress();
        }

        @Override
        public void handleError(@NonNull SpiceException e) {
            BaseDialog dialog = new ReadErrorDialog();
            ErrorOptions options = new MessageOptions();
            options.fromThrowable(e);
            dialog.setOptions(options).showIfNotVisible(getChildFragmentManager());
            hideProgress();
        }
    };
    /**
     * A change in kind selection only affects whether the select-all button is needed.
     */
    final RecyclerView.AdapterDataObserver kindsObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateFabVisibility();
        }
    };

    public EventsFilterFragment() {
    }

    /**
     * Runs two checks in order: at least one camera must be checked (or all cameras), then at
     * least one kind. A failed check shows a message, switches to the tab that needs changing and
     * leaves the filter model untouched. Only when both checks pass are the uids and kinds written
     * and the filter activated before the screen closes.
     */
    private void applyFilters() {
        ArrayList<String> selectedUids = camerasAdapter.getSelectedUids();
        // When all cameras are checked, an empty uid list passes this check, so setUids can
        // receive an empty list.
        if(selectedUids.isEmpty() && !camerasAdapter.isAllChecked()) {
            BaseDialog dialog = new BaseDialog();
            DialogOptions options = new DialogOptions();
            options.setMessageId(2131886417);
            options.setPositiveId(android.R.string.ok);
            options.setThemeId(2131951876);
            options.setTitleId(2131886416);
            dialog.setOptions(options).showIfNotVisible(getChildFragmentManager());
            tabHost.setCurrentTabByTag("CAMERAS");
        } else {
            ArrayList<Integer> selectedKinds = kindsAdapter.getSelectedKinds();
            if(!selectedKinds.isEmpty()) {
                filterModel.setKinds(selectedKinds);
                filterModel.setUids(selectedUids);
                filterModel.activate();
                goBack();
            } else {
                BaseDialog dialog = new BaseDialog();
                DialogOptions options = new DialogOptions();
                options.setMessageId(2131886418);
                options.setPositiveId(android.R.string.ok);
                options.setThemeId(2131951876);
                options.setTitleId(2131886416);
                dialog.setOptions(options).showIfNotVisible(getChildFragmentManager());
                tabHost.setCurrentTabByTag("KINDS");
            }
        }
    }

    /**
     * Sets the cameras tab label to a fixed all-cameras string, or to a plural string for the
     * selected count; for example, 2 selected passes 2 as both the quantity and the format
     * argument.
     */
    private void updateCamerasText() {
        if(camerasAdapter.isAllChecked()) {
            camerasCountText.setText(2131886415);
        } else {
            int value = camerasAdapter.getSelectedCount();
            camerasCountText.setText(this.getResources().getQuantityString(2131820546, value, value));
        }
    }

    /**
     * filterButton holds the view whose id onClick treats as select-all-kinds. It is shown only on
     * the kinds tab while some kind is unselected, and INVISIBLE keeps its layout space.
     */
    private void updateFabVisibility() {
        boolean visible = "KINDS".equals(tabHost.getCurrentTabTag())
                && kindsAdapter.isNotAllSelected();
        filterButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onErrorDismissed() {
        super.goBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // camerasButton is looked up with this id, so clicking that view closes the screen.
        case 2131361980: // close button
            goBack();
            break;
        case 2131362696: // select all kinds button
            kindsAdapter.selectAll();
            break;
        case 2131361920: // apply button
            applyFilters();
            break;
        default:
            super.onClick(v);
        }
    }

    /**
     * Adapters, layout managers and the divider are created here rather than in onViewCreated, so
     * their selection survives the view being destroyed and rebuilt. Saved state takes priority
     * over the filter model when both exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        camerasLayoutManager = new LinearLayoutManager(getContext());
        camerasAdapter = new CameraFilterAdapter(this);
        List<CameraType> cameras = cameraStore.getCameras();
        camerasAdapter.setCameras(cameras);
        camerasAdapter.pruneSelection();
        dividerDecoration = new HeaderSkippingDivider(
                ContextCompat.getDrawable(this.getContext(), 2131230949)
                , camerasLayoutManager.getOrientation());

        kindsLayoutManager = new LinearLayoutManager(getContext());
        kindsAdapter = new KindFilterAdapter();

        selectionModel = ViewModelProviders.of(getActivity()).get(EventItemModel.class);
        selectionModel.getToggle().observe(this, this::onCamerasChanged);

        filterModel = ViewModelProviders.of(getActivity()).get(EventsFilter.class);

        if (savedInstanceState != null) {
            camerasAdapter.setAllChecked(savedInstanceState.getBoolean("ALL_CAMERAS"));
            camerasAdapter.setSelectedUids(savedInstanceState.getStringArrayList("CAMERAS"));
            kindsAdapter.setSelectedKinds(savedInstanceState.getIntegerArrayList("KINDS"));
        } else {
            ArrayList<String> uids = filterModel.getUids();
            boolean allChecked = false;
            if(uids != null) {
                // All cameras count as checked only when the stored uid list has as many entries
                // as the store has cameras. With 3 cameras, 3 uids check all and 2 do not; a null
                // list checks none.
                allChecked = cameras.size() == uids.size();
                camerasAdapter.setAllChecked(allChecked);
            } else {
                camerasAdapter.setAllChecked(false);
            }
            camerasAdapter.setSelectedUids(uids);
            kindsAdapter.setSelectedKinds(filterModel.getKinds());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558480, container, false);
    }

    /**
     * Undoes onViewCreated in the same groups. Observers are unregistered and the lists are
     * detached, so the adapters, which outlive the view, stop notifying into it, and the view
     * fields are set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        applyButton.setOnClickListener(null);
        applyButton = null;

        camerasAdapter.unregisterAdapterDataObserver(camerasObserver);
        camerasList.removeItemDecoration(dividerDecoration);
        camerasList.setAdapter(null);
        camerasList.setLayoutManager(null);
        camerasList = null;
        camerasCountText = null;
        camerasButton.setOnClickListener(null);
        camerasButton = null;

        kindsAdapter.unregisterAdapterDataObserver(kindsObserver);
        kindsList.setAdapter(null);
        kindsList.setLayoutManager(null);
        kindsList = null;
        filterButton.setOnClickListener(null);
        filterButton = null;

        tabHost.setOnTabChangedListener(null);
        tabHost = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreate.
        outState.putBoolean("ALL_CAMERAS", camerasAdapter.isAllChecked());
        outState.putStringArrayList("CAMERAS", camerasAdapter.getSelectedUids());
        outState.putIntegerArrayList("KINDS", kindsAdapter.getSelectedKinds());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Kinds are fetched only while none are cached, so starting again does not reload them.
        // Child dialogs left from an earlier attempt are removed first.
        if(loadedKinds == null) {
            removeDialogs(getChildFragmentManager());
            read();
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        currentTab = tabId;
        updateFabVisibility();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyButton = view.findViewById(2131361920);
        applyButton.setOnClickListener(this);

        camerasAdapter.registerAdapterDataObserver(camerasObserver);
        camerasList = (RecyclerView) view.findViewById(2131361976);
        camerasList.addItemDecoration(dividerDecoration);
        camerasList.setItemAnimator(null);
        camerasList.setLayoutManager(camerasLayoutManager);
        camerasList.setAdapter(camerasAdapter);
        camerasButton = view.findViewById(2131361980);
        camerasButton.setOnClickListener(this);

        kindsAdapter.registerAdapterDataObserver(kindsObserver);
        kindsList = (RecyclerView) view.findViewById(2131362386);
        kindsList.setItemAnimator(null);
        kindsList.setLayoutManager(kindsLayoutManager);
        kindsList.setAdapter(kindsAdapter);
        filterButton = view.findViewById(2131362696);
        filterButton.setOnClickListener(this);

        tabHost = (TabHost) view.findViewById(2131362861);
        tabHost.setup();
        // Both tab indicators inflate the same label layout. The kinds title is fixed, while the
        // cameras title view is kept in camerasCountText so updateCamerasText can rewrite it.
        View kindsLabel = View.inflate(getContext(), 2131558484, null);
        ((TextView)kindsLabel.findViewById(R.id.title)).setText(2131886419);

        // Tab contents point to the RecyclerViews already in this layout. The first tab added
        // becomes current, so the kinds tab shows by default.
        tabHost.addTab(tabHost.newTabSpec("KINDS")
                .setContent(kindsList.getId()).setIndicator(kindsLabel));

        View camerasLabel = View.inflate(getContext(), 2131558484, null);
        camerasCountText = (TextView) camerasLabel.findViewById(R.id.title);
        tabHost.addTab(tabHost.newTabSpec("CAMERAS")
                .setContent(camerasList.getId()).setIndicator(camerasLabel));
        // The listener is attached only after both tabs exist, so building the tabs does not call
        // onTabChanged.
        tabHost.setOnTabChangedListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // setCurrentTabByTag fires no callback when the tab is already current, so onTabChanged is
        // called directly to keep currentTab and the button state in step.
        tabHost.setCurrentTabByTag(currentTab);
        onTabChanged(currentTab);
        updateCamerasText();
        updateFabVisibility();
    }

    @Override
    public void read() {
        // kindsCallback hides this progress on either outcome.
        showProgress();
        getSpiceManager().execute(new KindsRequest(usercamerasApi, null), kindsCallback);
    }

    /**
     * Acts only on a TRUE toggle. The uids are taken and the shared model is reset before any
     * other check, so a pick is applied at most once, even when it is empty. Uids not found in the
     * store are skipped. The final notifyDataSetChanged reaches camerasObserver, which refreshes
     * the label and the kinds list.
     */
    public void onCamerasChanged(@Nullable Boolean isAllChecked) {
        if(!Boolean.TRUE.equals(isAllChecked)) {
            return;
        }

        List<String> cameras = selectionModel.getUids();
        selectionModel.reset();
        if(cameras == null || cameras.isEmpty()) {
            return;
        }

        // Clearing all-checked first turns the added cameras into a concrete selection.
        camerasAdapter.setAllChecked(false);
        for(String uid : cameras) {
            CameraType cam = CameraHelper.findCameraByUid(cameraStore, uid);
            if(cam != null) {
                camerasAdapter.addCamera(cam);
            }
        }
        camerasAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps a capable kind when at least one relevant camera reports it. Relevant means every
     * loaded camera while all are checked, otherwise only the selected ones. Example: with loaded
     * {a: {3}, b: {5}} and only b selected, kind 5 is kept and kind 3 is dropped.
     */
    private void updateKindsList(boolean notify) {
        if(loadedKinds == null) {
            return;
        }
        ArrayList<EstoreKindType> kinds = new ArrayList<>();
        for(EstoreKindType eskt : cameraStore.getKindCache().getCapableKinds(cameraStore)) {
            for(String uid : loadedKinds.keySet()) {
                if (!camerasAdapter.isAllChecked()
                        && !camerasAdapter.isSelected(uid)) {
                    continue;
                }
                HashMap<String, Integer> inner = loadedKinds.get(uid);
                if(inner != null && inner.containsKey(eskt.getKind().toString())) {
                    kinds.add(eskt);
                    // Stops at the first camera that reports the kind, so each kind is added once.
                    break;
                }
            }
        }
        kindsAdapter.setKindList(kinds, notify);
        // Pruning runs after the new list is set, so it works against the narrowed kinds.
        kindsAdapter.pruneSelection();
    }

    /**
     * A divider that is drawn only for the child at adapter position 0.
     */
    private class HeaderSkippingDivider extends ListDividerDecoration {
        private HeaderSkippingDivider(@NonNull Drawable divider, int orientation) {
            super(divider, orientation);
        }

        @Override
        public boolean shouldDraw(@NonNull RecyclerView parent, @NonNull View view) {
            return parent.getChildAdapterPosition(view) == 0;
        }
    }
}
