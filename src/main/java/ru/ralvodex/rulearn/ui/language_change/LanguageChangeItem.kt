/*
 * One row of the language list. It shows the language's name and flag, and shows the check mark
 * only for the selected language. A tap anywhere on the row reports this row's language through
 * the callback.
 */
package ru.ralvodex.rulearn.ui.language_change

import com.xwray.groupie.Item
import ru.ralvodex.rulearn.Language
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.databinding.ItemLanguageChangeBinding
import ru.ralvodex.rulearn.ui.util.isVisible

class LanguageChangeItem(private val language: Language,
                         private val isChecked: Boolean,
                         private val onLanguageClicked: (Language) -> Unit
) : Item<ItemLanguageChangeBinding>() {

    override fun getLayout(): Int = R.layout.item_language_change

    override fun bind(viewBinding: ItemLanguageChangeBinding, position: Int) {
        with(viewBinding) {
            root.setOnClickListener {
                onLanguageClicked(language)
            }
            languageName.text = language.langName
            langaugeFlag.setImageResource(language.langFlag)
            checkButton.isVisible = isChecked
        }
    }


}
