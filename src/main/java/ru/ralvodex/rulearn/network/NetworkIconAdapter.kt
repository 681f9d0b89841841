/*
 * Moshi adapter that makes image paths absolute by prefixing BACKEND_HOST when reading, and writes
 * the stored URL back unchanged.
 */
package ru.ralvodex.rulearn.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import ru.ralvodex.rulearn.network.models.UrlWrapper

class NetworkIconAdapter {

    @FromJson
    fun fromJson(imageUri: String?): UrlWrapper = UrlWrapper(BACKEND_HOST + imageUri)

    @ToJson
    fun toJson(image: UrlWrapper): String? = image.url
}
