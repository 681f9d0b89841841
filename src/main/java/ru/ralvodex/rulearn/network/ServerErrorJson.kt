package ru.ralvodex.rulearn.network

/**
 * Error body with fields error and code; private, so only this file can use it.
 */
private data class ServerErrorJson(
    val error: String,
    val code: String
)
