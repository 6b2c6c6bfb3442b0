/*
 * Shows and edits one camera's line-crossing trigger: an enable switch, a direction preset spinner
 * with three fixed directions, a sensitivity seek bar and a line drawn over a camera screenshot.
 * onViewCreated gets the view model, subscribes to its state, effect and route streams, asks it to
 * load using the camera uid from the arguments, and finds the widgets. onResume then attaches most
 * of the click and change listeners, so the views must already be found. Each user change sends
 * the view model the changed value together with the line's current end points. Incoming Content
 * states are written back into the widgets with their listeners detached so the writes are not
 * sent back.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProviders;

import io.swagger.dmh.R;
import io.swagger.server.model.UserCamerasLineCrossingTriggersResponse;
import io.swagger.server.network.models.CoordinatesType;
import io.swagger.server.network.models.LineCrossingTriggerSettingsType;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.camerasettings.widget.LineCrossingScreenshot;
import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.network.Preset;
import ru.quadenex.videocomfort.ui.ViewUtils2;
import ru.quadenex.videocomfort.widget.PresetsSpinner;

public class LineCrossingFragment extends SpiceFragment {

    /**
     * Bundle key for the saved settings, built from the class's canonical name so it does not
     * clash with other keys in the same bundle.
     */
    private static final String DATA_KEY = LineCrossingFragment.class.getCanonicalName() + ".DATA";

    @Inject
    ViewModelFactory viewModelFactory4;

    @Inject
    ImageLoader imageLoader;

    /**
     * Restored in onCreate and written out in onSaveInstanceState; stays null on a fresh start.
     */
    @Nullable
    LineCrossingTriggerSettingsType settings;
    /**
     * Built once in onCreate; this order is the order the spinner receives in applyLoadedState.
     */
    ArrayList<Preset> presets;

    SwitchCompat enableSwitch;

    View presetClickArea;

    PresetsSpinner presetsSpinner;
    LineCrossingScreenshot screenshot;
    private SeekBar seekBar;
    View lineContainer;
    View saveButton;

    @Nullable
    private ViewGroup progressContainer;
    @Nullable
    private Button reloadButton;
    @Nullable
    private Button resetButton;

    private LineCrossingViewModel viewModel;

    /**
     * While attached, every progress change sends the sensitivity together with the line's current
     * begin and end points, so the view model always receives a full set of values.
     */
    @NonNull
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            viewModel.setSensitivity(progress, getBeginCoordinates(), getEndCoordinates());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // no-op
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // no-op
        }
    };

    /**
     * Sends the spinner's selected name with the current line end points; applyLoadedState
     * detaches it while it sets the spinner from code.
     */
    @NonNull
    private final AdapterView.OnItemSelectedListener presetSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            viewModel.setDirectionPreset(presetsSpinner.getSelected(), getBeginCoordinates(), getEndCoordinates());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            // no-op
        }
    };

    /**
     * Widens the screenshot widget's float begin point to doubles in a new object on each call;
     * screenshot must already be found in onViewCreated.
     */
    @NonNull
    private CoordinatesType getBeginCoordinates() {
        return new CoordinatesType((double) screenshot.getBegin().x, (double) screenshot.getBegin().y);
    }

    /**
     * Same as getBeginCoordinates, but for the line's end point.
     */
    @NonNull
    private CoordinatesType getEndCoordinates() {
        return new CoordinatesType((double) screenshot.getEnd().x, (double) screenshot.getEnd().y);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails early when the required cameraUid argument is missing
        LineCrossingFragmentArgs.fromBundle(requireArguments()).getCameraUid();
        // Only a recreated fragment has saved settings to restore.
        if (savedInstanceState != null) {
            settings = (LineCrossingTriggerSettingsType) savedInstanceState.getSerializable(DATA_KEY);
        }

        // Each preset is named after a direction enum constant, so findPreset can match the
        // direction name that a Content state carries. getString works here because the fragment
        // is attached during onCreate.
        presets = new ArrayList<Preset>() {{
            add(new Preset(UserCamerasLineCrossingTriggersResponse.DirectionEnum.LEFT_TO_RIGHT.name(), getString(2131886758)));
            add(new Preset(UserCamerasLineCrossingTriggersResponse.DirectionEnum.RIGHT_TO_LEFT.name(), getString(2131886760)));
            add(new Preset(UserCamerasLineCrossingTriggersResponse.DirectionEnum.ANY.name(), getString(2131886759)));
        }};
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(2131558637, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These listeners are set again on every resume, replacing the previous ones.
        enableSwitch.setOnCheckedChangeListener((v, checked) -> viewModel.setEnabled(checked));
        // Taps on the wider click area are forwarded to the spinner so it opens its list.
        presetClickArea.setOnClickListener(v -> presetsSpinner.performClick());
        presetsSpinner.setOnItemSelectedListener(presetSelectedListener);
        saveButton.setOnClickListener(v -> {
            // Save sends the line and the selected preset name in one call, read at the moment of
            // the tap.
            viewModel.save(getBeginCoordinates(), getEndCoordinates(), presetsSpinner.getSelected());
        });

        // The retry button is optional in the layout; a tap repeats the same decrementLoading
        // request made in onViewCreated, with the same camera uid.
        if (reloadButton != null) {
            reloadButton.setOnClickListener(v -> {
                viewModel.decrementLoading(LineCrossingFragmentArgs.fromBundle(requireArguments()).getCameraUid());
            });
        }

        if (resetButton != null) {
            // The optional btnCustom button only asks the view model to navigate back.
            resetButton.setOnClickListener(v -> viewModel.navigateBack());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written back under the same key that onCreate reads, so the value survives recreation.
        outState.putSerializable(DATA_KEY, settings);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the fragment, while the observers are bound to the view's
        // lifecycle and stop when the view is destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory4).get(LineCrossingViewModel.class);
        viewModel.getState().observe(getViewLifecycleOwner(), state -> handleState((LineCrossingState) state));
        viewModel.getActions().observe(getViewLifecycleOwner(), effect -> handleEvent((LineCrossingEffect) effect));
        viewModel.getRoutes().observe(getViewLifecycleOwner(), this::handleEvent2);
        // LiveData delivers values only once the view lifecycle has started, so handleState runs
        // after the widgets below have been found.
        viewModel.decrementLoading(LineCrossingFragmentArgs.fromBundle(requireArguments()).getCameraUid());

        enableSwitch = view.findViewById(R.id.enableSwitch);
        presetClickArea = view.findViewById(R.id.presetClickArea);
        presetsSpinner = view.findViewById(R.id.presetValueSpinner);
        screenshot = view.findViewById(R.id.preview);
        seekBar = view.findViewById(R.id.sensitivitySeekBar);
        // Unlike the other listeners, the seek bar listener is attached here once rather than in
        // onResume.
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        lineContainer = view.findViewById(R.id.line_pane);
        saveButton = view.findViewById(R.id.up);

        progressContainer = view.findViewById(R.id.progress_container);
        reloadButton = view.findViewById(R.id.retry_btn);
        resetButton = view.findViewById(R.id.btnCustom);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the widgets have restored their saved state, so the line pane follows the
        // switch's restored checked state.
        lineContainer.setVisibility(enableSwitch.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Nullable
    Preset findPreset(@NonNull ArrayList<Preset> presets, @Nullable String presetName) {
        if (presetName != null) {
            for (Preset p : presets) {
                if (presetName.equals(p.getName())) {
                    return p;
                }
            }
        }
        return null;
    }

    @NonNull
    Preset findPresetOrDefault(@NonNull ArrayList<Preset> presets, @Nullable String presetName) {
        Preset preset = findPreset(presets, presetName);
        return preset == null ? new Preset(presetName, getString(2131886755)) : preset;
    }

    /**
     * Any state type other than Content, Loading and Retry is ignored.
     */
    private void handleState(@NonNull LineCrossingState state) {
        if (state instanceof LineCrossingState.Content) {
            applyLoadedState((LineCrossingState.Content) state);
        } else if (state instanceof LineCrossingState.Loading) {
            handleLoading((LineCrossingState.Loading) state);
        } else if (state instanceof LineCrossingState.Retry) {
            handleRetry((LineCrossingState.Retry) state);
        }
    }

    private void applyLoadedState(@NonNull LineCrossingState.Content state) {
        enableSwitch.setChecked(state.isEnabled());
        ViewUtils2.setVisible(lineContainer, state.isEnabled());
        Preset preset = findPresetOrDefault(presets, state.getDirectionPresetName());
        // Listener detached so that setting the preset and list from code does not call
        // setDirectionPreset and send the loaded value straight back.
        presetsSpinner.setOnItemSelectedListener(null);
        presetsSpinner.setPreset(preset);
        presetsSpinner.setPresets(presets);
        presetsSpinner.setOnItemSelectedListener(presetSelectedListener);
        // setProgress fires onProgressChanged even for changes made from code, so the listener is
        // removed around it to keep setSensitivity from being called.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setProgress(state.getSensitivity());
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        CoordinatesType begin = state.getCoordinateBegin();
        CoordinatesType end = state.getCoordinateEnd();
        // The default line is used when any coordinate is missing, or when all four are zero. For
        // example, begin (0,0) and end (0,0) gets the default, while begin (0,0) and end (0.3,0.7)
        // is kept.
        if (begin == null || begin.getX() == null || begin.getY() == null
                || end == null || end.getX() == null || end.getY() == null || (
                begin.getX() == 0.0d &&
                        begin.getY() == 0.0d &&
                        end.getX() == 0.0d &&
                        end.getY() == 0.0d
        )) {
            // x stays 0.5 while y runs from 0.2 to 0.8, so the default segment is vertical.
            screenshot.setBegin(new PointF(0.5f, 0.2f));
            screenshot.setEnd(new PointF(0.5f, 0.8f));
        } else {
            // Server doubles are narrowed to the float points the widget uses.
            screenshot.setBegin(new PointF(begin.getX().floatValue(), begin.getY().floatValue()));
            screenshot.setEnd(new PointF(end.getX().floatValue(), end.getY().floatValue()));
        }
    }

    private void handleLoading(@NonNull LineCrossingState.Loading state) {
        if (state.isLoading()) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void handleRetry(@NonNull LineCrossingState.Retry state) {
        // progressContainer may be null when the layout lacks it; it is passed on as is and shown
        // only while the state asks for retry.
        ViewUtils2.setVisible(progressContainer, state.isRetry());
    }

    /**
     * NavigateBack and ShowUnavailable each only show a fixed message resource; any other effect
     * type is ignored.
     */
    private void handleEvent(@NonNull LineCrossingEffect effect) {
        if (effect instanceof LineCrossingEffect.LoadScreenshot) {
            handleLoadScreenshot((LineCrossingEffect.LoadScreenshot) effect);
        } else if (effect instanceof LineCrossingEffect.NavigateBack) {
            showMessageRes(2131886438);
        } else if (effect instanceof LineCrossingEffect.ShowUnavailable) {
            showMessageRes(2131886442);
        }
    }

    private void handleLoadScreenshot(@NonNull LineCrossingEffect.LoadScreenshot effect) {
        // The effect's request options get the same drawable as both placeholder and error image
        // before loading into the screenshot.
        imageLoader.loadInto(effect.getGlideUrl(), screenshot, effect.getRequestOptions()
                .placeholder(2131231250)
                .error(2131231250));
    }
}
