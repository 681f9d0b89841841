/*
 * String key-value store behind the settings; the manager treats a null read as unset.
 */
package ru.ralvodex.rulearn.session

interface Storage {
    fun getValue(key: String): String?
    fun saveValue(key: String, value: String): String
    fun removeValue(key: String): Boolean
}
