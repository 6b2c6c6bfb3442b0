/*
 * Carries optional bookmark fields: begin and end as Doubles, and name as a String.
 */
package io.swagger.server.network.models.body

data class UserBookmarksUpdateParamsType(
    var begin: Double? = null,
    var end: Double? = null,
    var name: String? = null
)
