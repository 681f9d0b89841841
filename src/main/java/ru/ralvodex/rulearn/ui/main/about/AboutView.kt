/*
 * Declares the about screen's view as an ElceView over AboutPM, adding no methods of its own.
 */
package ru.ralvodex.rulearn.ui.main.about

import ru.ralvodex.rulearn.ui.base.ElceView

interface AboutView : ElceView<AboutPM>
