/*
 * Holds the stored progress for one category: passed and finished flags, the last item, a mistaken
 * flag and a passed-question count. The FACTORY maps database rows onto it.
 */
package ru.ralvodex.rulearn.database.models

/**
 * Both flags default to false and passedQuestionsCount defaults to 0, but passedQuestionsCount can
 * still be set to null explicitly.
 */
class CardCategoryProgressModel(
    private val categoryId: Int,
    private val isCategoryPassed: Boolean = false,
    private val isCategoryFinished: Boolean = false,
    private val lastItemId: Int?,
    private val mistaken: Boolean,
    private val passedQuestionsCount: Int? = 0
) : CardCategoryProgressDbModel {

    companion object {
        /**
         * Row values are passed to the constructor by position, so the lambda's parameter order
         * must match the constructor's.
         */
        val FACTORY: CardCategoryProgressDbModel.Factory<CardCategoryProgressModel> = CardCategoryProgressDbModel.Factory(
            { categoryId, isCategoryPassed, isCategoryFinished, lastSelectedItemId, mistaken, passedQuestionsCount ->
                CardCategoryProgressModel(
                    categoryId,
                    isCategoryPassed,
                    isCategoryFinished,
                    lastSelectedItemId,
                    mistaken,
                    passedQuestionsCount
                )
            }
        )
    }

    /**
     * The row identifier is the category id, so each category has at most one progress row under
     * that key.
     */
    override fun _ID(): Int = categoryId
    override fun isCategoryPassed(): Boolean = isCategoryPassed
    override fun isCategoryFinished(): Boolean = isCategoryFinished
    override fun lastItemId(): Int? = lastItemId
    override fun mistaken(): Boolean = mistaken
    override fun passedQuestionsCount(): Int? = passedQuestionsCount
}
