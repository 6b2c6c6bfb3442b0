/*
 * Turns an EstoreSource into an empty serializable EstoreSourceType that keeps none of its fields.
 */
package io.swagger.server.network.models

import io.swagger.server.model.EstoreSource
import java.io.Serializable

class EstoreSourceType : Serializable

fun EstoreSource.toEstoreSourceType() = EstoreSourceType()
