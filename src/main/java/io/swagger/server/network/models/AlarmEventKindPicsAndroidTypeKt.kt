/*
 * Copies AlarmEventKindPicsAndroid into AlarmEventKindPicsAndroidType; the arguments are
 * positional, so their order must match x16 through x64.
 */
@file:JvmName("AlarmEventKindPicsAndroidTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.AlarmEventKindPicsAndroid

fun AlarmEventKindPicsAndroid.toAlarmEventKindPicsAndroidType(): AlarmEventKindPicsAndroidType {
    return AlarmEventKindPicsAndroidType(
        x16, x24, x32, x48, x64
    )
}
