/*
 * Keeps app settings as strings in a Storage under fixed keys, converting booleans with toString
 * and toBoolean, so any stored text other than "true" (ignoring case) reads as false. A missing
 * key falls back to a default for each setting. Changes to the notification flag are also pushed
 * through a relay, so listeners can react without reading storage.
 */
package ru.ralvodex.rulearn.session

import com.jakewharton.rxrelay.PublishRelay
import rx.Observable

internal const val KEY_IS_FIRST_INIT = "is_first_init"
internal const val KEY_IS_NOTIFICATIONS_ENABLED = "is_notifications_enabled"
internal const val KEY_SHOW_WORD_CATEGORIES_ALERT = "show_word_Categories_alert"
internal const val KEY_CURRENT_LANGUAGE_CODE = "current_language"

class SettingsSessionManager(private val storage: Storage) {

    /**
     * The relay only reaches current subscribers and does not replay past values to late ones.
     */
    private val updateNotificationsRelay: PublishRelay<Boolean> = PublishRelay.create<Boolean>()
    val updateNotificationChanges: Observable<Boolean> = updateNotificationsRelay

    val isFirstLaunch: Boolean
        get() {
            val isFirstInitString = storage.getValue(KEY_IS_FIRST_INIT)
            // A missing key counts as a first launch.
            val isFirstInit = isFirstInitString?.toBoolean() ?: true
            // The getter writes "false" on a first read, so only the first call returns true and a
            // second read gets false.
            if (isFirstInit) {
                setFirstLaunch(value = false)
            }
            return isFirstInit
        }

    private fun setFirstLaunch(value: Boolean) {
        storage.saveValue(KEY_IS_FIRST_INIT, value.toString())
    }

    val isNotificationsEnabled: Boolean
        get() {
            return storage.getValue(KEY_IS_NOTIFICATIONS_ENABLED)?.toBoolean() ?: false
        }

    fun setNotificationsEnabled(value: Boolean) {
        // The relay fires before the save, so a subscriber reading isNotificationsEnabled in its
        // callback still gets the old value.
        updateNotificationsRelay.call(value)
        storage.saveValue(KEY_IS_NOTIFICATIONS_ENABLED, value.toString())
    }

    var showWordCategoriesAlert: Boolean
        get() {
            return storage.getValue(KEY_SHOW_WORD_CATEGORIES_ALERT)?.toBoolean() ?: true
        }
        set(value) {
            storage.saveValue(KEY_SHOW_WORD_CATEGORIES_ALERT, value.toString())
        }

    var currentLanguageCode: String?
        get() = storage.getValue(KEY_CURRENT_LANGUAGE_CODE)
        set(value) {
            // Assigning null throws a NullPointerException.
            storage.saveValue(KEY_CURRENT_LANGUAGE_CODE, value!!)
        }
}
