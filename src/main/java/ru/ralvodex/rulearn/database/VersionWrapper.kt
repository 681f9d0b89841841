/*
 * Pairs a database version number with a flag that forces an update.
 */
package ru.ralvodex.rulearn.database

data class VersionWrapper(
    val dbVersion: Int,
    val shouldForceUpdate: Boolean
)
