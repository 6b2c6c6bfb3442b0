/*
 * Builds the NavDirections object that carries a topic string from the topic list to the feedback
 * form. The action keeps the topic in a private map and writes it to a Bundle under "topic" in
 * getArguments. Equality and hashing use the topic plus the fixed action id, so two actions with
 * the same topic are equal and hash alike.
 */
package ru.quadenex.videocomfort.screens.feedback.topic;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation from the topic list to the feedback form. The action's constructor is private, so
 * actionFeedbackTopicFragmentToFeedbackFormFragment is the only way to build it.
 */
public class FeedbackTopicFragmentDirections {

    @NonNull
    public static ActionFeedbackTopicFragmentToFeedbackFormFragment actionFeedbackTopicFragmentToFeedbackFormFragment(@NonNull String topic) {
        return new ActionFeedbackTopicFragmentToFeedbackFormFragment(topic);
    }

    public static class ActionFeedbackTopicFragmentToFeedbackFormFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * A null topic is rejected here, so getTopic and getArguments always see a string.
         */
        private ActionFeedbackTopicFragmentToFeedbackFormFragment(@NonNull String topic) {
            if (topic == null) {
                throw new IllegalArgumentException("Argument \"topic\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("topic", topic);
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on each call. Its "topic" key matches the key that
            // FeedbackFormFragmentArgs.fromBundle requires and rejects when null.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("topic")) {
                String topic = (String) this.arguments.get("topic");
                __result.putString("topic", topic);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // This is the constant action id that NavDirections requires. equals and hashCode fold
            // it in as well.
            return 2131361872;
        }

        @NonNull
        public String getTopic() {
            return (String) this.arguments.get("topic");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FeedbackTopicFragmentDirections.ActionFeedbackTopicFragmentToFeedbackFormFragment that = (FeedbackTopicFragmentDirections.ActionFeedbackTopicFragmentToFeedbackFormFragment) object;
                if (this.arguments.containsKey("topic") != that.arguments.containsKey("topic")) {
                    return false;
                } else {
                    if (this.getTopic() != null) {
                        if (!this.getTopic().equals(that.getTopic())) {
                            return false;
                        }
                    } else if (that.getTopic() != null) {
                        return false;
                    }

                    // The topics already match at this point, so the result depends only on the
                    // action id, which is the same for every instance of this class.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A topic of "a" gives 31 * 1 + 97 = 128. The next step is 128 * 31 = 3968 plus the
            // action id.
            result = 31 * result + (this.getTopic() != null ? this.getTopic().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFeedbackTopicFragmentToFeedbackFormFragment(actionId=" + this.getActionId() + "){topic=" + this.getTopic() + "}";
        }
    }
}
