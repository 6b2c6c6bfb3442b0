/*
 * Holds a serializable copy of a DataCenter's id, name and baker.
 */
package io.swagger.server.network.models

import io.swagger.server.model.DataCenter
import java.io.Serializable

data class DataCenterType(
    val id: Int? = null,
    val name: String? = null,
    val baker: String? = null
) : Serializable

/**
 * Copies each field as is, nulls included.
 */
fun DataCenter.toDataCenterType() = DataCenterType(
    id = this.id,
    name = this.name,
    baker = this.baker
)
