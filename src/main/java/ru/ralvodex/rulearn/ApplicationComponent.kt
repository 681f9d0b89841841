/*
 * Defines the application-level Dagger graph, built from the application, network, database,
 * language and interactor modules. Dagger generates its implementation. Provision methods hand
 * shared objects such as the JSON parser, the API service and the session managers to code that
 * Dagger does not construct. Each plus method takes a screen module and returns a child component
 * that can also use every binding of this graph. Because it extends BaseApplicationComponent,
 * appTaskScheduler is exposed as well.
 */
package ru.ralvodex.rulearn

import com.squareup.moshi.Moshi

import dagger.Component

import javax.inject.Named

import ru.ralvodex.rulearn.annotations.ApplicationScope
import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.DatabaseInitializer
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.database.di.DatabaseModule
import ru.ralvodex.rulearn.interactors.InteractorsModule
import ru.ralvodex.rulearn.network.NetworkModule
import ru.ralvodex.rulearn.network.services.MainService
import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler
import ru.ralvodex.rulearn.ui.cards.card.CardComponent
import ru.ralvodex.rulearn.ui.cards.card.CardModule
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesComponent
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesModule
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertComponent
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertModule
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationComponent
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationModule
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsComponent
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsModule
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeComponent
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeModule
import ru.ralvodex.rulearn.ui.main.MainComponent
import ru.ralvodex.rulearn.ui.main.MainModule
import ru.ralvodex.rulearn.ui.main.about.AboutComponent
import ru.ralvodex.rulearn.ui.main.about.AboutModule
import ru.ralvodex.rulearn.ui.main.nav_panel.NavPanelComponent
import ru.ralvodex.rulearn.ui.main.nav_panel.NavigationPanelModule
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingComponent
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingModule
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPageComponent
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPageModule
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizComponent
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizModule
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesComponent
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesModule
import ru.ralvodex.rulearn.ui.read_more.ReadMoreComponent
import ru.ralvodex.rulearn.ui.read_more.ReadMoreModule
import ru.ralvodex.rulearn.ui.tests.test.TestComponent
import ru.ralvodex.rulearn.ui.tests.test.TestModule
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesComponent
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesModule
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsComponent
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsModule
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesComponent
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesModule
import ru.ralvodex.rulearn.ui.words.words.WordsComponent
import ru.ralvodex.rulearn.ui.words.words.WordsModule

@ApplicationScope
@Component(modules = [ApplicationModule::class, NetworkModule::class, DatabaseModule::class, LanguageModule::class, InteractorsModule::class])
interface ApplicationComponent : BaseApplicationComponent {

    /**
     * Provision methods like this let classes that Dagger does not build fetch objects from the
     * graph directly.
     */
    fun wordRepositoriesConductor(): WordRepositoriesConductor

    fun authScheduler(): AuthTaskScheduler

    /**
     * The qualifier must match a Moshi binding named DefaultMoshi in one of the modules, or Dagger
     * fails at compile time.
     */
    @Named("DefaultMoshi")
    fun jsonParser(): Moshi

    fun databaseInitializer(): DatabaseInitializer

    fun ruLearnService(): MainService

    fun languageProvider(): LanguageProvider

    fun databaseChangesProvider(): DatabaseChangesProvider

    /**
     * Each call creates a new child component from the given module plus everything this graph
     * provides. The child's own scoped objects live only as long as that instance.
     */
    fun plusAboutComponent(aboutModule: AboutModule): AboutComponent

    /**
     * Named for a question description, but it builds the question explanation component from
     * QuestionExplanationModule.
     */
    fun plusQuestionDescriptionComponent(questionExplanationModule: QuestionExplanationModule): QuestionExplanationComponent

    fun plusQuestionResultsComponent(questionResultsModule: QuestionResultsModule): QuestionResultsComponent

    fun plusTestCategoriesComponent(testCategoriesModule: TestCategoriesModule): TestCategoriesComponent

    fun plusTestComponent(module: TestModule): TestComponent

    /**
     * Named plusQuizDescriptionComponent, yet it builds the read-more component from
     * ReadMoreModule.
     */
    fun plusQuizDescriptionComponent(module: ReadMoreModule): ReadMoreComponent

    fun plusQuizCategoriesComponent(module: QuizCategoriesModule): QuizCategoriesComponent

    fun plusQuizComponent(module: QuizModule): QuizComponent

    fun plusNavigationPanelComponent(module: NavigationPanelModule): NavPanelComponent

    fun plusWordCategoriesComponent(module: WordCategoriesModule): WordCategoriesComponent

    fun plusAllWordsComponent(module: AllWordsModule): AllWordsComponent

    fun plusWordsComponent(module: WordsModule): WordsComponent

    fun plusCardCategoriesComponent(module: CardCategoriesModule): CardCategoriesComponent

    fun plusAlertComponent(alertModule: AlertModule): AlertComponent

    fun plusCardComponent(module: CardModule): CardComponent

    fun plusLanguageChangeComponent(module: LanguageChangeModule): LanguageChangeComponent

    fun plusOnboardingComponent(onboardingModule: OnboardingModule): OnboardingComponent

    fun plusOnboardingPageComponent (onboardingPageModule: OnboardingPageModule): OnboardingPageComponent

    fun plusMainComponent(module: MainModule): MainComponent

    /**
     * Exposes the same SettingsSessionManager that ApplicationModule creates once per component.
     */
    fun settingsManager(): SettingsSessionManager
}
