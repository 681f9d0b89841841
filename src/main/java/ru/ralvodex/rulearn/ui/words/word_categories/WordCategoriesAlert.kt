/*
 * A list row that shows a message from a string resource and runs the given action when its close
 * button is tapped. It also allows swiping only toward the end edge.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import android.support.annotation.StringRes
import android.support.v7.widget.helper.ItemTouchHelper
import com.xwray.groupie.Item
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.databinding.ItemWordCategoryAlertBinding

class WordCategoriesAlert(
    @StringRes private val alertMessageRes: Int,
    private val onCloseAlertClickAction: () -> Unit
): Item<ItemWordCategoryAlertBinding>() {

    override fun bind(viewBinding: ItemWordCategoryAlertBinding, position: Int) {
        viewBinding.alertMessage.setText(alertMessageRes)

        viewBinding.alertCloseButton.setOnClickListener{
            onCloseAlertClickAction.invoke()
        }
    }

    override fun getLayout() = R.layout.item_word_category_alert

    override fun getSwipeDirs() = ItemTouchHelper.END
}
