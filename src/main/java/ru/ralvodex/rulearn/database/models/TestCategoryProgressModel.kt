/*
 * Stores one category's test progress: passed and finished flags, last item id and passed question
 * count, exposed through TestCategoryProgressDbModel and built by FACTORY. The flags default to
 * false and the count to 0, but callers must always supply lastItemId.
 */
package ru.ralvodex.rulearn.database.models

class TestCategoryProgressModel(
    private val _ID: Int,
    private val isCategoryPassed: Boolean = false,
    private val isCategoryFinished: Boolean = false,
    private val lastItemId: Int?,
    private val passedQuestionsCount: Int? = 0
) : TestCategoryProgressDbModel {

    override fun _ID(): Int = _ID

    override fun isCategoryPassed(): Boolean = isCategoryPassed

    override fun isCategoryFinished(): Boolean = isCategoryFinished

    override fun lastItemId(): Int? = lastItemId

    override fun passedQuestionsCount(): Int? = passedQuestionsCount

    companion object {
        val FACTORY = TestCategoryProgressDbModel.Factory(::TestCategoryProgressModel)
    }
}
