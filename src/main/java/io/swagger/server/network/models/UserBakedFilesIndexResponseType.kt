/*
 * Serializable page of baked files with a status, offset, limit and total; only status may be
 * null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserBakedFilesIndexResponseType(
    val status: String? = null,
    val offset: Int = 0,
    val limit: Int = 0,
    val total: Int = 0,
    val bakedFiles: List<BakedFileType> = listOf()
): Serializable
