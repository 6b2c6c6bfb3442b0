/*
 * Converts a UserBakedFilesIndexResponse into its serializable page type, mapping each baked file
 * with toBakedFileType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserBakedFilesIndexResponse
import io.swagger.server.network.SafeUnbox

fun UserBakedFilesIndexResponse.toUserBakedFilesIndexResponseType() = UserBakedFilesIndexResponseType(
    status = status,
    offset = SafeUnbox.safe(offset),
    limit = SafeUnbox.safe(limit),
    total = SafeUnbox.safe(total),
    bakedFiles = bakedFiles?.map { it.toBakedFileType() } ?: listOf()
)
