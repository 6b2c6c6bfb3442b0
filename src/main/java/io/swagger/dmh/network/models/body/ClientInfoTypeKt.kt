/*
 * Converts the parcelable client info body into the ClientInfo model by copying it field by field.
 */
package io.swagger.dmh.network.models.body

import io.swagger.dmh.model.ClientInfo

/**
 * Returns a new ClientInfo with nulls copied as they are; a field added to ClientInfoType must
 * also be copied here, or it is dropped.
 */
fun ClientInfoType.toClientInfo(): ClientInfo {
    return ClientInfo().apply {
        // Inside apply, bare this is the new ClientInfo, so this@toClientInfo is needed to read
        // the receiver.
        this.buildNumber = this@toClientInfo.buildNumber
        this.deviceId = this@toClientInfo.deviceId
        this.deviceModel = this@toClientInfo.deviceModel
        this.deviceVendorId = this@toClientInfo.deviceVendorId
        this.os = this@toClientInfo.os
        this.osVersion = this@toClientInfo.osVersion
    }
}
