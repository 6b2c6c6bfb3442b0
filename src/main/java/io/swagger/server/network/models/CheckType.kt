/*
 * Serializable check result; Rose camera attachment defaults to false.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CheckType(
    val canAttachRoseCamera: Boolean = false
) : Serializable
