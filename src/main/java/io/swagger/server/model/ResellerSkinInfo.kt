/*
 * Declares no properties; Gson writes each instance as {}.
 */
package io.swagger.server.model

import java.io.Serializable

class ResellerSkinInfo : Serializable
