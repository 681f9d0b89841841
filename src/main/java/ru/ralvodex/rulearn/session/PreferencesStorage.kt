/*
 * Implements Storage on a private SharedPreferences file named auth_preferences. Writes use apply,
 * so they are queued asynchronously.
 */
package ru.ralvodex.rulearn.session

import android.content.Context
import android.content.SharedPreferences

class PreferencesStorage(private val context: Context) : Storage {

    override fun getValue(key: String): String? {
        return getPrefs().getString(key, null)
    }

    override fun saveValue(key: String, value: String): String {
        getPrefs().edit().putString(key, value).apply()
        return value
    }

    /**
     * Returns false without editing when the key is absent, and true after queuing the removal.
     */
    override fun removeValue(key: String): Boolean {
        val prefs = getPrefs()
        return if (prefs.contains(key)) {
            prefs.edit().remove(key).apply()
            true
        } else {
            false
        }
    }

    private fun getPrefs(): SharedPreferences {
        return context.getSharedPreferences("auth_preferences", Context.MODE_PRIVATE)
    }
}
