/*
 * Builds an UpdateCompanyDeviceKey by passing the description through unchanged, null included.
 */
package io.swagger.dmh.network.models.body

import io.swagger.dmh.model.UpdateCompanyDeviceKey

fun UpdateCompanyDeviceKeyType.toUpdateCompanyDeviceKey() = UpdateCompanyDeviceKey(description)
