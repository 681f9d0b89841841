/*
 * Holds the progress row for one category: a passed flag, the last item id and a count of passed
 * questions. Rows are rebuilt through FACTORY. QuizCategoryFullInfoModel reads isCategoryPassed
 * when it decides full completion.
 */
package ru.ralvodex.rulearn.database.models

/**
 * The default is false for isCategoryPassed and 0 for passedQuestionsCount. The count is nullable,
 * so a row can still carry null for it.
 */
class QuizCategoryProgressModel(
    private val _ID: Int,
    private val isCategoryPassed: Boolean = false,
    private val lastItemId: Int?,
    private val passedQuestionsCount: Int? = 0
) : QuizCategoryProgressDbModel {
    companion object {
        val FACTORY: QuizCategoryProgressDbModel.Factory<QuizCategoryProgressModel> =
            QuizCategoryProgressDbModel.Factory(
                QuizCategoryProgressDbModel.Creator(
                    function = ::QuizCategoryProgressModel
                )
            )
    }

    override fun _ID(): Int {
        return _ID
    }

    override fun isCategoryPassed(): Boolean {
        return isCategoryPassed
    }

    override fun lastItemId(): Int? {
        return lastItemId
    }

    override fun passedQuestionsCount(): Int? {
        return passedQuestionsCount
    }
}
