/*
 * Builds a model CameraOwnership from the params, copying favorite and the push-snooze fields by
 * name without changing them.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.CameraOwnership

fun CameraOwnershipParams.toCameraOwnership() =
		CameraOwnership(favorite = favorite,
		                pushEnabled = pushEnabled,
		                pushSnoozed = pushSnoozed,
		                pushSnoozedTill = pushSnoozedTill,
		                pushSnoozedSeconds = pushSnoozedSeconds
		)
