/*
 * Serializable data class of mutable, nullable feedback-post fields, with an enum that maps source
 * strings to its constants.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserFeedbacksPostParamsType(
    var source: SourceEnum? = null,
    var platform: String? = null,
    var os: String? = null,
    var hasFlash: Boolean? = null,
    var flashVersion: String? = null,
    var resolution: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var topic: String? = null,
    var body: String? = null
) : Serializable {
    
    /**
     * Values: MOBILE, WEB
     */
    enum class SourceEnum(val value: String) {
        MOBILE("mobile"), WEB("web");

        companion object {
            /**
             * Matches on value exactly and case-sensitively: "web" gives WEB, while "Web" or a
             * null search gives null.
             */
            fun from(search: String?) = values()
                .firstOrNull { it.value == search }
        }
    }
}
