/*
 * Navigation contract for the alert screen; it declares no methods.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

interface AlertRouter
