/*
 * Immutable model of the about screen's two display strings.
 */
package ru.ralvodex.rulearn.ui.main.about

data class AboutPM(
        val iconsDesigners: String,
        val appVersion: String
)
