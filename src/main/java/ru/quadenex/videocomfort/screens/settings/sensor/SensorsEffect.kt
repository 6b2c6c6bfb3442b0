/*
 * Effects that show a one-off message, either an error or a success.
 */
package ru.quadenex.videocomfort.screens.settings.sensor

sealed class SensorsEffect {
    object ErrorMessageEffect : SensorsEffect()
    object InfoMessageEffect : SensorsEffect()
}
