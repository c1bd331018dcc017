/*
 * Builds a StationImageService from the OAuth client: it creates the image upload Retrofit
 * service, wraps it in SelravelStationImageRepository, then wraps that in
 * DefaultStationImageService with the given encoder.
 */
package app.poi.station

import app.coroutine.SelravelStationImageRepository
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.station.StationImageUploadInterface
import com.elletra.utils.ByteArrayEncoder

fun StationImageService.Companion.usingSelravel(selravelClient: SelravelOAuthClient, base64Encoder: ByteArrayEncoder): StationImageService = selravelClient
        .getSelravelClient()
        .createService(StationImageUploadInterface::class)
        .let(::SelravelStationImageRepository)
        .let { DefaultStationImageService(it, base64Encoder) }
