/*
 * Serializable min/max pair whose ends are both nullable; their order is not enforced here.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsRangeType (

        val min: Int?,
        val max: Int?

) : Serializable {

}
