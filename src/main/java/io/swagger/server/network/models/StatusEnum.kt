/*
 * Holds a single status constant, OK, whose value is the string "ok".
 */
package io.swagger.server.network.models

enum class StatusEnum(val value: String) {
    OK("ok")
}
