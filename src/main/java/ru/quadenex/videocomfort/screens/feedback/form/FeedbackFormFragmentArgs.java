/*
 * Rebuilds the feedback form's one navigation argument, a required non-null topic string, from a
 * Bundle, and gives it value-style equals, hashCode and toString. The constructor is private, so
 * fromBundle is the only way to get an instance. fromBundle either stores a non-null topic or
 * throws, so every instance holds a topic.
 */
package ru.quadenex.videocomfort.screens.feedback.form;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedbackFormFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private FeedbackFormFragmentArgs() {
    }

    @NonNull
    public static FeedbackFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FeedbackFormFragmentArgs __result = new FeedbackFormFragmentArgs();
        // The class loader is set before any read so that the bundle resolves its contents with
        // this app's classes.
        bundle.setClassLoader(FeedbackFormFragmentArgs.class.getClassLoader());
        // There is no default value. A missing key and a key mapped to null both end in
        // IllegalArgumentException.
        if (bundle.containsKey("topic")) {
            String topic;
            topic = bundle.getString("topic");
            if (topic == null) {
                throw new IllegalArgumentException("Argument \"topic\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("topic", topic);
        } else {
            throw new IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getTopic() {
        // Every instance comes from fromBundle, so this cast always sees a non-null String.
        return (String) arguments.get("topic");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FeedbackFormFragmentArgs that = (FeedbackFormFragmentArgs) object;
        if (arguments.containsKey("topic") != that.arguments.containsKey("topic")) {
            return false;
        }
        // This is a null-safe string comparison. For instances built by fromBundle both topics are
        // non-null, so it comes down to String.equals.
        if (getTopic() != null ? !getTopic().equals(that.getTopic()) : that.getTopic() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A topic of "a" has hash 97, which gives 31 * 1 + 97 = 128.
        result = 31 * result + (getTopic() != null ? getTopic().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FeedbackFormFragmentArgs{"
                + "topic=" + getTopic()
                + "}";
    }
}
