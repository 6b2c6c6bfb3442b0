/*
 * Immutable pair of a number string and a title for registering an order key.
 */
package io.swagger.dmh.network.models.order

data class RegisterOrderKeyData(val number: String, val title: String)
