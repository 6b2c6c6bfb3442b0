/*
 * Turns a server FeedbackTopicType into a FeedbackTopicItem holding its topic string. A null topic
 * is replaced with an empty string, so the item never receives null from here.
 */
package ru.quadenex.videocomfort.screens.feedback.topic;

import io.swagger.server.network.models.FeedbackTopicType;

import org.jetbrains.annotations.NotNull;

public final class FeedbackTopicNavigation {
    @NotNull
    public static final FeedbackTopicItem toFormDirections(@NotNull FeedbackTopicType type) {
        String topic = type.getTopic();
        if (topic == null) {
            topic = "";
        }

        return new FeedbackTopicItem(topic);
    }
}
