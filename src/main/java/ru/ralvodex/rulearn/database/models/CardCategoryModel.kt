/*
 * Holds one stored category row and converts between it and the network CardCategory model. The
 * FACTORY builds instances from database rows. create flattens icon wrappers from a network object
 * into URL strings for storage. toCardCategory turns the stored strings back into wrappers.
 */
package ru.ralvodex.rulearn.database.models

import java.util.Date

import ru.ralvodex.rulearn.database.DateColumnAdapter
import ru.ralvodex.rulearn.database.ListColumnAdapter
import ru.ralvodex.rulearn.network.models.CardCategory
import ru.ralvodex.rulearn.network.models.UrlWrapper

class CardCategoryModel(
    private val id: Int,
    private val parentCategoryId: Int?,
    private val name: String,
    private val icon: String?,
    private val alternativeIcon: String?,
    private val dateModified: Date?,
    private val linkedCategories: List<Int>
) : CardCategoryDbModel {

    companion object {
        /**
         * The lambda passes each column value to the constructor by position, so its parameter
         * order must match the constructor's. The date and list adapters are passed to the Factory
         * alongside the row mapper.
         */
        val FACTORY: CardCategoryDbModel.Factory<CardCategoryModel> = CardCategoryDbModel.Factory(
            { _ID,
              categoryParentId,
              categoryName,
              categoryIcon,
              alternativeIcon,
              categoryDateModified,
              categoryLinkedCategories ->
                CardCategoryModel(
                    _ID,
                    categoryParentId,
                    categoryName,
                    categoryIcon,
                    alternativeIcon,
                    categoryDateModified,
                    categoryLinkedCategories
                )
            },
            DateColumnAdapter(),
            ListColumnAdapter()
        )

        /**
         * A null icon or alternativeIcon wrapper is stored as a null URL, and the other fields are
         * copied as they are.
         */
        fun create(cardCategory: CardCategory): CardCategoryModel {
            return CardCategoryModel(
                id = cardCategory.id,
                parentCategoryId = cardCategory.parentCategoryId,
                name = cardCategory.name,
                icon = cardCategory.icon?.url,
                alternativeIcon = cardCategory.alternativeIcon?.url,
                dateModified = cardCategory.dateModified,
                linkedCategories = cardCategory.linkedCategories
            )
        }
    }

    /**
     * The column accessors simply return the constructor values, with _ID returning id.
     */
    override fun _ID(): Int = id
    override fun parentCategoryId(): Int? = parentCategoryId
    override fun name(): String = name
    override fun icon(): String? = icon
    override fun alternativeIcon(): String? = alternativeIcon
    override fun dateModified(): Date? = dateModified
    override fun linkedCategories(): List<Int> = linkedCategories

    /**
     * A wrapper is always created, even when the stored URL is null. A category whose icon was
     * null therefore comes back with a UrlWrapper holding null rather than a null icon.
     */
    fun toCardCategory(): CardCategory = CardCategory(
        id = id,
        parentCategoryId = parentCategoryId,
        name = name,
        icon = UrlWrapper(url = icon),
        alternativeIcon = UrlWrapper(url = alternativeIcon),
        dateModified = dateModified,
        linkedCategories = linkedCategories
    )
}
