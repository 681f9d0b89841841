/*
 * Response model holding only a boolean success flag.
 */
package ru.ralvodex.rulearn.network.models

data class SuccessResult(
        val success: Boolean
)
