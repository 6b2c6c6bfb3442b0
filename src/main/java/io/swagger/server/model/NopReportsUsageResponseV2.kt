/*
 * No properties: Gson maps every instance to an empty JSON object.
 */
package io.swagger.server.model

import java.io.Serializable

class NopReportsUsageResponseV2 : Serializable
