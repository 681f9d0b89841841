/*
 * Maps a word between the network Word type and the database row interface WordDbModel. create
 * builds a row from a Word, toWord turns a row back into a Word, and FACTORY lets the database
 * layer build rows through the constructor, with DateColumnAdapter handling the Date column.
 */
package ru.ralvodex.rulearn.database.models

import java.util.Date

import ru.ralvodex.rulearn.database.DateColumnAdapter
import ru.ralvodex.rulearn.network.models.Word

data class WordModel(
    private val id: Int,
    private val title: String,
    private val description: String,
    private val examples: String?,
    private val dateModified: Date?,
    private val categoryId: Int,
    private val isLearned: Boolean
) : WordDbModel {

    override fun _ID(): Int = id

    override fun title(): String = title

    override fun description(): String = description

    override fun dateModified(): Date? = dateModified

    override fun categoryId(): Int = categoryId

    override fun isLearned(): Boolean = isLearned

    override fun examples(): String? = examples

    /**
     * Arguments are positional, and the order differs from the constructor (categoryId comes
     * before dateModified). categoryName is not stored here, so it stays null unless the caller
     * passes it.
     */
    fun toWord(categoryName: String? = null): Word {
        return Word(
            id,
            title,
            description,
            examples,
            categoryId,
            isLearned,
            dateModified,
            categoryName
        )
    }

    companion object {
        val FACTORY =
            WordDbModel.Factory(::WordModel, DateColumnAdapter())

        /**
         * Throws if word.title or word.description is null.
         */
        fun create(word: Word): WordModel {
            return WordModel(
                word.id,
                word.title!!,
                word.description!!,
                word.examples,
                word.dateModified,
                word.categoryId,
                word.isLearned
            )
        }
    }
}
