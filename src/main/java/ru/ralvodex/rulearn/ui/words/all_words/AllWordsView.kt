/*
 * Marks the all-words screen as an ElceView whose content model is AllWordsPM.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import ru.ralvodex.rulearn.ui.base.ElceView

interface AllWordsView: ElceView<AllWordsPM>
