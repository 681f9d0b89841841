/*
 * Holds one immutable snapshot of a quiz screen: the current question, the full question list, the
 * checked answer positions and which controls are enabled. Correct positions and highlight configs
 * are computed once at construction, while position and number are recomputed on each access. The
 * companion builds the first snapshot, and withNextQuestion returns a copy moved one question
 * forward with every other field kept.
 */
package ru.ralvodex.rulearn.ui.base.delegates

import ru.ralvodex.rulearn.network.models.Question
import ru.ralvodex.rulearn.ui.base.AnswerMapper
import ru.ralvodex.rulearn.ui.base.HighlightQuestionConfig
import ru.ralvodex.rulearn.ui.base.HighlightType

data class QuestionPM(
        val currentQuestion: Question,
        val availableQuestions: List<Question>,
        val questionsCount: String,
        val answersClickEnabled: Boolean,
        val checkedAnswersPositions: Set<Int>,
        val chooseButtonEnabled: Boolean,
        val highlightAnswers: Boolean = false,
        val refreshAnswers: Boolean = true,
        val passedQuestionsCount: Int
) {
    /**
     * Keeps the indexes of answers whose third component is true, in list order; for answers
     * [wrong, right, right] this gives [1, 2].
     */
    val correctAnswersPositions: List<Int> = currentQuestion.answers
            .mapIndexed { index, (_, _, isCorrect) ->
                AnswerMapper(index, isCorrect)
            }
            .filter { it.isCorrect }
            .map { it.position }

    // Correct answers are highlighted green, checked wrong answers red
    val highlightConfigs : List<HighlightQuestionConfig> = currentQuestion.answers.mapIndexedNotNull { index, answerInfo ->
        val isAnswerCorrect = answerInfo.isCorrect
        val isAnswerChecked = checkedAnswersPositions.contains(index)
        val highlightType = if (isAnswerCorrect) HighlightType.Green else HighlightType.Red

        // Unchecked wrong answers get no config, so with answers [wrong, right, wrong] and checked
        // {0} the result is [(0, Red), (1, Green)].
        when {
            isAnswerCorrect || isAnswerChecked -> HighlightQuestionConfig(index, highlightType)
            else -> null
        }
    }

    val isCurrentQuestionNotMultiple get() = currentQuestion.containsManyAnswers().not()

    /**
     * Found by equality, so it is -1 when currentQuestion is not in the list; a position of 2
     * gives the number "3".
     */
    val currentQuestionPosition get() = availableQuestions.indexOf(currentQuestion)

    val currentQuestionNumber get() = (currentQuestionPosition + 1).toString()

    /**
     * The caller must make sure a next question exists, because on the last question the index is
     * past the end and throws.
     */
    fun withNextQuestion() = copy(currentQuestion = availableQuestions[currentQuestionPosition + 1])

    companion object {
        fun tryCreateInitState(availableQuestions: List<Question>,
                               lastItemId: Int? = null,
                               restoreProgress: Boolean,
                               passedQuestionsCount: Int): QuestionPM = QuestionPM(
                currentQuestion = when (restoreProgress) {
                    // Throws NoSuchElementException when no question carries lastItemId; the other
                    // branch throws it on an empty list.
                    true -> availableQuestions.first { it.id == lastItemId }
                    else -> availableQuestions.first()
                },
                availableQuestions = availableQuestions,
                questionsCount = availableQuestions.size.toString(),
                answersClickEnabled = true,
                checkedAnswersPositions = emptySet(),
                chooseButtonEnabled = false,
                passedQuestionsCount = passedQuestionsCount
        )
    }
}
