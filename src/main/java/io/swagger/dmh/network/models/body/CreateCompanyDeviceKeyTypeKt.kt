/*
 * Maps the request body onto the CreateCompanyDeviceKey model.
 */
package io.swagger.dmh.network.models.body

import io.swagger.dmh.model.key.CreateCompanyDeviceKey

/**
 * Arguments are positional, so they must match the parameter order of the CreateCompanyDeviceKey
 * constructor.
 */
fun CreateCompanyDeviceKeyType.toCreateCompanyDeviceKey() = CreateCompanyDeviceKey(
    this.code,
    this.description,
    this.deviceIds,
    this.flatId,
    this.ownerType
)
