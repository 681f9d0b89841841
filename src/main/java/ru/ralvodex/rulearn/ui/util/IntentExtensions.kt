/*
 * Reads required Intent extras, throwing IllegalStateException when one is missing.
 */
package ru.ralvodex.rulearn.ui.util

import android.content.Intent

internal fun Intent.getStringExtraOrThrow(key: String): String {
    return this.getStringExtra(key) ?: throw IllegalStateException("expected intent extra $key => NOT FOUND")
}

internal fun Intent.getIntExtraOrThrow(key: String): Int {
    // A value of -1 marks absence, so an extra that really holds -1 also throws.
    val result = this.getIntExtra(key, -1)
    if (result == -1) {
        throw IllegalStateException("expected intent extra $key => NOT FOUND")
    } else {
        return result
    }
}
