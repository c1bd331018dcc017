/*
 * Uploads a station image: the whole stream is read on the IO dispatcher, encoded to a string by
 * the injected encoder and saved by the repository under the station's id.
 */
package app.poi.station

import app.charging.station.StationBase
import com.elletra.utils.ByteArrayEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

internal class DefaultStationImageService(
        private val stationImageRepository: StationImageRepository,
        private val base64Encoder: ByteArrayEncoder
) : StationImageService {

    override suspend fun uploadStationImage(station: StationBase<*>, image: InputStream) = withContext(Dispatchers.IO) {
        val base64Image = image
                .readBytes()
                .let(base64Encoder::encode)
                .also {
                    // The stream is closed here only after reading and encoding succeed; if either
                    // throws, close is skipped.
                    image.close()
                }
        stationImageRepository.saveImage(station.stationId, base64Image)
    }

}
