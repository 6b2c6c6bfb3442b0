/*
 * Zip combiner that pairs a server time with a camera type; getCameraTypeWithTimestamp in
 * CameraRepositoryImpl uses it.
 */
package unnamed

import io.swagger.server.network.models.CameraType

import org.joda.time.DateTime

internal object TimeCameraZipFunction: BiFunction<DateTime, CameraType, Pair<DateTime, CameraType>> {
    override fun apply(time: DateTime, type: CameraType): Pair<DateTime, CameraType> =
        Pair(time, type)
}
