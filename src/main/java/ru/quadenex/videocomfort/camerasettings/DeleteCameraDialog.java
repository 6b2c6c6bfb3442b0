/*
 * Shows a bottom sheet of camera delete choices, picking the option list by the camera kind passed
 * under KIND. Choosing an option decodes its bit mask into DeleteOptions flags, shows
 * ConfirmationDialog with the option's texts, and closes the sheet. The confirmation's positive
 * button reads the flags back and calls deleteCamera on its parent fragment when that parent is a
 * SettingsBaseFragment. The adapter, layout manager and divider are created in onCreate, attached
 * to the list in onViewCreated and detached in onDestroyView.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.quadenex.videocomfort.R;
import io.swagger.server.network.models.CameraType;

import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DialogOptions;
import ru.quadenex.videocomfort.utility.BaseArguments;
import ru.quadenex.videocomfort.widget.SkipLastDividerDecoration;

public class DeleteCameraDialog extends BottomSheetDialogFragment implements CameraOptionAdapter.OnOptionClickListener {
    private RecyclerView actionList;
    /**
     * Holds one of the two static adapters shared through CameraOptionAdapter, not a new instance.
     * The click listener set on it must therefore be cleared in onDestroy.
     */
    private CameraOptionAdapter deleteConfig;
    private LinearLayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;

    @Override
    public void onOptionClick(@NonNull final CameraOptionAdapter.Option option) {
        // Example: optionType 5 (binary 101) sets deleteCamera and deleteEvents to true and
        // deleteFragments to false. optionType 7 sets all three flags.
        DeleteCameraDialog.ConfirmationDialog.DeleteOptions options =
                new DeleteCameraDialog.ConfirmationDialog.DeleteOptions();
        final BaseDialog deleteEvents = new DeleteCameraDialog.ConfirmationDialog();
        // optionType is a bit mask: 1 - camera, 2 - fragments, 4 - events
        options.setDeleteCamera((option.optionType & 1) != 0);
        options.setDeleteFragments((option.optionType & 2) != 0);
        options.setDeleteEvents((option.optionType & 4) != 0);
        options.setMessageId(option.hintRes);
        options.setNegativeId(R.string.camerasettings_delete_action_cancel);
        options.setPositiveId(R.string.camerasettings_delete_action_delete);
        options.setThemeId(R.style.ImportantTextAlertDialogTheme);
        options.setTitleId(option.descriptionRes);
        // The confirmation is added to the same fragment manager as this sheet, so both share one
        // parent fragment. That parent is what onPositiveButton later looks up.
        deleteEvents.setOptions(options).showIfNotVisible(getFragmentManager());
        dismiss();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedState) {
        super.onCreate(savedState);
        // A VIOLET camera gets the alternate option list; every other kind gets the default list.
        if (getKindArgs().getMessage() == CameraType.KindEnum.VIOLET) {
            deleteConfig = CameraOptionAdapter.alternateOptions;
        } else {
            deleteConfig = CameraOptionAdapter.defaultOptions;
        }
        deleteConfig.setClickListener(this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The divider takes its orientation from the vertical layout manager created just above.
        itemDecoration = new SkipLastDividerDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.list_divider_double_inset),
                layoutManager.getOrientation()
        );
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedState) {
        return inflater.inflate(R.layout.cameramenu, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter, layout manager and decoration live as long as the fragment and are
        // reattached to a new RecyclerView in onViewCreated. They are detached here because a
        // layout manager can belong to only one RecyclerView at a time.
        actionList.setAdapter(null);
        actionList.setLayoutManager(null);
        actionList.removeItemDecoration(itemDecoration);
        actionList = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is a shared static object. Clearing its listener stops it from holding on to
        // this dialog.
        deleteConfig.setClickListener(null);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionList = (RecyclerView)view.findViewById(R.id.actions);
        actionList.addItemDecoration(itemDecoration);
        actionList.setItemAnimator(null);
        actionList.setLayoutManager(layoutManager);
        actionList.setAdapter(deleteConfig);
    }

    public DeleteCameraDialog.CameraKindArgs getKindArgs() {
        return new DeleteCameraDialog.CameraKindArgs(getArguments());
    }

    /**
     * Reads the argument bundle passed to the sheet. getMessage casts the serializable stored
     * under KIND to CameraType.KindEnum.
     */
    public static class CameraKindArgs extends BaseArguments {
        public static final String KEY_KIND = "KIND";

        public CameraKindArgs(@Nullable final Bundle params) {
            super(params);
        }

        @NonNull
        public CameraType.KindEnum getMessage() {
            return (CameraType.KindEnum)getSerializable(KEY_KIND);
        }
    }

    /**
     * Reads its delete flags back from its own arguments through getOptions. Because the flags
     * live in the bundle, they are still there when the dialog is recreated.
     */
    public static class ConfirmationDialog extends BaseDialog {
        @Override
        public void onPositiveButton(@NonNull final DialogInterface dialog) {
            super.onPositiveButton(dialog);
            final Fragment parent = getParentFragment();
            // When the parent is not a SettingsBaseFragment, confirming does nothing beyond the
            // base dialog's handling.
            if (parent instanceof SettingsBaseFragment) {
                DeleteCameraDialog.ConfirmationDialog.DeleteOptions options = getOptions();
                ((SettingsBaseFragment) parent).deleteCamera(
                        options.getDeleteCamera(),
                        options.getDeleteFragments(),
                        options.getDeleteEvents()
                );
            }
        }

        @Override
        @NonNull
        public DeleteCameraDialog.ConfirmationDialog.DeleteOptions getOptions() {
            return new DeleteCameraDialog.ConfirmationDialog.DeleteOptions(getArguments());
        }

        /**
         * Adds three boolean flags to the DialogOptions bundle. The setters return this, so calls
         * can be chained as in onOptionClick.
         */
        public static class DeleteOptions extends DialogOptions {
            private static final String KEY_DELETE_CAMERA   = "DELETE_CAMERA";
            private static final String KEY_DELETE_EVENTS   = "DELETE_EVENTS";
            private static final String KEY_DELETE_FRAGMENTS = "DELETE_FRAGMENTS";

            public DeleteOptions() {
            }

            public DeleteOptions(@Nullable final Bundle params) {
                super(params);
            }

            public DeleteOptions setDeleteCamera(final boolean delete) {
                putBoolean2(KEY_DELETE_CAMERA, delete);
                return this;
            }

            public DeleteOptions setDeleteEvents(final boolean delete) {
                putBoolean2(KEY_DELETE_EVENTS, delete);
                return this;
            }

            public DeleteOptions setDeleteFragments(final boolean delete) {
                putBoolean2(KEY_DELETE_FRAGMENTS, delete);
                return this;
            }

            public boolean getDeleteCamera() {
                return getBoolean(KEY_DELETE_CAMERA);
            }

            public boolean getDeleteEvents() {
                return getBoolean(KEY_DELETE_EVENTS);
            }

            public boolean getDeleteFragments() {
                return getBoolean(KEY_DELETE_FRAGMENTS);
            }
        }
    }
}
