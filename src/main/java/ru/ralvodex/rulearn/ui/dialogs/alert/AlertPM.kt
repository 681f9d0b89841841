package ru.ralvodex.rulearn.ui.dialogs.alert

/**
 * Presentation model for alert controller
 * @param[title] Headline of the message
 *  */
data class AlertPM(val title: String)
