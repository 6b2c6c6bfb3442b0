package io.swagger.server.network.models

import io.swagger.server.model.EstoreKind
import java.io.Serializable

/**
 * An event kind: its number, name, the camera capability it needs and its colour.
 */
data class EstoreKindType(
    val kind: Int? = null,
    val name: String? = null,
    val capName: String? = null,
    val color: String? = null
) : Serializable

fun EstoreKind.toEstoreKindType() = EstoreKindType(kind, name, capName, color)
