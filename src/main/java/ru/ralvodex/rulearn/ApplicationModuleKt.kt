/*
 * Holds a platform constant and a helper that reads the device's ANDROID_ID from secure settings.
 */
@file:JvmName("ApplicationModuleKt")

package ru.ralvodex.rulearn

import android.content.Context
import android.provider.Settings

const val ANDROID_PLATFORM: String = "android"

internal fun getSystemDeviceId(context: Context): String {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
