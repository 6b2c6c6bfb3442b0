package io.swagger.server.model

import java.io.Serializable

/**
 * Event counts per camera uid, each a map of event kind to count.
 */
class UserEstoreEventsCountsResponse : HashMap<String, HashMap<String, Int>>(), Serializable
