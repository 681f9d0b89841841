/*
 * View contract for the alert, with content, empty, error and loading states, where content is
 * typed on AlertPM.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

import ru.ralvodex.rulearn.ui.base.ElceView

interface AlertView : ElceView<AlertPM>
