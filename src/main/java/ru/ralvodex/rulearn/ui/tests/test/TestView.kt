/*
 * Contract for the test question screen: an ElceView that renders a QuestionPM.
 */
package ru.ralvodex.rulearn.ui.tests.test

import ru.ralvodex.rulearn.ui.base.ElceView
import ru.ralvodex.rulearn.ui.base.delegates.QuestionPM

interface TestView : ElceView<QuestionPM>
