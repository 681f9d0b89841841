/*
 * Holds the build flag as a single immutable value.
 */
package ru.ralvodex.rulearn.ui.util

data class AppConfig(val isReleaseBuild: Boolean)
