/*
 * Lets the user pick which cameras and camera groups a profile may access, with a search field
 * that reloads camera results from the server. The initial selection comes from the fragment
 * arguments, or from saved state after recreation, while the group list is always read from the
 * arguments. Typing, clearing or dictating search text resets CameraPager, which cancels any
 * pending request, clears the adapter and fetches page 1 for the current query. Only the latest
 * request's response is applied. Save copies the adapter's selected camera uids and group ids into
 * the activity-scoped ProfileModel, activates it and leaves; cancel leaves without touching the
 * model.
 */
package ru.quadenex.videocomfort.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasIndexResponse;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraTypeKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.utility.BaseArguments;
import ru.quadenex.videocomfort.widget.ListDividerDecoration;

import unnamed.CameraSearchRequest;

public class AccessToCamerasFragment extends SpiceFragment {

    /**
     * Passed to each CameraSearchRequest that CameraPager builds.
     */
    @Inject
    UsercamerasApi camerasApi;

    /**
     * View fields are bound in onViewCreated and nulled in onDestroyView, so they are usable only
     * while the view exists. The adapter, layout manager and divider live for the whole fragment
     * and are reattached to each new view.
     */
    View clearSelectionButton;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    AccessToCamerasAdapter adapter;
    ItemDividerDecoration divider;
    View cancelButton;
    View clearSearchButton;
    TextView countText;
    EditText searchField;
    View saveButton;

    /**
     * Taken from the activity's ViewModel store, so the selection written in applySelection is
     * seen by other fragments of the same activity that ask for ProfileModel.
     */
    private ProfileModel viewModel;

    /**
     * Null when the layout has no mic view or when no speech recognizer activity is installed;
     * every use checks for null.
     */
    @Nullable
    View voiceButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(ProfileModel.class);

        adapter = new AccessToCamerasAdapter();
        // The observer stays registered for the fragment's whole life, but the count text comes
        // and goes with the view, which is why updateCountText checks for null.
        adapter.registerAdapterDataObserver(adapterObserver);

        layoutManager = new LinearLayoutManager(getContext());
        divider = new ItemDividerDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_list), layoutManager.getOrientation());

        final CameraSelectionArgs args = getArgs();
        // Saved state wins, so selection changes made before a rotation survive. For example, if
        // the args hold cameras [a, b] and the user deselects b and rotates, saved "cameras" is
        // [a] and that is restored. A list missing from the bundle leaves the adapter as it is
        // rather than falling back to the arguments.
        if (savedInstanceState != null) {
            ArrayList<String> cameras = savedInstanceState.getStringArrayList("cameras");
            if (cameras != null)
                adapter.setSelectedCameraUids(cameras);
            ArrayList<Integer> groups = savedInstanceState.getIntegerArrayList("groups");
            if (groups != null)
                adapter.setSelectedGroupIds(groups);
        } else {
            adapter.setSelectedCameraUids(args.getCameras());
            adapter.setSelectedGroupIds(args.getGroupIds());
        }
        // Groups are not written in onSaveInstanceState, so they are always reread from the
        // arguments.
        adapter.setCameraGroups(args.getGroups());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_access_to_cameras, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are detached and view references dropped so the fragment does not hold the
        // destroyed view hierarchy. The adapter, layout manager and divider are detached but kept
        // for the next view.
        clearSelectionButton.setOnClickListener(null);
        clearSelectionButton = null;
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.removeItemDecoration(divider);
        recyclerView = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        clearSearchButton.setOnClickListener(null);
        clearSearchButton = null;
        countText = null;
        searchField.removeTextChangedListener(searchWatcher);
        searchField.setOnFocusChangeListener(null);
        // Must run before searchField is nulled, since the field is needed to close its keyboard.
        hideKeyboard(searchField);
        searchField = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
        if (voiceButton != null) {
            voiceButton.setOnClickListener(null);
            voiceButton = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the same keys that onCreate reads back.
        outState.putStringArrayList("cameras", adapter.getSelectedCameraUids());
        outState.putIntegerArrayList("groups", adapter.getSelectedGroupIds());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        clearSelectionButton = view.findViewById(R.id.access_to_cameras_clear);
        clearSelectionButton.setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.access_to_cameras_recycler);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(divider);

        cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        clearSearchButton = view.findViewById(R.id.access_to_cameras_search_clear);
        clearSearchButton.setOnClickListener(this);
        // Starts hidden; updateClearButton shows it once the search text is non-empty.
        clearSearchButton.setVisibility(View.INVISIBLE);

        countText = (TextView) view.findViewById(R.id.access_to_cameras_count);

        searchField = (EditText) view.findViewById(R.id.access_to_cameras_search);
        searchField.addTextChangedListener(searchWatcher);
        searchField.setOnFocusChangeListener(focusListener);

        saveButton = view.findViewById(R.id.save);
        saveButton.setOnClickListener(this);

        voiceButton = view.findViewById(R.id.access_to_cameras_mic);
        if (voiceButton != null) {
            // Asks the package manager whether any activity answers the speech recognition intent.
            // If none does, the button is hidden and the reference nulled, so onClick,
            // updateClearButton and onDestroyView skip it.
            boolean hasSpeech = !getContext().getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
            if (hasSpeech) {
                voiceButton.setOnClickListener(this);
            } else {
                voiceButton.setVisibility(View.INVISIBLE);
                voiceButton = null;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only until one search has succeeded, because handleSuccess sets hasMore to false.
        // Returning after a successful load keeps the existing list, while a stop before any
        // response leads to a retry here.
        getCameraPager().loadNextPageIfMore();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the in-flight request so its response is not applied after the fragment stops.
        getCameraPager().cancelRequest();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.access_to_cameras_clear:
                adapter.syncSelection();
                break;
            case R.id.cancel:
                goBack();
                break;
            case R.id.access_to_cameras_search_clear:
                searchField.setText(null);
                break;
            case R.id.access_to_cameras_mic:
                // Asks for free-form speech with at most one result; request code 5 is matched in
                // onActivityResult.
                Intent listener = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM).putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                startActivityForResult(listener, 5);
                break;
            case R.id.save:
                applySelection();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the mic button's request code are handled; other results go straight to
        // the superclass. Results are joined with single spaces, so ["front", "door"] becomes
        // "front door". Setting the text fires searchWatcher, which starts a new search.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (String result : results) {
                    if (builder.length() > 0)
                        builder.append(' ');
                    builder.append(result);
                }
                searchField.setText(builder.toString());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    public CameraSelectionArgs getArgs() {
        // Wraps the current argument bundle afresh on each call.
        return new CameraSelectionArgs(getArguments());
    }

    public CameraPager getCameraPager() {
        return cameraPager;
    }

    public void onAdapterChanged() {
        updateCountText();
    }

    public void updateCountText() {
        if (countText != null) {
            // Formats the string with the adapter's size and then its selected count.
            countText.setText(getString(R.string.access_to_cameras_selection, adapter.getSize(), adapter.getSelectedCount()));
        }
    }

    public void updateClearButton() {
        // The clear and mic buttons swap places. With text, clear is shown and the mic is GONE;
        // with empty text, clear is INVISIBLE and the mic is shown.
        boolean text = searchField.getText().length() > 0;
        clearSearchButton.setVisibility(text ? View.VISIBLE : View.INVISIBLE);
        if (voiceButton != null) {
            voiceButton.setVisibility(text ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Both lists must be set before activate, and the fragment leaves only after it.
     */
    public void applySelection() {
        viewModel.setUids(adapter.getSelectedCameraUids());
        viewModel.setGroupIds(adapter.getSelectedGroupIds());
        viewModel.activate();
        goBack();
    }

    /**
     * Each edit, including setText from the clear button or from voice input, refreshes the
     * buttons and restarts the search from page 1 with the new text.
     */
    final TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateClearButton();
            getCameraPager().reset();
        }
    };

    /**
     * Only full changes and range changes refresh the count; inserts, removals and moves do not
     * reach it.
     */
    final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            onAdapterChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            onAdapterChanged();
        }
    };

    final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Checks the field itself rather than the hasFocus argument, so the keyboard is hidden
            // whenever the search field does not hold focus.
            if (!searchField.hasFocus())
                hideKeyboard(searchField);
        }
    };

    final CameraPager cameraPager = new CameraPager();

    /**
     * Holds the one active search request. Replacing or nulling request invalidates any listener
     * made for an older one, since each listener compares its captured request with the current
     * one.
     */
    private class CameraPager {

        CameraSearchRequest request;
        /**
         * Null means there is no next page: handleSuccess sets it from the response's page
         * numbers, and loadPage does nothing while it is null.
         */
        Integer nextPage;
        boolean hasMore = true;

        /**
         * The old request is cancelled before the list is cleared, so its late response cannot
         * refill the list with old results.
         */
        public void reset() {
            cancelRequest();
            adapter.clearItems();
            nextPage = 1;
            loadPage();
        }

        public void loadPage() {
            if (nextPage != null) {
                request = new CameraSearchRequest(camerasApi)
                        .setQuery(searchField.getText().toString())
                        .setPage(nextPage)
                        .setPerPage(1000000);
                // Shown while the request runs and hidden only in handleSuccess.
                adapter.setExtraItemVisible(true);
                getSpiceManager().execute(request, new ApiRequestListener<UserCamerasIndexResponse>() {

                    // Captures the request this listener belongs to, because a later reset may
                    // replace CameraPager.this.request before this response arrives.
                    private final CameraSearchRequest request = CameraPager.this.request;

                    @Override
                    public void handleSuccess(@NonNull UserCamerasIndexResponse response) {
                        // Stale or cancelled responses are dropped, so only the newest search
                        // updates the adapter.
                        if (request != CameraPager.this.request || request.isCancelled())
                            return;
                        adapter.setExtraItemVisible(false);
                        // The filter text comes from the request's names, not from the raw field
                        // text.
                        adapter.setFilterText(request.getNames());
                        adapter.buildItems(CameraTypeKt.toCameraType(response.getCameras()));

                        // Page 2 of 3 gives nextPage 3, page 3 of 3 gives null, and a missing
                        // total also gives null. A missing page number leaves nextPage unchanged.
                        Integer page = response.getPage();
                        if (page != null) {
                            Integer count = response.getTotalPages();
                            if (count != null && page < count) {
                                nextPage = page + 1;
                            } else {
                                nextPage = null;
                            }
                        }

                        hasMore = false;
                        CameraPager.this.request = null;
                    }

                    @Override
                    public void handleError(@NonNull SpiceException error) {
                        if (request != CameraPager.this.request || request.isCancelled())
                            return;
                        // Clearing the request lets the next reset start cleanly before the error
                        // is shown as a fatal dialog.
                        CameraPager.this.request = null;
                        showFatalErrorDialog(error);
                    }
                });
            }
        }

        public void loadNextPageIfMore() {
            if (hasMore)
                reset();
        }

        public void cancelRequest() {
            if (request != null) {
                // Any exception from cancel is swallowed so that onStop and reset never throw from
                // here; the reference is cleared either way.
                try {
                    request.cancel();
                } catch (Exception ignored) {
                }
                request = null;
            }
        }
    }

    private static class ItemDividerDecoration extends ListDividerDecoration {

        public ItemDividerDecoration(@NonNull Drawable divider, int orientation) {
            super(divider, orientation);
        }

        @Override
        public boolean shouldDraw(@NonNull RecyclerView parent, @NonNull View view) {
            // Items whose adapter view type is 2 get no divider; all other items do.
            return parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) != 2;
        }
    }

    /**
     * Typed access to the argument bundle. It uses the keys "cameras" and "groups", the same names
     * the fragment uses in its saved instance state.
     */
    public static class CameraSelectionArgs extends BaseArguments {

        public CameraSelectionArgs() {
        }

        public CameraSelectionArgs(@Nullable Bundle args) {
            super(args);
        }

        @NonNull
        public ArrayList<String> getCameras() {
            ArrayList<String> cameras = getStringArrayList("cameras");
            // A missing list yields a new empty list, so callers get a list to work with.
            return cameras != null ? cameras : new ArrayList<String>();
        }

        @NonNull
        public ArrayList<CameraGroupType> getGroups() {
            // Returns the Serializable stored by setGroups, cast back to a list.
            return (ArrayList<CameraGroupType>) getSerializable("cameras_groups");
        }

        @NonNull
        public ArrayList<Integer> getGroupIds() {
            ArrayList<Integer> groups = getIntegerArrayList("groups");
            return groups != null ? groups : new ArrayList<Integer>();
        }

        public CameraSelectionArgs setCameras(@NonNull List<String> cameras) {
            // Each setter stores a fresh ArrayList copy of the given list and returns this, so
            // calls can be chained.
            putStringArrayList2("cameras", new ArrayList<>(cameras));
            return this;
        }

        public CameraSelectionArgs setGroups(@NonNull List<CameraGroupType> groups) {
            putSerializable2("cameras_groups", new ArrayList<>(groups));
            return this;
        }

        public CameraSelectionArgs setGroupIds(@NonNull List<Integer> groups) {
            putIntegerArrayList2("groups", new ArrayList<>(groups));
            return this;
        }
    }
}
