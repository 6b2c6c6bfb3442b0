/*
 * Key record whose fields all have defaults, so it can be built empty.
 */
package ru.quadenex.dmh.data.repository.models

data class KeyType(
    val code: String? = null,
    val id: Int = 0,
    val flatNumber: Int = 0,
    val description: String? = null,
    val status: String? = null
)
