/*
 * Serializable interval with optional begin and end values, both null by default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class TriggerSettingsIntervalType(
    val begin: Double? = null,
    val end: Double? = null
): Serializable
