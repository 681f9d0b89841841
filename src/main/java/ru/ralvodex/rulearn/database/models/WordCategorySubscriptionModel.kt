/*
 * Records whether a category is subscribed, keyed by the category id, with stored rows rebuilt
 * through FACTORY.
 */
package ru.ralvodex.rulearn.database.models

data class WordCategorySubscriptionModel(
    private val _ID: Int,
    private val isCategorySubscribed: Boolean
) : WordCategorySubscriptionDbModel {

    override fun _ID() = _ID

    override fun isCategorySubscribed() = isCategorySubscribed

    companion object {
        /**
         * Gives the unsubscribed state for an id; for example, default(7) equals
         * WordCategorySubscriptionModel(7, false), since data classes compare by value.
         */
        fun default(id: Int) = WordCategorySubscriptionModel(id, false)

        val FACTORY = WordCategorySubscriptionDbModel.Factory<WordCategorySubscriptionModel>(
            { id: Int, isSubscribed: Boolean ->
                WordCategorySubscriptionModel(
                    id,
                    isSubscribed
                )
            }
        )
    }
}
