/*
 * Copies AlarmEventKindPicsIOS into AlarmEventKindPicsIOSType positionally, so the argument order
 * must stay x15, x30, x45.
 */
@file:JvmName("AlarmEventKindPicsIOSTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.AlarmEventKindPicsIOS

fun AlarmEventKindPicsIOS.toAlarmEventKindPicsIOSType(): AlarmEventKindPicsIOSType {
    return AlarmEventKindPicsIOSType(
        x15, x30, x45
    )
}
