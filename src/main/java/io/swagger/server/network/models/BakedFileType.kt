/*
 * Holds a baked file's fields in a serializable data class and builds it from the model BakedFile.
 * The extension reads each getter and sends numeric and boolean values through SafeUnbox.safe to
 * fill the non-null primitive fields. Strings and screenshots go straight through, so those fields
 * may hold null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.BakedFile
import io.swagger.server.network.SafeUnbox
import java.io.Serializable

/**
 * Every property has a default; status starts at -1 while the other numbers start at zero.
 */
data class BakedFileType(
    val id: Int = 0,
    val cameraUid: String? = null,
    val cameraName: String? = null,
    val utcOffset: Int = 0,
    val cdnToken: String? = null,
    val dataCenterBaker: String? = null,
    val status: Int = -1,
    val since: Double = 0.0,
    val till: Double = 0.0,
    val filename: String? = null,
    val downloadFilename: String? = null,
    val screenshots: Any? = null,
    val length: Double = 0.0,
    val digest: Boolean = false,
    val digestRatio: Double = 0.0,
    val eventsOnly: Boolean = false,
    val createdAt: Double = 0.0,
    val updatedAt: Double = 0.0,
    val size: Int = 0
) : Serializable

fun BakedFile.toBakedFileType(): BakedFileType {
    // Arguments are positional, so they must follow the constructor's parameter order; adding a
    // field means shifting every later argument.
    return BakedFileType(
        SafeUnbox.safe(getId()),
        getCameraUid(),
        getCameraName(),
        SafeUnbox.safe(getUtcOffset()),
        getCdnToken(),
        getDataCenterBaker(),
        SafeUnbox.safe(getStatus()),
        SafeUnbox.safe(getSince()),
        SafeUnbox.safe(getTill()),
        getFilename(),
        getDownloadFilename(),
        getScreenshots(),
        SafeUnbox.safe(getLength()),
        SafeUnbox.safe(isDigest()),
        SafeUnbox.safe(getDigestRatio()),
        SafeUnbox.safe(isEventsOnly()),
        SafeUnbox.safe(getCreatedAt()),
        SafeUnbox.safe(getUpdatedAt()),
        SafeUnbox.safe(getSize())
    )
}
