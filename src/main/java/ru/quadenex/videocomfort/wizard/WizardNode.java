package ru.quadenex.videocomfort.wizard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object of the wizard description: a box, a network interface, a model range, a state or a
 * content node. Content nodes fill the view whose android:tag equals their "tag" with "text" (or
 * "title"), show "img", and follow "action" when that view is clicked; interface choices carry
 * "kind" and "step". "url" is where "img" is downloaded from.
 */
public class WizardNode {
    /** Values starting with this name a file kept in the storage next to "api.json". */
    private static final String STORED_FILE = "./";

    @NonNull
    private final WizardStorage storage;
    @NonNull
    private final JSONObject json;

    public WizardNode(@NonNull WizardStorage storage, @NonNull JSONObject json) {
        this.storage = storage;
        this.json = json;
    }

    @NonNull
    WizardStorage getStorage() {
        return storage;
    }

    @NonNull
    JSONObject getJson() {
        return json;
    }

    @Nullable
    JSONArray getArray(@NonNull String name) {
        return json.optJSONArray(name);
    }

    @Nullable
    String getString(@NonNull String name) {
        return readValue(json, name);
    }

    @Nullable
    String getResolvedString(@NonNull String name) {
        return resolveString(getString(name));
    }

    /**
     * A value naming a stored file ("./box.png") becomes that file's URL in the storage; any other
     * value is returned as it is.
     */
    @Nullable
    String resolveString(@Nullable String value) {
        return value != null && value.startsWith(STORED_FILE) ? storage.getUrl(value) : value;
    }

    /**
     * A missing object, a missing key and a JSON null all give null.
     */
    @Nullable
    static String readValue(@Nullable JSONObject object, @NonNull String name) {
        return object == null || object.isNull(name) ? null : object.optString(name, null);
    }

    @Nullable
    public String getImagePath() {
        return getString("img");
    }

    @Nullable
    String getImageUrl() {
        return resolveString(getImagePath());
    }

    @Nullable
    String getName() {
        return getString("name");
    }

    @Nullable
    String getTag() {
        return getString("tag");
    }

    @Nullable
    String getText() {
        return getString("text");
    }

    @Nullable
    String getTitle() {
        return getString("title");
    }

    @Nullable
    String getAction() {
        return getString("action");
    }

    @Nullable
    String getStep() {
        return getString("step");
    }

    @Nullable
    String getKind() {
        return getString("kind");
    }

    @Nullable
    public String getUrl() {
        return getString("url");
    }

    /**
     * The file URL in this node's storage that the image is downloaded to, or null when the image
     * is not a stored file.
     */
    @Nullable
    public String getPath() {
        String path = getImagePath();
        return path != null && path.startsWith(STORED_FILE) ? storage.getUrl(path) : null;
    }
}
