/*
 * Immutable view state holding one scanning flag; withScanning builds a replacement.
 */
package ru.quadenex.videocomfort.gap.screens.key.add

data class ScanConstantKeyViewState @JvmOverloads constructor(val scanning: Boolean = false) {
    fun withScanning(scanning: Boolean) = ScanConstantKeyViewState(scanning)
}
