/*
 * Declares no properties, so every instance is empty; equality falls back to identity.
 */
package io.swagger.server.model

import java.io.Serializable

class UserFeedbacksPostV2ParamsFiles : Serializable
