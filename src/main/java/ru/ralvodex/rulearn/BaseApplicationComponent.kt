/*
 * Declares the AppTaskScheduler accessor that ApplicationComponent inherits alongside its own
 * provision methods.
 */
package ru.ralvodex.rulearn

import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

interface BaseApplicationComponent {
    fun appTaskScheduler(): AppTaskScheduler
}
