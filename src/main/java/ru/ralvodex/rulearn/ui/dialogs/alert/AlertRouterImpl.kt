/*
 * Router holding the Conductor controller supplied by AlertModule; it adds no navigation calls.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

import com.bluelinelabs.conductor.Controller

class AlertRouterImpl(private val controller: Controller) : AlertRouter
