/*
 * Converts registration params into the model type, mapping each enum by its value string through
 * the model enum's from().
 */
package io.swagger.server.network.models.body

fun PushTokenRegistrationParamsType.toPushTokenRegistrationParams() =
		io.swagger.server.model.PushTokenRegistrationParams(
				environment = io.swagger.server.model.PushTokenRegistrationParams.EnvironmentEnum.from(environment?.value),
				appid = appid,
				platform = io.swagger.server.model.PushTokenRegistrationParams.PlatformEnum.from(platform?.value),
				deviceId = deviceId,
				token = token
		)
