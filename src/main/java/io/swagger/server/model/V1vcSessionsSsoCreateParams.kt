/*
 * Property-free Serializable type; two instances are equal only when they are the same object.
 */
package io.swagger.server.model

import java.io.Serializable

class V1vcSessionsSsoCreateParams : Serializable
