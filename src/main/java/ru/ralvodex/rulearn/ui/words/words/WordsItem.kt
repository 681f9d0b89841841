/*
 * A Groupie list row that binds one Word to the item_words layout: its title, an expandable
 * description card and a learn button. The row handles no actions itself. Each click passes the
 * word, or the examples text and a title, to the lambdas given by whoever creates the row.
 */
package ru.ralvodex.rulearn.ui.words.words

import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.databinding.ItemWordsBinding
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.ui.base.recycler_view.INSET_TYPE_KEY
import ru.ralvodex.rulearn.ui.base.recycler_view.ITEM_INSET_1
import ru.ralvodex.rulearn.ui.views.ReadMoreTextView

class WordsItem(
        private val word: Word,
        private val onWordLearnClickAction: (Word) -> Unit,
        private val onReadMoreClickAction: (Word) -> Unit,
        private val onShowExamplesClickAction: (examples: String, topic: String) -> Unit
) : Item<ItemWordsBinding>() {

    override fun bind(viewBinding: ItemWordsBinding, position: Int) = with(viewBinding) {
        val context = root.context
        cardDescription.content = ReadMoreTextView.Content(mainText = word.description, additionalText = word.examples)
        cardDescription.onReadMoreClickAction = { onReadMoreClickAction(word) }
        // Null examples become an empty string because the callback takes a non-null String. The
        // title is read from resources through the row's context.
        cardDescription.onShowExamplesClickAction = {
            onShowExamplesClickAction(
                word.examples
                    ?: "",
                context.getString(R.string.read_more_examples_title)
            )
        }
        cardTitle.text = word.title
        val wordLearned = word.isLearned
        // A learned word gets the "off" label and a disabled button, so the learn action can only
        // start for words not yet learned.
        learnWordButton.setText(
            if (wordLearned) {
            R.string.word_learn_button_state_off
        } else {
            R.string.word_learn_button_state_on
        })
        learnWordButton.isEnabled = !wordLearned
        learnWordButton.setOnClickListener { onWordLearnClickAction(word) }
    }

    override fun unbind(holder: ViewHolder<ItemWordsBinding>) {
        // Redraws the row's view before the base unbind releases the holder.
        holder.itemView.invalidate()
        super.unbind(holder)
    }

    override fun getLayout(): Int = R.layout.item_words

    /**
     * The extras tag this row with inset type ITEM_INSET_1 under INSET_TYPE_KEY, for any code that
     * reads item extras.
     */
    override fun getExtras() = mutableMapOf(INSET_TYPE_KEY to ITEM_INSET_1)
}
