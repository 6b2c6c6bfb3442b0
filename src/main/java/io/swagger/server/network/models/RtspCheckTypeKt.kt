/*
 * Converts between RtspCheckType and RtspCheck by passing the six fields positionally, so their
 * order must line up.
 */
@file:JvmName("RtspCheckTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.RtspCheck

fun RtspCheckType.mapTo() = RtspCheck(
        id,url,status,comment,result,createAt
)
fun RtspCheck.mapTo() = RtspCheckType(
        id,url,status,comment,result,createAt
)
