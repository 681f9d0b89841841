@file:JvmName("NetworkModuleKt")

package ru.ralvodex.rulearn.network

import okhttp3.logging.HttpLoggingInterceptor

import ru.ralvodex.rulearn.BuildConfig

internal const val DEFAULT_CONNECT_TIMEOUT = 60000L

const val API_VERSION = "v2"

/**
 * Release builds log request and response lines only, never bodies.
 */
internal val HTTP_LOG_LEVEL = if (!BuildConfig.RELEASE) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC
