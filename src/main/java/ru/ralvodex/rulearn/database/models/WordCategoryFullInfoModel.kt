/*
 * Combines a word category with its optional progress and subscription rows and two counts from
 * the select-all-with-count query. It derives simple flags from these values.
 */
package ru.ralvodex.rulearn.database.models

data class WordCategoryFullInfoModel(
  private val category: WordCategoryModel,
  private val progress: WordCategoryProgressModel?,
  private val subscription: WordCategorySubscriptionModel?,
  private val allChildCategoriesCount: Long,
  private val unlearnedWordsCount: Long
) : WordCategoryDbModel.Select_all_with_countModel<WordCategoryModel, WordCategoryProgressModel, WordCategorySubscriptionModel> {

  /**
   * A missing subscription row counts as not subscribed.
   */
  fun isCategorySubscribed(): Boolean = subscription?.isCategorySubscribed() ?: false

  /**
   * Any nonzero count gives true, so 0 gives false and 3 gives true. hasNewWords treats the
   * unlearned count the same way.
   */
  val hasChildCategories: Boolean
    get() = allChildCategoriesCount != 0L

  val hasNewWords: Boolean
    get() = unlearnedWordsCount != 0L

  override fun category(): WordCategoryModel = category

  override fun word_category_progress(): WordCategoryProgressModel? = progress

  override fun word_category_subscription(): WordCategorySubscriptionModel? = subscription

  override fun allChildCategoriesCount(): Long = allChildCategoriesCount

  override fun unlearnedWordsCount(): Long = unlearnedWordsCount

}
