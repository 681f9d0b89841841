/*
 * Holds the state of a word list screen: category groups that are flattened on demand into display
 * rows, plus a target scroll position. `viewItems` rebuilds the flattened rows on every read, and
 * the category-name lookup and first-unlearned position read those rows. The companion factories
 * either use a default scroll at the top or find the row that matches controller params and scroll
 * to it.
 */
package ru.ralvodex.rulearn.ui.words.words

import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.network.models.WordCategory
import ru.ralvodex.rulearn.ui.base.BaseWordsPM
import ru.ralvodex.rulearn.ui.base.WordCategoryAllInfo
import ru.ralvodex.rulearn.ui.util.single

data class WordsPM(
    override val items: List<WordCategoryAllInfo>,
    override val showSearch: Boolean = false,
    override val isContentFocusable: Boolean = false,
    val scrollConfig: ScrollConfig
) : BaseWordsPM {

    /**
     * Возвращает название категории элемента списка на позиции [position]
     */
    fun getCategoryNameByPosition(position: Int): String {
        // A row with a word takes the word's category name; a header row has no word, so it needs
        // a non-null category or it throws.
        return viewItems[position].let { it.word?.categoryName ?: it.category!!.name }
    }

    val viewItems: List<CategoryMapper>
        get() {
            val result = mutableListOf<CategoryMapper>()
            for (info in items) {
                val (category, words) = info
                // Only an empty, non-null category gets a header row; a category with three words
                // yields three word rows and no header, and a null category with no words yields
                // nothing.
                val categoryHeader = if (category != null && words.isEmpty()) {
                    CategoryMapper(category, null, info)
                } else null
                result.addAll(listOfNotNull(categoryHeader) + info.words.map { CategoryMapper(category, it, info) })
            }
            return result
        }

    val newWordsButtonEnabled: Boolean
        get() {
            return hasUnlearnWords && !allAvailableWords.single()
        }

    /**
     * Возвращает позицию первого невыученного слова или 0, если такого нет
     */
    var firstUnlearnedItemPosition: Int = 0
        get() = viewItems.indexOfFirst { it.word?.isLearned?.not() ?: false }
            .takeIf { it != -1 } ?: 0
        private set

    data class ScrollConfig(
        val scrollPosition: Int,
        val showAnimation: Boolean
    ) {
        companion object {
            fun default() = ScrollConfig(
                0,
                false
            )
        }
    }

    /**
     * One display row; a null word marks a category header row.
     */
    data class CategoryMapper(
        val category: WordCategory?,
        val word: Word?,
        val info: WordCategoryAllInfo
    )

    companion object {
        fun fromSearchedWords(words: List<Word>): WordsPM =
            WordsPM(
                items = listOf(WordCategoryAllInfo(null, words)),
                scrollConfig = ScrollConfig.default()
            )

        fun default(items: List<WordCategoryAllInfo>): WordsPM =
            WordsPM(
                items = items,
                scrollConfig = ScrollConfig.default()
            )

        /**  Ищет в списке категорию или слово из [params]
         * и устанавливает скрол к найденному элементу
         * или к началу списка**/
        fun fromParams(items: List<WordCategoryAllInfo>, params: WordsController.Params): WordsPM {

            val base = default(items)

            // When a category is given and the call is not from a push, rows are matched by
            // category; without a category they are matched by word equality; from a push they are
            // matched by word id. For example, with rows [x, y] and word y, the position is 1; a
            // miss gives 0.
            val scrollPosition = base.viewItems.indexOfFirst {
                if (params.wordCategory != null && !params.fromPush)
                    it.category == params.wordCategory
                else if (params.wordCategory == null && !params.fromPush)
                    it.word == params.word
                else
                    it.word?.id == params.word?.id
            }.takeIf { it != -1 } ?: 0

            // Only the scroll config changes; items and flags are kept, and animation is off.
            return base.copy(
                scrollConfig = ScrollConfig(
                    scrollPosition, false
                )
            )
        }
    }
}
