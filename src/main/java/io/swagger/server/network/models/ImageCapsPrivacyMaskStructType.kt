/*
 * Serializable holder for the count of privacy-mask regions, which may be null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsPrivacyMaskStructType (

        val numOfRegions: Int?

) : Serializable {

}
