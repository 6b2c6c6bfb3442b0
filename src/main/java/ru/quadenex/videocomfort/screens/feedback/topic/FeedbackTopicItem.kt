/*
 * Wraps one topic string as a list row. equals and hashCode use only topic, so two items with the
 * same text are equal.
 */
package ru.quadenex.videocomfort.screens.feedback.topic

import unnamed.DiffableItem

class FeedbackTopicItem(val topic: String) : DiffableItem() {
    override fun toString(): String {
        return "FeedbackTopicItemViewState(topic=$topic)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackTopicItem) return false

        if (topic != other.topic) return false

        return true
    }

    override fun hashCode(): Int {
        return topic.hashCode()
    }


}
