/*
 * Shows one answer cell in the card grid, data-bound to item_card_answer. bind pushes the card's
 * image and description and the HighlightCardConfig values into the answer view. It also wires the
 * container so that a tap calls onCardClickAction with this card only when the item is
 * interactive.
 */
package ru.ralvodex.rulearn.ui.cards.card

import com.xwray.groupie.Item
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.databinding.ItemCardAnswerBinding
import ru.ralvodex.rulearn.network.models.Card
import ru.ralvodex.rulearn.ui.base.HighlightCardConfig
import ru.ralvodex.rulearn.ui.base.recycler_view.INSET_TYPE_KEY
import ru.ralvodex.rulearn.ui.base.recycler_view.ITEM_INSET_1

class CardItem(private val card: Card,
               private val highlightConfig: HighlightCardConfig,
               private val isInteractive: Boolean,
               private val onCardClickAction: (Card) -> Unit) : Item<ItemCardAnswerBinding>() {

    /**
     * Tags the item with the ITEM_INSET_1 inset type under INSET_TYPE_KEY.
     */
    override fun getExtras(): MutableMap<String, String> = mutableMapOf(INSET_TYPE_KEY to ITEM_INSET_1)

    override fun getLayout(): Int = R.layout.item_card_answer

    /**
     * Always one span, so with the controller's span count of 2 answers sit two per row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    override fun bind(viewBinding: ItemCardAnswerBinding, position: Int) {
        viewBinding.cardAnswerView.apply {
            setAnswerImage(card.image?.url)
            setAnswerText(card.description, highlightConfig.showDescription)
            isAnswerChecked(highlightConfig.showIcon)
            setAnswerImageHighlighting(highlightConfig.type)
        }
        viewBinding.cardAnswerContainer.apply {
            isClickable = isInteractive
            isFocusable = isInteractive
            setOnClickListener {
                // This is checked again inside the listener, so even a programmatic click does
                // nothing on a non-interactive item.
                if (isInteractive) {
                    onCardClickAction.invoke(card)
                }
            }
        }
    }

}
