@file:JvmName("NetworkModuleKt")

package ru.ralvodex.rulearn.network

import okhttp3.logging.HttpLoggingInterceptor

import ru.ralvodex.rulearn.BuildConfig

internal const val DEFAULT_CONNECT_TIMEOUT = 60000L

const val API_VERSION = "v2"

/**
 * The backend's host; the "backend.url" system property points it elsewhere (the stand-in in stubs/backend).
 */
val BACKEND_HOST: String = System.getProperty("backend.url", "https://backend.example").removeSuffix("/")

/**
 * Release builds log request and response lines only, never bodies.
 */
internal val HTTP_LOG_LEVEL = if (!BuildConfig.RELEASE) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC
