/*
 * Shows and edits one camera's motion-detection regions over a screenshot. Each region is a
 * rectangle with its own colour from a three-colour palette and a sensitivity preset name. The
 * regions list is shared by reference with the screenshot widget, which reports edits through
 * onRegionsChanged; the add and remove buttons change the list and notify the widget. Content
 * states from the view model supply the preset list, the switch state and a regions list that
 * replaces the local one. The switch sends a copy of the regions, while save sends the live list.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProviders;

import io.swagger.dmh.R;
import io.swagger.server.network.models.CoordinatesType;
import io.swagger.server.network.models.MotionRegionType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.camerasettings.MotionRegionUtils;
import ru.quadenex.videocomfort.camerasettings.widget.MotionDetectionScreenshot;
import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.network.Preset;
import ru.quadenex.videocomfort.ui.ViewUtils2;
import ru.quadenex.videocomfort.widget.PresetsSpinner;

public class MotionDetectionFragment extends SpiceFragment implements MotionDetectionScreenshot.RegionsListener {

    /**
     * Palette order decides which free colour a new region gets, and its length caps the number of
     * regions at three.
     */
    private static final MotionRegionType.ColorEnum[] colors = new MotionRegionType.ColorEnum[]{
            MotionRegionType.ColorEnum.GREEN,
            MotionRegionType.ColorEnum.BLUE,
            MotionRegionType.ColorEnum.YELLOW,
    };

    @Inject
    ViewModelFactory viewModelFactory5;

    @Inject
    ImageLoader imageLoader;

    View addButton;
    View saveButton;
    View removeButton;

    TextView colorLabel;
    SwitchCompat enableSwitch;
    View presetPanel;

    MotionDetectionScreenshot screenshot;
    View presetClickArea;
    PresetsSpinner presetsSpinner;

    @Nullable
    private ViewGroup progressContainer;
    @Nullable
    private Button reloadButton;
    @Nullable
    private Button clearButton;

    private MotionDetectionViewModel viewModel;

    /**
     * Sends the new switch state with a copy of the regions, so later edits to the shared list do
     * not change what was sent.
     */
    @NonNull
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        viewModel.updateContent(isChecked, copyRegions());
    };

    /**
     * Shared with the screenshot widget through setRegions, so changes made here or in the widget
     * are seen by both.
     */
    @NonNull
    private List<MotionRegionType> regions = new ArrayList<>();

    /**
     * Walks the presets in order, counting enabled ones and lowering the target for each disabled
     * one, and stops at the first enabled preset where count*2 reaches the number not yet ruled
     * out. For example, with A on, B off, C on, D on: A gives 2>=4 false, B lowers the target to
     * 3, C gives 4>=3, so C is returned. A null, empty or fully disabled list returns null.
     */
    @Nullable
    private String getDominantPresetName() {
        String dominantPresetName = null;
        List<Preset> presets = presetsSpinner.getPresets();
        if (presets != null && presets.size() > 0) {
            int count = 0;
            int avg = presets.size();
            for (Preset preset : presets) {
                if (preset.isEnabled()) {
                    dominantPresetName = preset.getName();
                    count++;
                    if (count * 2 >= avg) {
                        break;
                    }
                } else {
                    avg--;
                }
            }
        }
        return dominantPresetName;
    }

    /**
     * Deep-copies each region through MotionRegionUtils; a region whose copy comes back null is
     * left out of the result.
     */
    @NonNull
    private List<MotionRegionType> copyRegions() {
        List<MotionRegionType> copy = new ArrayList<>(regions.size());
        for (MotionRegionType region : regions) {
            MotionRegionType c = MotionRegionUtils.copy(region);
            if (c != null) {
                copy.add(c);
            }
        }
        return copy;
    }

    /**
     * Adding regions is blocked while loading is shown.
     */
    @Override
    public void showProgress() {
        super.showProgress();
        addButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Re-enabled only while there is room for another region, that is, fewer than three.
        addButton.setEnabled(regions.size() < colors.length);
    }

    /**
     * Does nothing once three regions exist. It picks the first palette colour that no existing
     * region uses and places a centred square whose side is half the shorter side of the padded
     * preview.
     */
    void addRegion() {
        if (regions.size() < colors.length) {
            MotionRegionType.ColorEnum color = null;
            for (MotionRegionType.ColorEnum candidate : colors) {
                boolean used = false;
                for (MotionRegionType r : regions) {
                    if (candidate == r.getColor()) {
                        used = true;
                        break;
                    }
                }
                if (!used) {
                    color = candidate;
                    break;
                }
            }
            if (color == null) {
                return;
            }
            // Both corners start at zero and are overwritten below.
            MotionRegionType region = new MotionRegionType(
                    new CoordinatesType(0.0d, 0.0d),
                    new CoordinatesType(0.0d, 0.0d),
                    color, getDominantPresetName());
            // Padded content size, used only for proportions; the stored coordinates are fractions
            // of that size.
            int screenshotWidth = screenshot.getWidth() - screenshot.getPaddingLeft() - screenshot.getPaddingRight();
            int screenshotHeight = screenshot.getHeight() - screenshot.getPaddingTop() - screenshot.getPaddingBottom();
            // Landscape or square: the region is 0.5 of the height tall and as wide in pixels. For
            // example, at 400x200, h=100, slack=150 and dx=0.375, so x runs from 0.375 to 0.625
            // (100 px) and y from 0.25 to 0.75 (100 px).
            if (screenshotWidth >= screenshotHeight) {
                double h = 0.5 * (double) screenshotHeight;
                double x0 = (double) screenshotWidth;
                double slack = (x0 - h) / 2.0;
                double dx = slack / x0;
                MotionRegionUtils.setBottomX(region, dx);
                MotionRegionUtils.setTopY(region, 0.75d);
                MotionRegionUtils.setTopX(region, 1.0d - dx);
                MotionRegionUtils.setBottomY(region, 0.25d);
            } else {
                // Portrait mirror of the branch above. For example, at 200x400, w=100 and
                // dy=0.375, so x runs from 0.25 to 0.75 and y from 0.375 to 0.625, both 100 px.
                double w = 0.5 * (double) screenshotWidth;
                double y0 = (double) screenshotHeight;
                double slack = (y0 - w) / 2.0;
                double dy = slack / y0;
                MotionRegionUtils.setBottomX(region, 0.25d);
                MotionRegionUtils.setTopY(region, 1.0d - dy);
                MotionRegionUtils.setTopX(region, 0.75d);
                MotionRegionUtils.setBottomY(region, dy);
            }
            regions.add(region);
            // The list is shared, so the widget only needs to be told that it changed.
            screenshot.notifyRegionsChanged();
        }
    }

    /**
     * Removes the newest region, the one whose label and preset are shown; an empty list is left
     * alone.
     */
    void removeLastRegion() {
        if (regions.size() > 0) {
            regions.remove(regions.size() - 1);
            screenshot.notifyRegionsChanged();
        }
    }

    /**
     * The newest region is the one the colour label and the spinner edit.
     */
    @Nullable
    MotionRegionType getLastRegion() {
        return regions.size() > 0 ? regions.get(regions.size() - 1) : null;
    }

    /**
     * An unknown or null name becomes a new Preset with a fallback label, so the spinner always
     * has a preset to show.
     */
    @NonNull
    Preset findPresetOrDefault(@NonNull List<Preset> presets, @Nullable String presetName) {
        Preset preset = findPreset(presets, presetName);
        return preset == null ? new Preset(presetName, getString(2131886765)) : preset;
    }

    /**
     * Called by the screenshot widget after region changes. It refreshes the add button and shows
     * the last region's colour and preset, or hides the preset panel when no region is left.
     */
    @Override
    public void onRegionsChanged() {
        addButton.setEnabled(regions.size() < colors.length);
        MotionRegionType region = getLastRegion();
        if (region != null) {
            if (region.getColor() != null) {
                // A null colour and any colour other than the three cases get the same fallback
                // label.
                switch (region.getColor()) {
                    case GREEN:
                        colorLabel.setText(2131886770);
                        break;
                    case BLUE:
                        colorLabel.setText(2131886769);
                        break;
                    case YELLOW:
                        colorLabel.setText(2131886772);
                        break;
                    default:
                        colorLabel.setText(2131886771);
                }
            } else {
                colorLabel.setText(2131886771);
            }
            // The spinner is set from code here while its listener stays attached, so the selected
            // name may be written back onto the same region.
            presetsSpinner.setPreset(findPresetOrDefault(presetsSpinner.getPresets(), region.getPresetName()));
            presetPanel.setVisibility(View.VISIBLE);
        } else {
            presetPanel.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558638, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also detached and reattached around setChecked in applyLoadedState, so a loaded state
        // does not call updateContent.
        enableSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the fragment, and the observers are bound to the view
        // lifecycle, so values arrive only after the widgets below are found.
        viewModel = ViewModelProviders.of(this, viewModelFactory5).get(MotionDetectionViewModel.class);
        viewModel.getState().observe(getViewLifecycleOwner(), state -> handleState((MotionDetectionState) state));
        viewModel.getActions().observe(getViewLifecycleOwner(), effect -> handleEvent((MotionDetectionEffect) effect));
        viewModel.getRoutes().observe(getViewLifecycleOwner(), this::handleEvent2);
        // Starts loading for the camera uid taken from the navigation arguments.
        viewModel.decrementLoading(MotionDetectionFragmentArgs.fromBundle(requireArguments()).getCameraUid());

        addButton = view.findViewById(R.id.add);
        saveButton = view.findViewById(R.id.button_save);
        removeButton = view.findViewById(R.id.delete);

        colorLabel = view.findViewById(R.id.textColor);

        enableSwitch = view.findViewById(2131362606);
        presetPanel = view.findViewById(R.id.presetPanelLayout);

        screenshot = view.findViewById(R.id.preview);
        presetClickArea = view.findViewById(2131362776);
        presetsSpinner = view.findViewById(R.id.spinner);

        progressContainer = view.findViewById(R.id.progress_container);
        reloadButton = view.findViewById(R.id.retry_btn);
        clearButton = view.findViewById(R.id.btnCustom);

        addButton.setOnClickListener(v -> addRegion());
        // Save passes the live shared list itself, not a copy.
        saveButton.setOnClickListener(v -> viewModel.saveMotionRegions(regions));
        removeButton.setOnClickListener(v -> removeLastRegion());
        screenshot.setListener(this);
        presetClickArea.setOnClickListener(v -> presetsSpinner.performClick());
        presetsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the last region takes the chosen preset; a null selection or an empty list
                // changes nothing.
                String presetName = presetsSpinner.getSelected();
                if (presetName != null) {
                    MotionRegionType region = getLastRegion();
                    if (region != null) {
                        region.setPresetName(presetName);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // no-op
            }
        });

        // The optional retry button repeats the initial load request for the same camera.
        if (reloadButton != null) {
            reloadButton.setOnClickListener(v -> {
                viewModel.decrementLoading(MotionDetectionFragmentArgs.fromBundle(requireArguments()).getCameraUid());
            });
        }

        if (clearButton != null) {
            // The optional btnCustom button only asks the view model to navigate back.
            clearButton.setOnClickListener(v -> viewModel.navigateBack());
        }
    }

    @Nullable
    Preset findPreset(@NonNull List<Preset> presets, @Nullable String presetName) {
        if (presetName != null) {
            for (Preset p : presets) {
                if (presetName.equals(p.getName())) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Any state type other than Loading, Content and Retry is ignored.
     */
    private void handleState(@NonNull MotionDetectionState state) {
        if (state instanceof MotionDetectionState.Loading) {
            handleLoading((MotionDetectionState.Loading) state);
        } else if (state instanceof MotionDetectionState.Content) {
            applyLoadedState((MotionDetectionState.Content) state);
        } else if (state instanceof MotionDetectionState.Retry) {
            handleRetry((MotionDetectionState.Retry) state);
        }
    }

    private void handleLoading(@NonNull MotionDetectionState.Loading state) {
        if (state.isLoading()) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void handleRetry(@NonNull MotionDetectionState.Retry state) {
        // The nullable progressContainer is shown only while the state asks for retry.
        ViewUtils2.setVisible(progressContainer, state.isRetry());
    }

    private void applyLoadedState(@NonNull MotionDetectionState.Content state) {
        // Presets are set before regions so that onRegionsChanged can find the presets by name.
        presetsSpinner.setPresets(state.getSensitivityPresetList());
        // Detached so that setChecked from code does not trigger updateContent.
        enableSwitch.setOnCheckedChangeListener(null);
        enableSwitch.setChecked(state.isPriorityChecked());
        enableSwitch.setOnCheckedChangeListener(checkedChangeListener);
        // The old list object, which the screenshot still holds, is emptied before it is replaced
        // by the state's list, unless it already is that list. The screenshot is then given the new list.
        if (regions != state.getRegionsList()) {
            regions.clear();
        }
        regions = state.getRegionsList();
        screenshot.setRegions(regions);
    }

    /**
     * ErrorMessage shows the effect's own text, or a fixed string when the text is null; Idle
     * shows a fixed message; other effects are ignored.
     */
    private void handleEvent(@NonNull MotionDetectionEffect effect) {
        if (effect instanceof MotionDetectionEffect.LoadScreenshot) {
            handleLoadScreenshot((MotionDetectionEffect.LoadScreenshot) effect);
        } else if (effect instanceof MotionDetectionEffect.ErrorMessage) {
            String message = ((MotionDetectionEffect.ErrorMessage) effect).getMessage();
            showNotice(message != null ? message : getString(2131886438));
        } else if (effect instanceof MotionDetectionEffect.Idle) {
            showMessageRes(2131886442);
        }
    }

    private void handleLoadScreenshot(@NonNull MotionDetectionEffect.LoadScreenshot effect) {
        // The effect's request options get the same drawable as both placeholder and error image.
        imageLoader.loadInto(effect.getGlideUrl(), screenshot, effect.getRequestOptions()
                .placeholder(2131231250)
                .error(2131231250));
    }
}
