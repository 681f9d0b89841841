/*
 * Helpers for reading JSON dumps: one wraps an InputStream in an Okio buffer, one builds Moshi
 * parameterized types, and one builds the asset path for a model type and a language code.
 */
package ru.ralvodex.rulearn.database

import com.squareup.moshi.Types

import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okio.BufferedSource
import okio.Okio

/**
 * Преобразует инпут-стрим в буферизованный источник
 */
fun InputStream.toBufferedSource(): BufferedSource {
    return Okio.buffer(Okio.source(this))
}

/**
 * Добавляет указанные типы к текущему
 */
fun Type.withTypes(vararg types: Type): ParameterizedType {
    return Types.newParameterizedType(this, *types)
}

fun getJsonDumpPath(modelType: ModelType, langCode: String): String {
    // Example: WORDS with "en" gives db_dump/jsons/en/word_learn.json. Any other ModelType value
    // throws UnsupportedOperationException.
    return """$JSONS_DUMP_FOLDER/$langCode/${when(modelType) {
        ModelType.CARDS -> CARDS_DUMP_FILE_NAME
        ModelType.QUIZZEE -> QUIZZEE_DUMP_FILE_NAME
        ModelType.TESTS -> TESTS_DUMP_FILE_NAME
        ModelType.WORDS -> WORDS_DUMP_FILE_NAME
        else -> { throw UnsupportedOperationException("Common type doesn't support") }
    }}"""
}
