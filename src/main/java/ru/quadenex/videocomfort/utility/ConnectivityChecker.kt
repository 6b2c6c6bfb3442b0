/*
 * Decides whether biometric authentication can be offered. On API 23 to 27 it needs the
 * fingerprint permission, and on 28 and above the biometric permission. In both cases
 * BiometricManager must report BIOMETRIC_SUCCESS. Below API 23 the answer is always false.
 */
package ru.quadenex.videocomfort.utility

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.core.content.PermissionChecker
import javax.inject.Inject

class ConnectivityChecker @Inject constructor(
    private val context: Context
) {
    /**
     * Built once in init from the injected context and reused by every check.
     */
    private val biometricManager: BiometricManager

    init {
        biometricManager = BiometricManager.from(context)
    }

    private fun isBiometricReady() =
        biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    @RequiresApi(Build.VERSION_CODES.M)
    private fun hasFingerprintPermission() =
        PermissionChecker.checkSelfPermission(
            context,
            Manifest.permission.USE_FINGERPRINT
        ) == PackageManager.PERMISSION_GRANTED

    @RequiresApi(Build.VERSION_CODES.P)
    private fun hasBiometricPermission() =
        PermissionChecker.checkSelfPermission(
            context,
            Manifest.permission.USE_BIOMETRIC
        ) == PackageManager.PERMISSION_GRANTED

    fun isBiometricAuthAvailable() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            hasFingerprintPermission() && isBiometricReady()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hasBiometricPermission() && isBiometricReady()
        } else {
            false
        }
}
