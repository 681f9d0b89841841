/*
 * Holds a category's has-new-words flag keyed by its id, with stored rows rebuilt into models
 * through FACTORY.
 */
package ru.ralvodex.rulearn.database.models

/**
 * Omitting hasNewWords gives false, and as a plain class, instances compare by identity.
 */
class WordCategoryProgressModel(
    private val _ID: Int,
    private val hasNewWords: Boolean = false
) : WordCategoryProgressDbModel {

    override fun _ID() = _ID

    override fun hasNewWords() = hasNewWords

    companion object {
        val FACTORY = WordCategoryProgressDbModel.Factory<WordCategoryProgressModel>(
            { id: Int, hasNewWords: Boolean ->
                WordCategoryProgressModel(
                    id,
                    hasNewWords
                )
            }
        )
    }
}
