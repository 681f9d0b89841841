/*
 * Read-more screen contract: the inherited content, loading, empty and error states, with
 * ReadMorePM as content.
 */
package ru.ralvodex.rulearn.ui.read_more

import ru.ralvodex.rulearn.ui.base.ElceView

interface ReadMoreView : ElceView<ReadMorePM>
