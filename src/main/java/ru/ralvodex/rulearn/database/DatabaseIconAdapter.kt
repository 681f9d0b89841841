package ru.ralvodex.rulearn.database

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import ru.ralvodex.rulearn.network.models.UrlWrapper

/**
 * Адаптер для загрузки изображения из assets.
 * При чтении добавляет к пути изображения префикс папки дампа в assets
 * (@see ASSETS_PATH), при записи убирает его.
 */
class DatabaseIconAdapter {
    @FromJson fun fromJson(imageUri: String?): UrlWrapper {
        return if (imageUri != null) UrlWrapper("$ASSETS_PATH/$DUMP_ROOT_FOLDER$imageUri")
            else UrlWrapper()
    }
    /**
     * Strips the same prefix, so read-then-write returns the original path.
     */
    @ToJson fun toJson(image: UrlWrapper): String? =
            image.url?.removePrefix("$ASSETS_PATH/$DUMP_ROOT_FOLDER")
}
