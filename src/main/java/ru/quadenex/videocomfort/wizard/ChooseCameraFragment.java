/*
 * Grid of the wizard component's model ranges, from which the user picks a camera model. A
 * non-RTSP pick is stored in the wizard component and navigation jumps to that model's initial
 * step. An RTSP pick first loads the account checks through the spice manager. The model is
 * selected only if the checks allow attaching such a camera; otherwise a dialog appears whose
 * positive button, offered to tariff managers, starts ManageArchiveActivity. The adapter and grid
 * layout manager are built once in onCreate, attached to each new RecyclerView and detached in
 * onDestroyView.
 */
package ru.quadenex.videocomfort.wizard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.Check;

import javax.inject.Inject;

import ru.quadenex.videocomfort.LoadingScreen;
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity;
import ru.quadenex.videocomfort.model.RolePermissions;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DialogOptions;
import ru.quadenex.videocomfort.ui.ErrorOptions;

import unnamed.ChecksLoader;

public class ChooseCameraFragment extends WizardFragment implements ModelRangeAdapter.OnModelClickListener, LoadingScreen {

    @Inject UserApi userApi;
    @Inject SessionState sessionState;

    /**
     * Created once per fragment instance, so it outlives view recreation and keeps the same model
     * list.
     */
    ModelRangeAdapter adapter;

    /**
     * Null whenever no view exists: it is set in onViewCreated and cleared in onDestroyView.
     */
    @Nullable
    RecyclerView recyclerView;

    GridLayoutManager layoutManager;

    @Override
    public void onModelClick(@NonNull ApiDescription.ModelRange model) {
        if (model.isRtspCamera()) {
            // The progress indicator is hidden in both listener callbacks, on success as well as
            // on error.
            showProgress();
            getSpiceManager().execute(new ChecksLoader(userApi), new ApiRequestListener<Check>() {
                @Override
                public void handleError(@NonNull SpiceException spiceException) {
                    // A failed checks request only shows an error dialog; the model is not
                    // selected.
                    BaseDialog errorDialog = new BaseDialog();
                    DialogOptions options = new ErrorOptions().fromThrowable(spiceException);
                    options.setNegativeId(0);
                    options.setPositiveId(android.R.string.ok);
                    options.setThemeId(2131951873);
                    errorDialog.setOptions(options).showIfNotVisible(getChildFragmentManager());
                    hideProgress();
                }

                @Override
                public void onRequestSuccess(@NonNull Check check) {
                    // Boolean.TRUE.equals treats a null flag as false, so a missing answer blocks
                    // the RTSP model just like an explicit refusal.
                    if (Boolean.TRUE.equals(check.isCanAttachRoseCamera())) {
                        selectCamera(model);
                    } else {
                        CantAttachRtspCameraDialog.create(sessionState).showIfNotVisible(getChildFragmentManager());
                    }
                    hideProgress();
                }
            });
        } else {
            selectCamera(model);
        }
    }

    public void selectCamera(@NonNull ApiDescription.ModelRange model) {
        // The chosen model is placed in the shared wizard component before navigation starts, so
        // the first step of the model's flow already finds it there.
        wizardComponent.setSelectedModel(model);
        navigateToStep(model.getInitialState(), true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new ModelRangeAdapter(wizardComponent.getModelRanges());
        adapter.setListener(this);

        layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL,
                false);
        // In this two-column grid, RTSP entries span both columns and sit alone on a full-width
        // row. Every other entry spans one column, so two of them fit per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItem(position).isRtspCamera()) {
                    return 2;
                }
                return 1;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558689, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Detaching the adapter and layout manager lets the old RecyclerView go, while the
            // fragment keeps both for the next view.
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
            recyclerView = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(2131361976);
        // A null item animator turns off change animations for the grid.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getScreenName() {
        return "choose-cam";
    }

    /**
     * The session is kept in a static field for create(). onPositiveButton prefers the parent
     * fragment's injected session, since the static field is empty again after process death.
     */
    public static class CantAttachRtspCameraDialog extends BaseDialog {
        private static SessionState sessionState;

        @NonNull
        public static CantAttachRtspCameraDialog create(@NonNull SessionState session) {
            sessionState = session;

            DialogOptions options = new DialogOptions();
            options.setMessageId(2131886934);
            options.setThemeId(2131951873);
            options.setTitleId(2131886937);
            // Users allowed to manage camera tariffs get negative and positive buttons; everyone
            // else gets a single neutral OK, so onPositiveButton is never reached for them.
            if (RolePermissions.canManageCameraTariff(sessionState)) {
                options.setNegativeId(2131886935);
                options.setPositiveId(2131886936);
            } else {
                options.setNeutralId(android.R.string.ok);
            }
            CantAttachRtspCameraDialog dialog = new CantAttachRtspCameraDialog();
            dialog.setOptions(options);
            return dialog;
        }

        @Override
        public void onPositiveButton(@NonNull DialogInterface dialog) {
            super.onPositiveButton(dialog);
            SessionState session = sessionState;
            if (getParentFragment() instanceof ChooseCameraFragment
                    && ((ChooseCameraFragment) getParentFragment()).sessionState != null) {
                session = ((ChooseCameraFragment) getParentFragment()).sessionState;
            }
            ManageArchiveActivity.startIfArchivable(getContext(), session);
        }
    }
}
