/*
 * Carries no fields, so every key of the parsed JSON is dropped.
 */
package io.swagger.server.model

import java.io.Serializable

class AdminUser1 : Serializable
