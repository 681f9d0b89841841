/*
 * Holds the body text and heading that the read-more screen displays.
 */
package ru.ralvodex.rulearn.ui.read_more

data class ReadMorePM(val text: String, val title: String)
