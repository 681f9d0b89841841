package ru.ralvodex.rulearn.network

/**
 * Error body with fields error and code; internal, read by RxCallAdapterWrapper.
 */
internal data class ServerErrorJson(
    val error: String,
    val code: String
)
