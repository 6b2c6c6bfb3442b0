/*
 * Turns a CameraPlatform into an empty serializable CameraPlatformType that keeps none of its
 * fields.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraPlatform
import java.io.Serializable

class CameraPlatformType : Serializable

fun CameraPlatform.toCameraPlatformType() = CameraPlatformType()
