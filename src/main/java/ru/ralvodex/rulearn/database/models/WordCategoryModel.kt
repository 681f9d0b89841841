/*
 * Converts a word category between its stored row and the network-layer WordCategory in both
 * directions. FACTORY rebuilds a model from the six stored columns. create flattens a
 * WordCategory's icon wrappers into plain URL strings for storage. toWordCategory wraps them again
 * and adds a subscription flag that this row does not hold.
 */
package ru.ralvodex.rulearn.database.models

import java.util.Date

import ru.ralvodex.rulearn.database.DateColumnAdapter
import ru.ralvodex.rulearn.network.models.UrlWrapper
import ru.ralvodex.rulearn.network.models.WordCategory

data class WordCategoryModel(
    private val id: Int,
    private val parentCategoryId: Int?,
    private val name: String,
    private val icon: String?,
    private val alternativeIcon: String?,
    private val dateModified: Date?
) : WordCategoryDbModel {

    override fun _ID() = id
    override fun parentCategoryId() = parentCategoryId
    override fun name() = name
    override fun icon() = icon
    override fun alternativeIcon() = alternativeIcon
    override fun dateModified() = dateModified

    /**
     * Wraps each icon string unconditionally, so a null stored icon comes back as UrlWrapper(null)
     * rather than null; the subscription flag comes from the caller.
     */
    fun toWordCategory(isCategorySubscribed: Boolean) = WordCategory(
        id,
        parentCategoryId,
        name,
        UrlWrapper(icon),
        UrlWrapper(alternativeIcon),
        dateModified,
        isCategorySubscribed
    )

    companion object {
        // The lambda receives the column values in constructor order, and DateColumnAdapter is
        // passed for converting the Date-typed column.
        val FACTORY = WordCategoryDbModel.Factory<WordCategoryModel>(
            { id: Int, parentCategoryId: Int?, name: String, icon: String?, alternativeIcon: String?, dateModified: Date? ->
                WordCategoryModel(
                    id,
                    parentCategoryId,
                    name,
                    icon,
                    alternativeIcon,
                    dateModified
                )
            },
            DateColumnAdapter()
        )

        // Stores only the url of each icon wrapper; a null wrapper becomes a null string.
        fun create(wordCategory: WordCategory) = with(wordCategory) {
            WordCategoryModel(
                id,
                parentCategoryId,
                name,
                icon?.url,
                alternativeIcon?.url,
                dateModified
            )
        }
    }
}
