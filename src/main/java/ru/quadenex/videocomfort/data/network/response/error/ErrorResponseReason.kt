/*
 * Mirrors a nested error shape that goes from error to reasons to details. Each detail pairs a
 * description with the property it concerns, and every level is a mutable holder whose lists may
 * be null.
 */
package ru.quadenex.videocomfort.data.network.response.error

import com.google.gson.annotations.SerializedName

data class ErrorResponseReason(
    @SerializedName("error")
    var responseReason: ResponseReason
) {

    data class ResponseReason(
        @SerializedName("reasons")
        var reasonList: List<Reason>?
    ) {

        data class Reason(
            @SerializedName("details")
            var detailList: List<Detail>?
        ) {

            data class Detail(
                @SerializedName("description")
                var detail: String?,
                @SerializedName("property")
                var property: String?
            )

        }

    }

}
