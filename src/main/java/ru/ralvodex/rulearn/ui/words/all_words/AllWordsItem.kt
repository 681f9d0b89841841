/*
 * Groupie list row that shows one word's title in the item_all_words layout and hands that same
 * word to the supplied callback when the whole row is tapped.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import com.xwray.groupie.Item
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.databinding.ItemAllWordsBinding
import ru.ralvodex.rulearn.network.models.Word

class AllWordsItem(
    private val word: Word,
    private val onItemClickAction: (Word) -> Unit
) : Item<ItemAllWordsBinding>() {

    override fun getLayout() = R.layout.item_all_words

    override fun bind(viewBinding: ItemAllWordsBinding, position: Int) {
        viewBinding.wordName.text = word.title
        viewBinding.root.setOnClickListener {
            onItemClickAction.invoke(word)
        }
    }
}
