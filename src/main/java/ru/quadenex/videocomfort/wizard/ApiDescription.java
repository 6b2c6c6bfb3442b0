/*
 * Wraps the parsed api.json description of the setup wizard: boxes, network interfaces and model
 * ranges, each range holding states with content entries and event transitions. load reads and
 * parses the file from a WizardStorage, and save writes raw bytes back under the same name. The
 * description keeps one selected model range; the constructor picks the range flagged "initial",
 * and selectModel, selectModelForState and setSelectedModel replace it, while each range tracks
 * its own current state. ModelRange and ModelState are inner classes, so a range resolves box and
 * interface names against its enclosing description's top-level arrays. The list getters build
 * fresh wrappers on every call, so a state set on one ModelRange instance is not seen by another
 * built from the same JSON.
 */
package ru.quadenex.videocomfort.wizard;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiDescription extends WizardNode implements Comparable<ApiDescription> {
    /**
     * The range the wizard is on. It is set by the constructor only when some range has "initial"
     * set to true, and it is replaced by the select and set methods. No method here sets it back
     * to null.
     */
    @NonNull
    private ModelRange selectedModel;

    /**
     * Runs selectInitialModel after the base constructor has stored the JSON. A range flagged
     * initial whose initial_state names no state makes construction throw.
     */
    public ApiDescription(@NonNull WizardStorage storage, @NonNull JSONObject object) {
        super(storage, object);
        selectInitialModel();
    }

    /**
     * Returns the first object in "boxes" whose "name" equals the given name, ignoring case. A
     * null name, a missing array or no match gives null. ModelRange.getImagePath uses this to
     * resolve its "box" reference.
     */
    @Nullable
    private JSONObject findBox(@Nullable String name) {
        if (name != null) {
            JSONArray boxes = getArray("boxes");
            if (boxes != null) {
                for (int i = 0; i < boxes.length(); i++) {
                    JSONObject box = boxes.optJSONObject(i);
                    if (box != null && name.equalsIgnoreCase(box.optString("name", null))) {
                        return box;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns a new ModelRange for the first entry of "model_ranges" whose boolean field named by
     * key is true, such as "initial" or "default_wifi_camera". Non-object entries and a missing or
     * false field are skipped. Building the ModelRange enters its initial state, so this call can
     * throw.
     */
    @Nullable
    private ModelRange findModelRange(@NonNull String key) {
        JSONArray model_ranges = getArray("model_ranges");
        if (model_ranges != null) {
            for (int i = 0; i < model_ranges.length(); i++) {
                JSONObject object = model_ranges.optJSONObject(i);
                if (object != null && object.optBoolean(key)) {
                    return new ModelRange(getStorage(), object);
                }
            }
        }
        return null;
    }

    /**
     * Case-insensitive lookup by "name" in the top-level "network_interfaces" array.
     * ModelRange.getInterfaces uses it to turn a range's interface names into objects.
     */
    @Nullable
    private JSONObject findNetworkInterface(@Nullable String name) {
        if (name != null) {
            JSONArray network_interfaces = getArray("network_interfaces");
            if (network_interfaces != null) {
                for (int i = 0; i < network_interfaces.length(); i++) {
                    JSONObject object = network_interfaces.optJSONObject(i);
                    if (object != null && name.equalsIgnoreCase(object.optString("name", null))) {
                        return object;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Picks the first range whose camera_models list contains the camera name, ignoring case, and
     * otherwise the range flagged default_wifi_camera. For example, with range A listing "X-1" and
     * range B flagged default_wifi_camera, camera "x-1" selects A, while "Y" or null selects B. If
     * neither is found, selectedModel keeps its old value.
     */
    void selectModel(@Nullable String camera) {
        ModelRange range = null;
        for (ModelRange _range : getModelRanges()) {
            if (_range.supportsCamera(camera)) {
                range = _range;
                break;
            }
        }
        if (range == null) {
            range = findModelRange("default_wifi_camera");
        }
        if (range != null) {
            // A range chosen here starts from its reset_state, not its initial_state. setState
            // throws if reset_state is absent or names no state, and selectedModel is then left
            // unchanged.
            range.setState(range.getString("reset_state"));
            selectedModel = range;
        }
    }

    /**
     * Selects the first range, in array order, that declares a state with this name, and puts that
     * range into the state. If no range matches, selectedModel keeps its old value.
     */
    void selectModelForState(@NonNull String state) {
        selectModelRange:
        {
            JSONArray model_ranges = getArray("model_ranges");
            if (model_ranges != null) {
                for (int i = 0; i < model_ranges.length(); i++) {
                    JSONObject range = model_ranges.optJSONObject(i);
                    if (range != null) {
                        ModelRange LR_modelRange = new ModelRange(getStorage(), range);
                        for (ModelState m : LR_modelRange.getStates()) {
                            // TextUtils.equals compares case-sensitively, unlike the
                            // equalsIgnoreCase lookups elsewhere in this class.
                            if (TextUtils.equals(state, m.getName())) {
                                LR_modelRange.setState(state);
                                selectedModel = LR_modelRange;
                                // The labelled break leaves both loops at once, so later ranges
                                // that also declare this state are not considered.
                                break selectModelRange;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to the storage. For AssetStorage this does nothing. For FileStorage it deletes the
     * files in its directory, after which load can no longer open api.json there and throws.
     */
    public void clearStorage() {
        getStorage().clear();
    }

    /**
     * Wraps each object entry of "boxes" in a WizardNode that shares this storage. The list is
     * created only once an object is found, so an absent array, or one with no objects, returns
     * the shared immutable empty list.
     */
    @NonNull
    public List<WizardNode> getBoxes() {
        JSONArray boxes = getArray("boxes");
        if (boxes != null) {
            List<WizardNode> result = null;
            for (int i = 0; i < boxes.length(); i++) {
                JSONObject box = boxes.optJSONObject(i);
                if (box != null) {
                    if (result == null) {
                        result = new ArrayList<>(boxes.length());
                    }
                    result.add(new WizardNode(getStorage(), box));
                }
            }
            if (result != null) {
                return result;
            }
        }
        return Collections.emptyList();
    }

    @NonNull
    ModelRange getSelectedModel() {
        return selectedModel;
    }

    /**
     * Builds a new ModelRange for every object in "model_ranges" on each call, each one starting
     * in its initial state. Unlike the other getters, a present but empty array yields a new empty
     * list. Any range whose initial_state is missing or unknown makes this method throw.
     */
    @NonNull
    public List<ModelRange> getModelRanges() {
        JSONArray model_ranges = getArray("model_ranges");
        if (model_ranges != null) {
            List<ModelRange> result = new ArrayList<>(model_ranges.length());
            for (int i = 0; i < model_ranges.length(); i++) {
                JSONObject object = model_ranges.optJSONObject(i);
                if (object != null) {
                    result.add(new ModelRange(getStorage(), object));
                }
            }
            return result;
        }
        return Collections.emptyList();
    }

    /**
     * Same pattern as getBoxes, applied to the top-level "network_interfaces" array.
     */
    @NonNull
    public List<WizardNode> getNetworkInterfaces() {
        JSONArray network_interfaces = getArray("network_interfaces");
        if (network_interfaces != null) {
            List<WizardNode> result = null;
            for (int i = 0; i < network_interfaces.length(); i++) {
                JSONObject network_interface = network_interfaces.optJSONObject(i);
                if (network_interface != null) {
                    if (result == null) {
                        result = new ArrayList<>(network_interfaces.length());
                    }
                    result.add(new WizardNode(getStorage(), network_interface));
                }
            }
            if (result != null) {
                return result;
            }
        }
        return Collections.emptyList();
    }

    /**
     * Leaves selectedModel as it is when no range has "initial" set to true. The range's
     * constructor has already entered its initial state, so this setState call replaces that with
     * a fresh ModelState for the same state.
     */
    void selectInitialModel() {
        ModelRange range = findModelRange("initial");
        if (range != null) {
            range.setState(range.getInitialState());
            selectedModel = range;
        }
    }

    /**
     * Reads "api.json" from the storage as UTF-8 and parses it into a description, which also
     * selects the initial model. Read and parse failures are rethrown unchecked, so a missing file
     * surfaces as a RuntimeException.
     */
    public static ApiDescription load(@NonNull WizardStorage storage) {
        InputStream is = null;
        try {
            is = storage.openInput("api.json");
            String stringContent = new String(IOUtils.toByteArray(is), "UTF-8");
            JSONObject object = new JSONObject(stringContent);
            return new ApiDescription(storage, object);
        } catch (JSONException | IOException err) {
            throw new RuntimeException(err);
        } finally {
            // Runs on success and on failure. closeQuietly accepts the null left in is when
            // openInput throws.
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Orders descriptions by their "version" strings using Maven version rules, so "1.10" sorts
     * after "1.9", where a plain string compare would put it before. A description without a
     * version sorts before any that has one, and two without a version compare equal.
     */
    @Override
    public int compareTo(@NonNull ApiDescription apiDescription) {
        String ver1 = getString("version");
        String ver2 = apiDescription.getString("version");
        if (ver1 == null) {
            if (ver2 == null) {
                return 0;
            }
            return -1;
        }
        if (ver2 == null) {
            return 1;
        }
        DefaultArtifactVersion l = new DefaultArtifactVersion(ver1);
        DefaultArtifactVersion r = new DefaultArtifactVersion(ver2);
        return l.compareTo(r);
    }

    void setSelectedModel(@NonNull ModelRange modelRange) {
        selectedModel = modelRange;
    }

    /**
     * Writes the given bytes as "api.json" through the storage, so a later load reads them; this
     * object's parsed JSON is not updated. With AssetStorage, openOutput throws a
     * RuntimeException, which the catch below swallows, so nothing is written.
     */
    public void save(byte[] apiBytes) {
        OutputStream bOut = null;
        try {
            bOut = getStorage().openOutput("api.json");
            IOUtils.write(apiBytes, bOut);
        } catch (Exception e) {
            // write failures are ignored
        } finally {
            IOUtils.closeQuietly(bOut);
        }
    }

    /**
     * One entry of "model_ranges": its cameras, box, interfaces and states, plus the state it is
     * currently in. As an inner class it reads the enclosing description's boxes and
     * network_interfaces.
     */
    public class ModelRange extends WizardNode {
        /**
         * Current state, replaced only through setState, which creates a fresh ModelState on every
         * change.
         */
        @NonNull
        private ModelState state;

        /**
         * Because the constructor enters the initial state, a range whose initial_state is missing
         * or not among its states cannot be constructed: setState throws.
         */
        ModelRange(@NonNull WizardStorage storage, @NonNull JSONObject object) {
            super(storage, object);
            setState(getInitialState());
        }

        /**
         * Returns the first state object whose "name" matches, ignoring case. A null name, a
         * missing "states" array or no match gives null.
         */
        @Nullable
        private JSONObject findState(@Nullable String name) {
            if (name != null) {
                JSONArray states = getArray("states");
                if (states != null) {
                    for (int i = 0; i < states.length(); i++) {
                        JSONObject state = states.optJSONObject(i);
                        if (state != null && name.equalsIgnoreCase(state.optString("name", null))) {
                            return state;
                        }
                    }
                }
            }
            return null;
        }

        /**
         * True when any entry of "camera_models" equals the model, ignoring case. A null model or
         * a missing array gives false.
         */
        boolean supportsCamera(@Nullable String cameraModel) {
            if (cameraModel != null) {
                JSONArray camera_models = getArray("camera_models");
                if (camera_models != null) {
                    for (int i = 0; i < camera_models.length(); i++) {
                        String model = camera_models.optString(i);
                        if (model != null && model.equalsIgnoreCase(cameraModel)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Follows this range's "box" name to the matching top-level box and resolves that box's
         * "img" value through the WizardNode helpers.
         */
        @Override
        @Nullable
        public String getImagePath() {
            return resolveString(WizardNode.readValue(findBox(getString("box")), "img"));
        }

        @Nullable
        String getInitialState() {
            return getString("initial_state");
        }

        /**
         * Joins the non-empty camera_models entries with ", ", and returns null when there are
         * none. For ["AB-1", "CD-2"] the result is "AB‑1, CD‑2", written with non-breaking
         * hyphens.
         */
        @Nullable
        String getCameraModels() {
            JSONArray camera_models = getArray("camera_models");
            if (camera_models != null) {
                StringBuilder result = null;
                for (int i = 0; i < camera_models.length(); i++) {
                    String model = camera_models.optString(i);
                    if (model != null && model.length() > 0) {
                        if (result == null) {
                            result = new StringBuilder();
                        } else {
                            result.append(", ");
                        }
                        // The non-breaking hyphen keeps a model name from being wrapped across two
                        // lines at its hyphen.
                        result.append(model.replace('-', '\u2011' /* non-breaking-hyphen */));
                    }
                }
                if (result != null) {
                    return result.toString();
                }
            }
            return null;
        }

        /**
         * The range's own "network_interfaces" holds names. Each name is resolved against the
         * description's top-level array, and names with no match are dropped. Returns the
         * immutable empty list when nothing resolves.
         */
        @NonNull
        List<WizardNode> getInterfaces() {
            JSONArray network_interfaces = getArray("network_interfaces");
            if (network_interfaces != null) {
                List<WizardNode> result = null;
                for (int i = 0; i < network_interfaces.length(); i++) {
                    JSONObject interfaceObj = findNetworkInterface(network_interfaces.optString(i));
                    if (interfaceObj != null) {
                        if (result == null) {
                            result = new ArrayList<>(network_interfaces.length());
                        }
                        result.add(new WizardNode(getStorage(), interfaceObj));
                    }
                }
                if (result != null) {
                    return result;
                }
            }
            return Collections.emptyList();
        }

        @NonNull
        ModelState getModelState() {
            return state;
        }

        /**
         * Builds new ModelState wrappers on each call. These are separate objects from the current
         * state held in state.
         */
        public List<ModelState> getStates() {
            JSONArray states = getArray("states");
            if (states != null) {
                List<ModelState> _states = null;
                for (int i = 0; i < states.length(); i++) {
                    JSONObject state = states.optJSONObject(i);
                    if (state != null) {
                        if (_states == null) {
                            _states = new ArrayList<>(states.length());
                        }
                        _states.add(new ModelState(getStorage(), state));
                    }
                }
                if (_states != null) {
                    return _states;
                }
            }
            return Collections.emptyList();
        }

        @Nullable
        String getTitle() {
            return getResolvedString("title");
        }

        /**
         * False when the flag is absent. ModelRangeAdapter uses this value to choose the RTSP row
         * layout.
         */
        boolean isRtspCamera() {
            return getJson().optBoolean("rtsp_camera");
        }

        /**
         * Replaces the current state with the named one, matched ignoring case. A null or unknown
         * name throws and leaves the old state in place.
         */
        void setState(@Nullable String name) {
            JSONObject state = findState(name);
            if (state == null) {
                throw new RuntimeException(String.format("State not found: %s", name));
            }
            this.state = new ModelState(getStorage(), state);
        }
    }

    /**
     * One state of a model range: its "content" entries and its event "transitions".
     */
    public class ModelState extends WizardNode {
        ModelState(@NonNull WizardStorage storage, @NonNull JSONObject object) {
            super(storage, object);
        }

        /**
         * Returns the first content entry whose "name", or failing that whose "type", equals the
         * given type, ignoring case. An entry that has a name is matched by name only, so
         * {"name":"a","type":"subtitle"} does not match "subtitle".
         */
        @Nullable
        WizardNode findContent(@NonNull String type) {
            WizardNode result = null;
            JSONArray content = getArray("content");
            if (content != null) {
                for (int i = 0; i < content.length(); i++) {
                    JSONObject c = content.optJSONObject(i);
                    if (c != null) {
                        String contentType = c.optString("name", null);
                        if (contentType == null) {
                            contentType = c.optString("type", null);
                        }
                        if (type.equalsIgnoreCase(contentType)) {
                            result = new WizardNode(getStorage(), c);
                            break;
                        }
                    }
                }
            }
            return result;
        }

        /**
         * Returns the "to" value of the first transition whose "event" matches, ignoring case.
         * Returns null when no transition matches or the matching one has no "to".
         */
        @Nullable
        String findTransitionTarget(@NonNull String event) {
            JSONArray transitions = getArray("transitions");
            if (transitions != null) {
                for (int i = 0; i < transitions.length(); i++) {
                    JSONObject transition = transitions.optJSONObject(i);
                    if (transition != null && event.equalsIgnoreCase(transition.optString("event", null))) {
                        return transition.optString("to", null);
                    }
                }
            }
            return null;
        }

        /**
         * Wraps every object entry of "content", in order. If there are none, it returns the
         * immutable empty list.
         */
        @NonNull
        public List<WizardNode> getContent() {
            JSONArray content = getArray("content");
            if (content != null) {
                List<WizardNode> result = null;
                for (int i = 0; i < content.length(); i++) {
                    JSONObject c = content.optJSONObject(i);
                    if (c != null) {
                        if (result == null) {
                            result = new ArrayList<>(content.length());
                        }
                        result.add(new WizardNode(getStorage(), c));
                    }
                }
                if (result != null) {
                    return result;
                }
            }
            return Collections.emptyList();
        }

        /**
         * Text of the entry that findContent matches for "subtitle", or null when the state has
         * none.
         */
        @Nullable
        String getSubtitle() {
            WizardNode content = findContent("subtitle");
            if (content != null) {
                return content.getText();
            }
            return null;
        }

        /**
         * The camera's name for the search countdown: the text of the "camera_name" node.
         */
        @Nullable
        String getCameraName() {
            WizardNode content = findContent("camera_name");
            if (content != null) {
                return content.getText();
            }
            return null;
        }
    }
}
