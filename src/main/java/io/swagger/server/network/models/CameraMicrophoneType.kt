/*
 * Turns a CameraMicrophone into an empty serializable CameraMicrophoneType that keeps none of its
 * fields.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraMicrophone
import java.io.Serializable

class CameraMicrophoneType : Serializable

fun CameraMicrophone.toCameraMicrophoneType() = CameraMicrophoneType()
