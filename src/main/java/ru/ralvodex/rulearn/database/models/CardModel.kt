/*
 * Holds one stored card and converts between it and the network Card model. The FACTORY builds
 * instances from database rows using date and string-list column adapters. create flattens the
 * image and audio wrappers into URL strings. toCard wraps them again for code that works with
 * network models.
 */
package ru.ralvodex.rulearn.database.models

import java.util.Date

import ru.ralvodex.rulearn.database.DateColumnAdapter
import ru.ralvodex.rulearn.database.ListStringColumnAdapter
import ru.ralvodex.rulearn.network.models.Card
import ru.ralvodex.rulearn.network.models.UrlWrapper

class CardModel(
    private val id: Int,
    private val categoryId: Int,
    private val questionText: String,
    private val dateModified: Date?,
    private val description: String,
    private val imageUrl: String?,
    private val tags: List<String>,
    private val audioUrl: String?
) : CardDbModel {

    companion object {
        /**
         * Each column value goes to the constructor by position, so the lambda's parameter order
         * must match the constructor's. The two adapters are passed to the Factory after the row
         * mapper.
         */
        val FACTORY: CardDbModel.Factory<CardModel> = CardDbModel.Factory(
            { _ID,
              cardCategoryId,
              cardQuestionText,
              cardDateModified,
              cardDescription,
              cardImageUrl,
              cardTags,
              cardAudioUrl ->
                CardModel(
                    _ID,
                    cardCategoryId,
                    cardQuestionText,
                    cardDateModified,
                    cardDescription,
                    cardImageUrl,
                    cardTags,
                    cardAudioUrl
                )
            },
            DateColumnAdapter(),
            ListStringColumnAdapter()
        )

        /**
         * A null image or audio wrapper becomes a null URL, and the other fields, including tags,
         * are copied directly.
         */
        fun create(card: Card): CardModel {
            return CardModel(
                id = card.id,
                categoryId = card.categoryId,
                questionText = card.questionText,
                dateModified = card.dateModified,
                description = card.description,
                imageUrl = card.image?.url,
                tags = card.tags,
                audioUrl = card.audio?.url
            )
        }
    }

    /**
     * audioUri and imageUri expose the values stored as audioUrl and imageUrl, so the interface
     * names differ from the field names.
     */
    override fun audioUri(): String? = audioUrl
    override fun _ID(): Int = id
    override fun categoryId(): Int = categoryId
    override fun questionText(): String = questionText
    override fun dateModified(): Date? = dateModified
    override fun description(): String = description
    override fun imageUri(): String? = imageUrl
    override fun tags(): List<String> = tags

    /**
     * Image and audio are always wrapped, even when the URL is null. A card stored without audio
     * therefore gets UrlWrapper(null) rather than a null audio value.
     */
    fun toCard() = Card(
        id = id,
        categoryId = categoryId,
        questionText = questionText,
        dateModified = dateModified,
        image = UrlWrapper(imageUrl),
        description = description,
        tags = tags,
        audio = UrlWrapper(audioUrl)
    )
}
