/*
 * Reads typed values from Bundles and Intents and builds one-entry Bundles, treating an int of -1
 * as absent so callers can either fail with IllegalStateException or get null.
 */
package ru.ralvodex.rulearn.ui.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

fun Bundle.getIntExtraOrThrow(key: String): Int {
    // A stored value of -1 cannot be told apart from a missing key, so it also fails the check.
    val extra = this.getInt(key, -1)
    check(extra != -1) { "expected intent extra $key => NOT FOUND" }
    return extra
}

fun Bundle.getStringExtraOrThrow(key: String): String {
    return checkNotNull(this.getString(key)) { "expected intent extra $key => NOT FOUND"}
}

fun Bundle.getIntExtraOrNull(key: String): Int? {
    val extra = this.getInt(key, -1)
    return if (extra == -1) null else extra
}



fun Intent.getIntExtraOrNull(key: String): Int? {
    val extra = this.getIntExtra(key, -1)
    return if (extra == -1) null else extra
}

fun bundleOfInt(extra: String, value: Int): Bundle {
    // Capacity 1 matches the single entry put below.
    val bundle = Bundle(1)
    bundle.putInt(extra, value)
    return bundle
}

fun bundleOfString(extra: String, value: String): Bundle {
    val bundle = Bundle(1)
    bundle.putString(extra, value)
    return bundle
}

fun bundleOfParcelable(extra: String, value: Parcelable): Bundle {
    val bundle = Bundle(1)
    bundle.putParcelable(extra, value)
    return bundle
}
