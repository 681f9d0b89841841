/*
 * Holds one question category as a database row and converts it to and from the network
 * QuestionCategory. create flattens the icon wrappers into plain URL strings, toQuestionCategory
 * wraps them back, and the accessor overrides expose each field through TestCategoryDbModel.
 */
package ru.ralvodex.rulearn.database.models

import java.util.Date

import ru.ralvodex.rulearn.database.DateColumnAdapter
import ru.ralvodex.rulearn.database.ListColumnAdapter
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.UrlWrapper

data class TestCategoryModel(
    private val id: Int,
    private val parentCategoryId: Int?,
    private val name: String,
    private val icon: String?,
    private val alternativeIcon: String?,
    private val dateModified: Date?,
    private val linkedCategories: List<Int>
) : TestCategoryDbModel {


    override fun _ID(): Int = id

    override fun parentCategoryId(): Int? = parentCategoryId

    override fun name(): String  = name

    override fun icon(): String? = icon

    override fun alternativeIcon(): String? = alternativeIcon

    override fun dateModified(): Date? = dateModified

    override fun linkedCategories(): List<Int> = linkedCategories

    companion object {
        /**
         * The constructor reference is handed to the factory together with the two column
         * adapters, so changing constructor parameter order or types changes what the factory
         * receives.
         */
        val FACTORY = TestCategoryDbModel.Factory(::TestCategoryModel, DateColumnAdapter(), ListColumnAdapter())
        /**
         * A null icon wrapper is stored as a null string rather than failing.
         */
        fun create(questionCategory: QuestionCategory): TestCategoryModel = TestCategoryModel(
            id = questionCategory.id,
            parentCategoryId = questionCategory.parentCategoryId,
            name = questionCategory.name,
            icon = questionCategory.icon?.url,
            alternativeIcon = questionCategory.alternativeIcon?.url,
            dateModified = questionCategory.dateModified,
            linkedCategories = questionCategory.linkedCategories
        )
    }

    fun toQuestionCategory(): QuestionCategory {
        return QuestionCategory(
            id = id,
            parentCategoryId = parentCategoryId,
            name = name,
            icon = UrlWrapper(icon),
            alternativeIcon = UrlWrapper(alternativeIcon),
            dateModified = dateModified,
            linkedCategories = linkedCategories
        )
    }
}
