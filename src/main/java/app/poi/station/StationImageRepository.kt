package app.poi.station

/**
 * Abstraction for a repository storing charging stations images.
 */
interface StationImageRepository {

    /**
     * Expects the image already Base64-encoded as a string.
     */
    suspend fun saveImage(stationId: Long, base64Image: String)
}
