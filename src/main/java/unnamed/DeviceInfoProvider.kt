package unnamed

/**
 * What the app tells the server about the device: its id and its screen size in pixels.
 */
interface DeviceInfoProvider {
    val deviceId: String
    val screenSize: ScreenSize

    class ScreenSize(val width: Int, val height: Int)
}
