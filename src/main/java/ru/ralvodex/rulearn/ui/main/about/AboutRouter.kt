/*
 * Navigation contract for the about screen, limited to opening a web address.
 */
package ru.ralvodex.rulearn.ui.main.about

interface AboutRouter {

    fun openWeb(webUrl: String)
}
