/*
 * Holds a quiz category row and converts it to and from the network QuestionCategory. create
 * flattens the icon wrappers into nullable URL strings. toQuizCategory wraps them back up. FACTORY
 * pairs the row Creator with DateColumnAdapter for the dateModified column. parentCategoryId links
 * a category to its parent, and QuizCategoryFullInfoModel counts the child categories.
 */
package ru.ralvodex.rulearn.database.models

import java.util.Date

import ru.ralvodex.rulearn.database.DateColumnAdapter
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.UrlWrapper

class QuizCategoryModel(
    private val id: Int,
    private val parentCategoryId: Int?,
    private val name: String,
    private val icon: String?,
    private val alternativeIcon: String?,
    private val dateModified: Date?
) : QuizCategoryDbModel {

    companion object {
        /**
         * DateColumnAdapter is passed to the factory for the Date-typed dateModified column.
         */
        val FACTORY: QuizCategoryDbModel.Factory<QuizCategoryModel> = QuizCategoryDbModel.Factory(
            QuizCategoryDbModel.Creator(function = ::QuizCategoryModel),
            DateColumnAdapter()
        )

        /**
         * A missing icon or alternativeIcon wrapper is stored as a null string for that column.
         */
        fun create(quizCategory: QuestionCategory): QuizCategoryModel =
            QuizCategoryModel(
                quizCategory.id,
                quizCategory.parentCategoryId,
                quizCategory.name,
                quizCategory.icon?.url,
                quizCategory.alternativeIcon?.url,
                quizCategory.dateModified
            )
    }

    override fun _ID(): Int {
        return id
    }

    override fun parentCategoryId(): Int? {
        return parentCategoryId
    }

    override fun name(): String {
        return name
    }

    override fun icon(): String? {
        return icon
    }

    override fun alternativeIcon(): String? {
        return alternativeIcon
    }

    override fun dateModified(): Date? {
        return dateModified
    }

    /**
     * A UrlWrapper is always created, even when the stored icon is null. So a missing icon comes
     * back as a wrapper holding null, not as a null wrapper.
     */
    fun toQuizCategory(): QuestionCategory {
        return QuestionCategory(
            this.id,
            parentCategoryId,
            this.name,
            UrlWrapper(this.icon),
            UrlWrapper(this.alternativeIcon),
            this.dateModified
        )
    }
}
