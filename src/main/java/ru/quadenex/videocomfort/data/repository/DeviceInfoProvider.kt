/*
 * Supplies the device's ANDROID_ID and display size in pixels, both read once at construction, so
 * later changes such as a rotation are not reflected.
 */
package ru.quadenex.videocomfort.data.repository

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import javax.inject.Inject
import unnamed.DeviceInfoProvider as DeviceInfoProviderContract

class DeviceInfoProvider @Inject constructor(
    context: Context,
    resources: Resources
) : DeviceInfoProviderContract {

    @SuppressLint("HardwareIds")
    override val deviceId: String = Settings.Secure.getString(
        context.contentResolver, Settings.Secure.ANDROID_ID
    )

    init {
        context.applicationContext.packageName
    }

    /**
     * Width and height come from the injected Resources' display metrics at the moment this object
     * is built.
     */
    override val screenSize: DeviceInfoProviderContract.ScreenSize = DeviceInfoProviderContract.ScreenSize(
        resources.displayMetrics.widthPixels,
        resources.displayMetrics.heightPixels
    )

}
