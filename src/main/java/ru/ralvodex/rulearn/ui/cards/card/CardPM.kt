/*
 * Holds the immutable screen state of a multiple-choice card quiz: the current question, the
 * ordered list it comes from, and flags for clicks, the choose button, scrolling and mistakes.
 * tryCreateInitState builds the first state, and withNextQuestion advances by copying in the next
 * list entry. Each CardQuestion keeps a mutable highlight for the picked answer and returns it per
 * card.
 */
package ru.ralvodex.rulearn.ui.cards.card

import ru.ralvodex.rulearn.network.models.Card
import ru.ralvodex.rulearn.network.models.UrlWrapper
import ru.ralvodex.rulearn.ui.base.HighlightCardConfig
import ru.ralvodex.rulearn.ui.base.HighlightType
import ru.ralvodex.rulearn.ui.base.QuestionsNotFoundException
import timber.log.Timber

data class CardPM(
    val currentQuestion: CardQuestion,
    val availableQuestions: List<CardQuestion>,
    val questionsCount: String,
    val answersClickEnabled: Boolean,
    val chooseButtonEnabled: Boolean,
    val scrollToTop: Boolean,
    val mistaken: Boolean,
    val passedQuestionsCount: Int
) {

    /**
     * Found by equality, which for this data class compares text, correct id and answers but not
     * highlightConfig; yields -1 if the question is not in the list.
     */
    val currentQuestionPosition: Int
        get() = availableQuestions.indexOf(currentQuestion)

    val currentQuestionNumber: String
        get() = (currentQuestionPosition + 1).toString()

    /**
     * Throws if no answer carries the correct id, so each question must include its correct
     * answer.
     */
    val currentCorrectAnswer: Card
        get() = currentQuestion.availableAnswers.find {
            it.id == currentQuestion.correctAnswerId
        }!!

    val showPlayAudioButton: Boolean
        get() {
            val audio: UrlWrapper? = currentCorrectAnswer.audio
            val url = audio?.url
            return url != null && !url.isBlank()
        }


    /**
     * Valid only while the current question is not the last; otherwise the index runs past the
     * list and throws.
     */
    fun withNextQuestion(): CardPM {
        return copy(currentQuestion = availableQuestions[currentQuestionPosition + 1])
    }

    companion object {

        fun tryCreateInitState(
            availableQuestions: List<CardQuestion>,
            lastItemId: Int? = null,
            restoreProgress: Boolean,
            mistaken: Boolean,
            passedQuestionsCount: Int
        ): CardPM =
            try {
                // A null or unmatched lastItemId, or an empty list, raises NoSuchElementException,
                // which is logged and rethrown as QuestionsNotFoundException.
                val question = if (restoreProgress) {
                    availableQuestions.first { question -> question.correctAnswerId == lastItemId }
                } else {
                    availableQuestions.first()
                }
                CardPM(
                    currentQuestion = question,
                    availableQuestions = availableQuestions,
                    questionsCount = availableQuestions.size.toString(),
                    answersClickEnabled = true,
                    chooseButtonEnabled = false,
                    scrollToTop = false,
                    mistaken = mistaken,
                    passedQuestionsCount = passedQuestionsCount
                )
            } catch (e: NoSuchElementException) {
                Timber.e(e, "Error")
                throw QuestionsNotFoundException
            }

    }


    data class CardQuestion(
        val questionText: String,
        val correctAnswerId: Int,
        val availableAnswers: List<Card>
    ) {
        /**
         * Declared in the body, so equals and copy ignore it; CardPM copies share the same
         * question instances and their highlights.
         */
        var highlightConfig: HighlightCardConfig = HighlightCardConfig.default()

        fun updateHighlightConfig(selectedAnswer: Card, isSubmitted: Boolean) {
            val isCorrect = selectedAnswer.id == correctAnswerId
            // Selected id 5 with correctAnswerId 5, submitted, gives Green with description and
            // icon; an unsubmitted pick gives None with no icon.
            val highlightType = when {
                isCorrect && isSubmitted -> HighlightType.Green
                !isCorrect && isSubmitted -> HighlightType.Red
                else -> HighlightType.None
            }
            highlightConfig = HighlightCardConfig(
                selectedAnswer = selectedAnswer,
                type = highlightType,
                showDescription = isCorrect && isSubmitted,
                showIcon = isSubmitted
            )
        }

        fun getHighlightConfig(card: Card): HighlightCardConfig {
            highlightConfig.selectedAnswer?.let {
                if (it.id == card.id) return highlightConfig
            }
            return HighlightCardConfig.default()
        }

        fun discardHighlightConfig() {
            highlightConfig = HighlightCardConfig.default()
        }

    }

}
