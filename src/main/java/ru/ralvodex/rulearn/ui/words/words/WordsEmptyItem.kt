/*
 * Groupie row shown for a category that has no word, with a button to subscribe or unsubscribe.
 */
package ru.ralvodex.rulearn.ui.words.words

import com.xwray.groupie.Item
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.databinding.ItemWordsEmptyBinding
import ru.ralvodex.rulearn.network.models.WordCategory
import ru.ralvodex.rulearn.ui.base.recycler_view.INSET_TYPE_KEY
import ru.ralvodex.rulearn.ui.base.recycler_view.ITEM_INSET_1

class WordsEmptyItem(
  private val wordCategory: WordCategory,
  private val onSubscribeClickAction: (WordCategory) -> Unit) : Item<ItemWordsEmptyBinding>() {

  override fun bind(viewBinding: ItemWordsEmptyBinding, position: Int) {
    // The label follows the category's current subscription state, and the click passes that same
    // category back to the callback.
    viewBinding.subscribeButton.setText(if (wordCategory.isSubscribed) {
      R.string.word_button_unsubscribe
    } else  {
      R.string.word_button_subscribe
    })

    viewBinding.subscribeButton.setOnClickListener { onSubscribeClickAction(wordCategory) }
  }

  /** Возвращаем тип отступа item'а */
  override  fun getExtras() = mutableMapOf(INSET_TYPE_KEY to ITEM_INSET_1)

  /**
   * This layout must be the one that generates ItemWordsEmptyBinding, the binding type that bind
   * receives.
   */
  override fun getLayout() = R.layout.item_words_empty
}
