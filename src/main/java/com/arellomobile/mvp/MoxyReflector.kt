/*
 * Answers Moxy's three lookups from fixed tables keyed by exact class: a presenter class to its
 * view state provider, a controller class to its presenter binders, and a strategy class to one
 * strategy object. The tables are filled once, when the class initializes, so every provider,
 * binder and strategy here is created up front and then shared by all callers. Each lookup is a
 * plain map read with no fallback to superclasses or interfaces, so a class missing from its table
 * yields null. A new presenter or controller is found only once it has an entry in the matching
 * table.
 */
package com.arellomobile.mvp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.ralvodex.rulearn.ui.cards.card.CardController
import ru.ralvodex.rulearn.ui.cards.card.CardPresenter
import ru.ralvodex.rulearn.ui.cards.card.`CardController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.cards.card.`CardPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesController
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesPresenter
import ru.ralvodex.rulearn.ui.cards.card_categories.`CardCategoriesController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.cards.card_categories.`CardCategoriesPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertController
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertPresenter
import ru.ralvodex.rulearn.ui.dialogs.alert.`AlertController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.dialogs.alert.`AlertPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationController
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationPresenter
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.`QuestionExplanationController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.`QuestionExplanationPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsController
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsPresenter
import ru.ralvodex.rulearn.ui.dialogs.question_results.`QuestionResultsController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.dialogs.question_results.`QuestionResultsPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeController
import ru.ralvodex.rulearn.ui.language_change.LanguageChangePresenter
import ru.ralvodex.rulearn.ui.language_change.`LanguageChangeController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.language_change.`LanguageChangePresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.main.MainController
import ru.ralvodex.rulearn.ui.main.MainPresenter
import ru.ralvodex.rulearn.ui.main.`MainController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.main.`MainPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.main.about.AboutController
import ru.ralvodex.rulearn.ui.main.about.AboutPresenter
import ru.ralvodex.rulearn.ui.main.about.`AboutController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.main.about.`AboutPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.main.nav_panel.NavPanelController
import ru.ralvodex.rulearn.ui.main.nav_panel.NavPanelPresenter
import ru.ralvodex.rulearn.ui.main.nav_panel.`NavPanelController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.main.nav_panel.`NavPanelPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingController
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingPresenter
import ru.ralvodex.rulearn.ui.main.onboarding.`OnboardingController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.main.onboarding.`OnboardingPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPageController
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPagePresenter
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.`OnboardingPageController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.`OnboardingPagePresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizController
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizPresenter
import ru.ralvodex.rulearn.ui.quizzee.quiz.`QuizController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.quizzee.quiz.`QuizPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesController
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesPresenter
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.`QuizCategoriesController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.`QuizCategoriesPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.read_more.ReadMoreController
import ru.ralvodex.rulearn.ui.read_more.ReadMorePresenter
import ru.ralvodex.rulearn.ui.read_more.`ReadMoreController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.read_more.`ReadMorePresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.tests.test.TestController
import ru.ralvodex.rulearn.ui.tests.test.TestPresenter
import ru.ralvodex.rulearn.ui.tests.test.`TestController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.tests.test.`TestPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesController
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesPresenter
import ru.ralvodex.rulearn.ui.tests.test_categories.`TestCategoriesController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.tests.test_categories.`TestCategoriesPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsController
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsPresenter
import ru.ralvodex.rulearn.ui.words.all_words.`AllWordsController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.words.all_words.`AllWordsPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesController
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesPresenter
import ru.ralvodex.rulearn.ui.words.word_categories.`WordCategoriesController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.words.word_categories.`WordCategoriesPresenter$$ViewStateProvider`
import ru.ralvodex.rulearn.ui.words.words.WordsController
import ru.ralvodex.rulearn.ui.words.words.WordsPresenter
import ru.ralvodex.rulearn.ui.words.words.`WordsController$$PresentersBinder`
import ru.ralvodex.rulearn.ui.words.words.`WordsPresenter$$ViewStateProvider`

/**
 * What Moxy's processor would generate: Moxy looks this class up by name and asks it for each
 * presenter's view state, each controller's presenter binders and the state strategies the
 * view state commands use.
 */
class MoxyReflector {

    companion object {
        /**
         * Nineteen presenter classes, each mapped to one provider instance built here. The key
         * must be the presenter's exact class: a lookup with a subclass of a listed presenter, or
         * with a presenter not listed, misses. Each provider is created once and stays in the map,
         * since nothing ever removes or replaces an entry.
         */
        private val viewStateProviders: Map<Class<*>, ViewStateProvider> = hashMapOf(
                CardPresenter::class.java to `CardPresenter$$ViewStateProvider`(),
                CardCategoriesPresenter::class.java to `CardCategoriesPresenter$$ViewStateProvider`(),
                AlertPresenter::class.java to `AlertPresenter$$ViewStateProvider`(),
                QuestionExplanationPresenter::class.java to `QuestionExplanationPresenter$$ViewStateProvider`(),
                QuestionResultsPresenter::class.java to `QuestionResultsPresenter$$ViewStateProvider`(),
                LanguageChangePresenter::class.java to `LanguageChangePresenter$$ViewStateProvider`(),
                MainPresenter::class.java to `MainPresenter$$ViewStateProvider`(),
                AboutPresenter::class.java to `AboutPresenter$$ViewStateProvider`(),
                NavPanelPresenter::class.java to `NavPanelPresenter$$ViewStateProvider`(),
                OnboardingPresenter::class.java to `OnboardingPresenter$$ViewStateProvider`(),
                OnboardingPagePresenter::class.java to `OnboardingPagePresenter$$ViewStateProvider`(),
                QuizPresenter::class.java to `QuizPresenter$$ViewStateProvider`(),
                QuizCategoriesPresenter::class.java to `QuizCategoriesPresenter$$ViewStateProvider`(),
                ReadMorePresenter::class.java to `ReadMorePresenter$$ViewStateProvider`(),
                TestPresenter::class.java to `TestPresenter$$ViewStateProvider`(),
                TestCategoriesPresenter::class.java to `TestCategoriesPresenter$$ViewStateProvider`(),
                AllWordsPresenter::class.java to `AllWordsPresenter$$ViewStateProvider`(),
                WordCategoriesPresenter::class.java to `WordCategoriesPresenter$$ViewStateProvider`(),
                WordsPresenter::class.java to `WordsPresenter$$ViewStateProvider`()
        )

        /**
         * Nineteen controller classes, each mapped to a one-element list holding its binder. The
         * list is typed List<Any> to match what getPresenterBinders returns. The same list, with
         * the same binder inside, is handed to every caller for that controller class, so every
         * instance of that controller gets that one binder object.
         */
        private val presenterBinders: Map<Class<*>, List<Any>> = hashMapOf(
                CardController::class.java to listOf<Any>(`CardController$$PresentersBinder`()),
                CardCategoriesController::class.java to listOf<Any>(`CardCategoriesController$$PresentersBinder`()),
                AlertController::class.java to listOf<Any>(`AlertController$$PresentersBinder`()),
                QuestionExplanationController::class.java to listOf<Any>(`QuestionExplanationController$$PresentersBinder`()),
                QuestionResultsController::class.java to listOf<Any>(`QuestionResultsController$$PresentersBinder`()),
                LanguageChangeController::class.java to listOf<Any>(`LanguageChangeController$$PresentersBinder`()),
                MainController::class.java to listOf<Any>(`MainController$$PresentersBinder`()),
                AboutController::class.java to listOf<Any>(`AboutController$$PresentersBinder`()),
                NavPanelController::class.java to listOf<Any>(`NavPanelController$$PresentersBinder`()),
                OnboardingController::class.java to listOf<Any>(`OnboardingController$$PresentersBinder`()),
                OnboardingPageController::class.java to listOf<Any>(`OnboardingPageController$$PresentersBinder`()),
                QuizController::class.java to listOf<Any>(`QuizController$$PresentersBinder`()),
                QuizCategoriesController::class.java to listOf<Any>(`QuizCategoriesController$$PresentersBinder`()),
                ReadMoreController::class.java to listOf<Any>(`ReadMoreController$$PresentersBinder`()),
                TestController::class.java to listOf<Any>(`TestController$$PresentersBinder`()),
                TestCategoriesController::class.java to listOf<Any>(`TestCategoriesController$$PresentersBinder`()),
                AllWordsController::class.java to listOf<Any>(`AllWordsController$$PresentersBinder`()),
                WordCategoriesController::class.java to listOf<Any>(`WordCategoriesController$$PresentersBinder`()),
                WordsController::class.java to listOf<Any>(`WordsController$$PresentersBinder`())
        )

        /**
         * The three strategy classes the view state commands name, each mapped to one instance.
         * getStrategy hands back that one object for every command that uses the class, rather
         * than a new one per command. A strategy class with no entry here makes getStrategy return
         * null.
         */
        private val strategies: Map<Class<*>, Any> = hashMapOf(
                AddToEndSingleStrategy::class.java to AddToEndSingleStrategy(),
                AddToEndStrategy::class.java to AddToEndStrategy(),
                SkipStrategy::class.java to SkipStrategy()
        )

        /**
         * Looks up the provider for the exact class, then reads its viewState. Example:
         * MainPresenter::class.java finds the MainPresenter provider and returns what it yields;
         * String::class.java finds no entry, so the safe call stops and the result is null without
         * touching any provider. The provider is asked again on each call; nothing here caches the
         * view state it returns.
         */
        @JvmStatic
        fun getViewState(presenterClass: Class<*>): Any? = viewStateProviders[presenterClass]?.viewState

        /**
         * Returns the stored list itself, not a copy, or null for a controller class with no
         * entry. Example: QuizController::class.java gives a list of size 1 holding the
         * QuizController binder, and a second call returns that same list object.
         */
        @JvmStatic
        fun getPresenterBinders(delegated: Class<*>): List<Any>? = presenterBinders[delegated]

        /**
         * Returns the one stored strategy for the class, or null. Example:
         * SkipStrategy::class.java returns the single SkipStrategy created at initialization, the
         * same object on every call.
         */
        @JvmStatic
        fun getStrategy(strategyClass: Class<*>): Any? = strategies[strategyClass]
    }
}
