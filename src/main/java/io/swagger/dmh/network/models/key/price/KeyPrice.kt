/*
 * Immutable data holder pairing a key price's id and value with two integer ids.
 */
package io.swagger.dmh.network.models.key.price

data class KeyPrice(val id: Long, val value: Int, val mrfId: Int, val rfId: Int)
