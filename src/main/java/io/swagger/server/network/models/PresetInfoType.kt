/*
 * Copies a preset's name and title between the model PresetInfo and the network PresetInfoType;
 * the two mapTo overloads differ only by receiver.
 */
package io.swagger.server.network.models

import io.swagger.server.model.PresetInfo

data class PresetInfoType(val name: String?, val title: String?)

fun PresetInfo.mapTo() : PresetInfoType {

    return PresetInfoType(
        name=this.name,
        title=this.title
    )
}

fun PresetInfoType.mapTo() : PresetInfo {

    return PresetInfo(
        name=this.name,
        title=this.title
    )
}
