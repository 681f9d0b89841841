/*
 * Records which source triggered a refresh. Each factory sets exactly one flag to true.
 */
package ru.ralvodex.rulearn.interactors

data class RefreshEvent(val languageChanged: Boolean, val dbUpdated: Boolean){
    companion object {
        fun languageEvent(): RefreshEvent = RefreshEvent(true, false)
        fun dbEvent(): RefreshEvent = RefreshEvent(false, true)
    }
}
