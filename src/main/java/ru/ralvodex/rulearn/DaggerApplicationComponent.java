/*
 * Builds the app's object graph and hands out its parts. The builder collects seven modules, then
 * initialize turns each module method into a provider that creates its object on first request and
 * returns that same object afterwards. Network services rest on Retrofit, the HTTP client, the
 * session manager and the language provider. Repositories and conductors rest on separate SQLite
 * helpers for each area. Each screen gets an inner component with fresh presenters and interactors
 * that reuse this component's singletons. Providers must be assigned in dependency order, and
 * build() needs an application module.
 */
package ru.ralvodex.rulearn;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.ralvodex.rulearn.database.DatabaseChangesProvider;
import ru.ralvodex.rulearn.database.DatabaseDateProvider;
import ru.ralvodex.rulearn.database.DatabaseInitializer;
import ru.ralvodex.rulearn.database.DatabaseVersionProvider;
import ru.ralvodex.rulearn.database.JsonDumpExtractor;
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor;
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor;
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor;
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor;
import ru.ralvodex.rulearn.database.di.ConductorsModule;
import ru.ralvodex.rulearn.database.di.ConductorsModule_ProvideCardConductorFactory;
import ru.ralvodex.rulearn.database.di.ConductorsModule_ProvideDefaultMoshiFactory;
import ru.ralvodex.rulearn.database.di.ConductorsModule_ProvideDumpParserFactory;
import ru.ralvodex.rulearn.database.di.ConductorsModule_ProvideQuizConductorFactory;
import ru.ralvodex.rulearn.database.di.ConductorsModule_ProvideTestConductorFactory;
import ru.ralvodex.rulearn.database.di.ConductorsModule_ProvideWordConductorFactory;
import ru.ralvodex.rulearn.database.di.DatabaseModule;
import ru.ralvodex.rulearn.database.di.DatabaseModule_ProvideCardsDbHelperFactory;
import ru.ralvodex.rulearn.database.di.DatabaseModule_ProvideCommonDbHelperFactory;
import ru.ralvodex.rulearn.database.di.DatabaseModule_ProvideDbChangesProviderFactory;
import ru.ralvodex.rulearn.database.di.DatabaseModule_ProvideDbDateProviderFactory;
import ru.ralvodex.rulearn.database.di.DatabaseModule_ProvideDbInitializerFactory;
import ru.ralvodex.rulearn.database.di.DatabaseModule_ProvideDbVersionProviderFactory;
import ru.ralvodex.rulearn.database.di.DatabaseModule_ProvideQuizzeeDbHelperFactory;
import ru.ralvodex.rulearn.database.di.DatabaseModule_ProvideTestsDbHelperFactory;
import ru.ralvodex.rulearn.database.di.DatabaseModule_ProvideWordsDbHelperFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideCardCategoryRepositoryFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideCardRepositoryFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideQuizAnswerRepositoryFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideQuizCategoryRepositoryFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideQuizRepositoryFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideTestAnswerRepositoryFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideTestCategoryRepositoryFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideTestRepositoryFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideVersionRepositoryFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideWordCategoryRepositoryFactory;
import ru.ralvodex.rulearn.database.di.RepositoriesModule_ProvideWordRepositoryFactory;
import ru.ralvodex.rulearn.database.repositories.CardCategoryRepository;
import ru.ralvodex.rulearn.database.repositories.CardRepository;
import ru.ralvodex.rulearn.database.repositories.QuizAnswerRepository;
import ru.ralvodex.rulearn.database.repositories.QuizCategoryRepository;
import ru.ralvodex.rulearn.database.repositories.QuizRepository;
import ru.ralvodex.rulearn.database.repositories.TestAnswerRepository;
import ru.ralvodex.rulearn.database.repositories.TestCategoryRepository;
import ru.ralvodex.rulearn.database.repositories.TestRepository;
import ru.ralvodex.rulearn.database.repositories.VersionRepository;
import ru.ralvodex.rulearn.database.repositories.WordCategoryRepository;
import ru.ralvodex.rulearn.database.repositories.WordRepository;
import ru.ralvodex.rulearn.interactors.AuthInteractor;
import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor;
import ru.ralvodex.rulearn.interactors.InteractorsModule;
import ru.ralvodex.rulearn.interactors.InteractorsModule_ProvideAuthInteractorFactory;
import ru.ralvodex.rulearn.interactors.InteractorsModule_ProvideCategoriesRefreshInteractorFactory;
import ru.ralvodex.rulearn.interactors.InteractorsModule_ProvideNotificationStateChangesInteractorFactory;
import ru.ralvodex.rulearn.interactors.InteractorsModule_ProvideUpdateNotificationsInteractorFactory;
import ru.ralvodex.rulearn.interactors.InteractorsModule_ProvideWordCategoryUpdateAllWordsInteractorFactory;
import ru.ralvodex.rulearn.interactors.InteractorsModule_ProvideWordCategoryUpdateWordsInteractorFactory;
import ru.ralvodex.rulearn.interactors.InteractorsModule_ProvideWordUpdateInteractorFactory;
import ru.ralvodex.rulearn.interactors.NotificationStateChangesInteractor;
import ru.ralvodex.rulearn.interactors.UpdateNotificationsInteractor;
import ru.ralvodex.rulearn.interactors.WordCategoryUpdateAllWordsInteractor;
import ru.ralvodex.rulearn.interactors.WordCategoryUpdateWordsInteractor;
import ru.ralvodex.rulearn.interactors.WordUpdateInteractor;
import ru.ralvodex.rulearn.network.NetworkModule;
import ru.ralvodex.rulearn.network.NetworkModule_ProvideCardServiceFactory;
import ru.ralvodex.rulearn.network.NetworkModule_ProvideDefaultMoshiFactory;
import ru.ralvodex.rulearn.network.NetworkModule_ProvideOkHttpClientFactory;
import ru.ralvodex.rulearn.network.NetworkModule_ProvideQuizServiceFactory;
import ru.ralvodex.rulearn.network.NetworkModule_ProvideRetrofitFactory;
import ru.ralvodex.rulearn.network.NetworkModule_ProvideRuLearnServiceFactory;
import ru.ralvodex.rulearn.network.NetworkModule_ProvideSessionExpirationGuardFactory;
import ru.ralvodex.rulearn.network.NetworkModule_ProvideTestServiceFactory;
import ru.ralvodex.rulearn.network.NetworkModule_ProvideUpdateNotificationsGuardFactory;
import ru.ralvodex.rulearn.network.NetworkModule_ProvideWordServiceFactory;
import ru.ralvodex.rulearn.network.services.CardService;
import ru.ralvodex.rulearn.network.services.MainService;
import ru.ralvodex.rulearn.network.services.QuizService;
import ru.ralvodex.rulearn.network.services.TestService;
import ru.ralvodex.rulearn.network.services.WordService;
import ru.ralvodex.rulearn.session.AuthSessionManager;
import ru.ralvodex.rulearn.session.SessionExpirationGuard;
import ru.ralvodex.rulearn.session.SettingsSessionManager;
import ru.ralvodex.rulearn.session.UpdateNotificationsGuard;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler;
import ru.ralvodex.rulearn.ui.cards.card.CardComponent;
import ru.ralvodex.rulearn.ui.cards.card.CardInputInteractor;
import ru.ralvodex.rulearn.ui.cards.card.CardModule;
import ru.ralvodex.rulearn.ui.cards.card.CardModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.cards.card.CardModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.cards.card.CardModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.cards.card.CardModule_ProvideUpdaInteractorFactory;
import ru.ralvodex.rulearn.ui.cards.card.CardPresenter;
import ru.ralvodex.rulearn.ui.cards.card.CardRouter;
import ru.ralvodex.rulearn.ui.cards.card.CardUpdateInteractor;
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesComponent;
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesInputInteractor;
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesModule;
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesPresenter;
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesRouter;
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertComponent;
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertInputInteractor;
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertModule;
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertPresenter;
import ru.ralvodex.rulearn.ui.dialogs.alert.AlertRouter;
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationComponent;
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationModule;
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationPresenter;
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationRouter;
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsComponent;
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsModule;
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsPresenter;
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsRouter;
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeComponent;
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeInputInteractor;
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeModule;
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeModule_ProvideUpdatenteractorFactory;
import ru.ralvodex.rulearn.ui.language_change.LanguageChangePresenter;
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeRouter;
import ru.ralvodex.rulearn.ui.language_change.LanguageUpdateInteractor;
import ru.ralvodex.rulearn.ui.main.MainComponent;
import ru.ralvodex.rulearn.ui.main.MainInputInteractor;
import ru.ralvodex.rulearn.ui.main.MainModule;
import ru.ralvodex.rulearn.ui.main.MainModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.main.MainModule_ProvideMainPresenterFactory;
import ru.ralvodex.rulearn.ui.main.MainPresenter;
import ru.ralvodex.rulearn.ui.main.about.AboutComponent;
import ru.ralvodex.rulearn.ui.main.about.AboutInputInteractor;
import ru.ralvodex.rulearn.ui.main.about.AboutModule;
import ru.ralvodex.rulearn.ui.main.about.AboutModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.main.about.AboutModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.main.about.AboutModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.main.about.AboutPresenter;
import ru.ralvodex.rulearn.ui.main.about.AboutRouter;
import ru.ralvodex.rulearn.ui.main.nav_panel.NavPanelComponent;
import ru.ralvodex.rulearn.ui.main.nav_panel.NavPanelInputInteractor;
import ru.ralvodex.rulearn.ui.main.nav_panel.NavPanelPresenter;
import ru.ralvodex.rulearn.ui.main.nav_panel.NavigationPanelModule;
import ru.ralvodex.rulearn.ui.main.nav_panel.NavigationPanelModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.main.nav_panel.NavigationPanelModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.main.nav_panel.NavigationPanelModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.main.nav_panel.NavigationPanelRouter;
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingComponent;
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingModule;
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingPresenter;
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingRouter;
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPageComponent;
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPageModule;
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPageModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPagePresenter;
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizComponent;
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizInputInteractor;
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizModule;
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizModule_ProvideQuizInputInteractorFactory;
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizModule_ProvideQuizPresenterFactory;
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizModule_ProvideQuizRouterFactory;
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizModule_ProvideQuizUpdateInteractorFactory;
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizPresenter;
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizRouter;
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizUpdateInteractor;
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesComponent;
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesInputInteractor;
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesModule;
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesPresenter;
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesRouter;
import ru.ralvodex.rulearn.ui.read_more.ReadMoreComponent;
import ru.ralvodex.rulearn.ui.read_more.ReadMoreModule;
import ru.ralvodex.rulearn.ui.read_more.ReadMoreModule_InputQuizInteractorFactory;
import ru.ralvodex.rulearn.ui.read_more.ReadMoreModule_InputWordInteractorFactory;
import ru.ralvodex.rulearn.ui.read_more.ReadMoreModule_PresenterFactory;
import ru.ralvodex.rulearn.ui.read_more.ReadMoreModule_SelfDefinedInteractorFactory;
import ru.ralvodex.rulearn.ui.read_more.ReadMorePresenter;
import ru.ralvodex.rulearn.ui.read_more.ReadMoreQuizInteractor;
import ru.ralvodex.rulearn.ui.read_more.ReadMoreSelfDefinedInteractor;
import ru.ralvodex.rulearn.ui.read_more.ReadMoreWordInteractor;
import ru.ralvodex.rulearn.ui.tests.test.TestComponent;
import ru.ralvodex.rulearn.ui.tests.test.TestInputInteractor;
import ru.ralvodex.rulearn.ui.tests.test.TestModule;
import ru.ralvodex.rulearn.ui.tests.test.TestModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.tests.test.TestModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.tests.test.TestModule_ProvideTestPresenterFactory;
import ru.ralvodex.rulearn.ui.tests.test.TestModule_ProvideUpdateInteractorFactory;
import ru.ralvodex.rulearn.ui.tests.test.TestPresenter;
import ru.ralvodex.rulearn.ui.tests.test.TestRouter;
import ru.ralvodex.rulearn.ui.tests.test.TestUpdateInteractor;
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesComponent;
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesInputInteractor;
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesModule;
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesPresenter;
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesRouter;
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsComponent;
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsInputInteractor;
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsModule;
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsModule_ProvideAllWordsPresenterFactory;
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsModule_ProvideAllWordsRouterFactory;
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsPresenter;
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsRouter;
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesComponent;
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesInputInteractor;
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesModule;
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesPresenter;
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesRouter;
import ru.ralvodex.rulearn.ui.words.words.WordsComponent;
import ru.ralvodex.rulearn.ui.words.words.WordsInputInteractor;
import ru.ralvodex.rulearn.ui.words.words.WordsModule;
import ru.ralvodex.rulearn.ui.words.words.WordsModule_ProvideInputInteractorFactory;
import ru.ralvodex.rulearn.ui.words.words.WordsModule_ProvidePresenterFactory;
import ru.ralvodex.rulearn.ui.words.words.WordsModule_ProvideRouterFactory;
import ru.ralvodex.rulearn.ui.words.words.WordsPresenter;
import ru.ralvodex.rulearn.ui.words.words.WordsRouter;

/**
 * Instances come only from builder().build(), because the constructor is private. Each field below
 * holds one provider for the whole component, so every caller of the same accessor, and every
 * inner screen component, receives the same object for that binding.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This scheduler feeds most screen interactors and the shared interactors built in initialize;
   * the four category-list input interactors take provideAuthSchedulerProvider instead.
   */
  private Provider<AppTaskScheduler> provideAppTaskSchedulerProvider;

  /**
   * Every SQLite helper factory takes this Context provider, and so do the language provider, the
   * dump parser and the About input interactor.
   */
  private Provider<Context> provideContextProvider;

  /**
   * The cards helper serves the two card repositories, and it is also the only input to
   * provideDbVersionProvider. Through that version provider it ends up under the session manager,
   * the HTTP client and every service built on it.
   */
  private Provider<SQLiteOpenHelper> provideCardsDbHelperProvider;

  /**
   * The version provider is shared by the auth session manager, the common helper, all four
   * conductors and the auth dispatcher, so all of them see one version source.
   */
  private Provider<DatabaseVersionProvider> provideDbVersionProvider;

  /**
   * The auth session manager goes into the HTTP client, the session expiration guard, MainService
   * and the auth dispatcher; these four consumers share one instance.
   */
  private Provider<AuthSessionManager> provideAuthSessionManagerProvider;

  private Provider<SettingsSessionManager> provideSettingsSessionManagerProvider;

  /**
   * The language provider takes both the Context and the settings manager. Its consumers are the
   * HTTP client, the dump parser, the categories refresh interactor, the navigation panel router
   * and both language-change interactors.
   */
  private Provider<LanguageProvider> provideLanguageProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * This Moshi comes from NetworkModule and is the one Retrofit receives and jsonParser() returns.
   * It is a different binding from provideDefaultMoshiProvider2, so each can be set up on its own.
   */
  private Provider<Moshi> provideDefaultMoshiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Only MainService and WordService receive this guard; the card, test and quiz service factories
   * take Retrofit alone.
   */
  private Provider<SessionExpirationGuard> provideSessionExpirationGuardProvider;

  /**
   * The field is named after the factory that fills it, but it holds MainService. The auth
   * interactor and the update notifications interactor both call through this one instance.
   */
  private Provider<MainService> provideRuLearnServiceProvider;

  /**
   * This second Moshi comes from ConductorsModule and reaches only the dump parser, so changing it
   * does not touch the network JSON setup.
   */
  private Provider<Moshi> provideDefaultMoshiProvider2;

  /**
   * The word, card, test and quiz conductors all share one dump extractor.
   */
  private Provider<JsonDumpExtractor> provideDumpParserProvider;

  private Provider<SQLiteOpenHelper> provideWordsDbHelperProvider;

  private Provider<WordRepository> provideWordRepositoryProvider;

  private Provider<WordCategoryRepository> provideWordCategoryRepositoryProvider;

  /**
   * The common helper needs both the Context and the version provider, and its only direct
   * consumer is the version repository.
   */
  private Provider<SQLiteOpenHelper> provideCommonDbHelperProvider;

  /**
   * The version repository backs the date provider, the database initializer and the auth
   * dispatcher.
   */
  private Provider<VersionRepository> provideVersionRepositoryProvider;

  /**
   * The date provider is built from the version repository and shared by all four conductors and
   * the four category-list input interactors.
   */
  private Provider<DatabaseDateProvider> provideDbDateProvider;

  /**
   * The changes provider is created from its module with no other dependencies. The four
   * conductors and three application-wide interactors receive this same instance, so each of them
   * holds the same DatabaseChangesProvider object.
   */
  private Provider<DatabaseChangesProvider> provideDbChangesProvider;

  /**
   * The word conductor combines the dump extractor, both word repositories, the date provider, the
   * changes provider and the version provider. The screen components and three shared interactors
   * reach word data through it.
   */
  private Provider<WordRepositoriesConductor> provideWordConductorProvider;

  private Provider<CardCategoryRepository> provideCardCategoryRepositoryProvider;

  private Provider<CardRepository> provideCardRepositoryProvider;

  private Provider<CardRepositoriesConductor> provideCardConductorProvider;

  private Provider<SQLiteOpenHelper> provideTestsDbHelperProvider;

  private Provider<TestAnswerRepository> provideTestAnswerRepositoryProvider;

  private Provider<TestCategoryRepository> provideTestCategoryRepositoryProvider;

  private Provider<TestRepository> provideTestRepositoryProvider;

  private Provider<TestRepositoriesConductor> provideTestConductorProvider;

  private Provider<SQLiteOpenHelper> provideQuizzeeDbHelperProvider;

  private Provider<QuizAnswerRepository> provideQuizAnswerRepositoryProvider;

  private Provider<QuizCategoryRepository> provideQuizCategoryRepositoryProvider;

  private Provider<QuizRepository> provideQuizRepositoryProvider;

  private Provider<QuizRepositoriesConductor> provideQuizConductorProvider;

  /**
   * Building the initializer requires the version repository and all four conductors, so the first
   * request for it creates every area's repositories and helpers.
   */
  private Provider<DatabaseInitializer> provideDbInitializerProvider;

  /**
   * The auth scheduler is a separate binding from the app scheduler. It feeds the update
   * notifications interactor and the four category-list input interactors.
   */
  private Provider<AuthTaskScheduler> provideAuthSchedulerProvider;

  private Provider<CategoriesRefreshInteractor> provideCategoriesRefreshInteractorProvider;

  private Provider<WordUpdateInteractor> provideWordUpdateInteractorProvider;

  private Provider<UpdateNotificationsInteractor> provideUpdateNotificationsInteractorProvider;

  /**
   * The update notifications guard is built on the settings manager and the update notifications
   * interactor. Because of that, creating WordService also pulls in MainService.
   */
  private Provider<UpdateNotificationsGuard> provideUpdateNotificationsGuardProvider;

  private Provider<WordService> provideWordServiceProvider;

  private Provider<WordCategoryUpdateWordsInteractor> provideWordCategoryUpdateWordsInteractorProvider;

  private Provider<NotificationStateChangesInteractor> provideNotificationStateChangesInteractorProvider;

  /**
   * Device information is taken by the navigation panel router and the About input interactor
   * only.
   */
  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<AuthInteractor> provideAuthInteractorProvider;

  /**
   * Within this class, only MainComponentImpl uses the auth dispatcher.
   */
  private Provider<AuthDispatcher> provideAuthDispatcherProvider;

  private Provider<CardService> provideCardServiceProvider;

  private Provider<WordCategoryUpdateAllWordsInteractor> provideWordCategoryUpdateAllWordsInteractorProvider;

  private Provider<TestService> provideTestServiceProvider;

  private Provider<QuizService> provideQuizServiceProvider;

  /**
   * Runs initialize exactly once, so every provider field is assigned before any accessor or plus
   * method can be called on the new instance.
   */
  private DaggerApplicationComponent(Builder builder) {  
    initialize(builder);
  }
  
  /**
   * Returns an empty builder. The caller must set at least the application module before build(),
   * otherwise build() throws.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Each factory's create call receives the provider fields it needs at that moment. A field used
   * before its own assignment would still be null, so the statements must stay in dependency
   * order. Wrapping a factory with DoubleCheck.provider creates nothing yet: the module method
   * runs on the first get(), and later get() calls return that first result. Running this method
   * therefore opens no database and builds no client.
   */
  private void initialize(final Builder builder) {  
    // The app scheduler and the Context depend only on the application module, so they come first
    // and can be passed to any later factory.
    this.provideAppTaskSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideAppTaskSchedulerFactory.create(builder.applicationModule));
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // The cards helper must be ready before the version provider that is built from it.
    this.provideCardsDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideCardsDbHelperFactory.create(builder.databaseModule, provideContextProvider));
    // The version provider must be assigned before the auth session manager, the common helper and
    // the conductors capture it.
    this.provideDbVersionProvider = DoubleCheck.provider(DatabaseModule_ProvideDbVersionProviderFactory.create(builder.databaseModule, provideCardsDbHelperProvider));
    // The settings manager that follows needs only the application module, while the session
    // manager here needs the version provider just above.
    this.provideAuthSessionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthSessionManagerFactory.create(builder.applicationModule, provideDbVersionProvider));
    this.provideSettingsSessionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideSettingsSessionManagerFactory.create(builder.applicationModule));
    // The language provider is assigned before the HTTP client and the dump parser, both of which
    // take it.
    this.provideLanguageProvider = DoubleCheck.provider(LanguageModule_ProvideLanguageProviderFactory.create(builder.languageModule, provideContextProvider, provideSettingsSessionManagerProvider));
    // The HTTP client is built from the session manager and the language provider. A first get()
    // on it therefore first creates the cards helper, the version provider and the settings
    // manager.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideAuthSessionManagerProvider, provideLanguageProvider));
    this.provideDefaultMoshiProvider = DoubleCheck.provider(NetworkModule_ProvideDefaultMoshiFactory.create(builder.networkModule));
    // Retrofit needs the client and the network Moshi already assigned. All five service providers
    // take this Retrofit provider, so they share one Retrofit object.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideOkHttpClientProvider, provideDefaultMoshiProvider));
    this.provideSessionExpirationGuardProvider = DoubleCheck.provider(NetworkModule_ProvideSessionExpirationGuardFactory.create(builder.networkModule, provideAuthSessionManagerProvider));
    // MainService sits at the end of the longest network chain: Context, cards helper, version
    // provider, session manager, settings manager, language provider, client, Moshi, Retrofit and
    // guard.
    this.provideRuLearnServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRuLearnServiceFactory.create(builder.networkModule, provideRetrofitProvider, provideAuthSessionManagerProvider, provideSessionExpirationGuardProvider));
    // The conductor-side Moshi and the dump extractor are set up before any conductor is built,
    // since all four conductors take the extractor.
    this.provideDefaultMoshiProvider2 = DoubleCheck.provider(ConductorsModule_ProvideDefaultMoshiFactory.create(builder.conductorsModule));
    this.provideDumpParserProvider = DoubleCheck.provider(ConductorsModule_ProvideDumpParserFactory.create(builder.conductorsModule, provideDefaultMoshiProvider2, provideContextProvider, provideLanguageProvider));
    // The words helper is its own SQLite helper, separate from the cards, tests, quizzee and
    // common helpers; both word repositories share it.
    this.provideWordsDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideWordsDbHelperFactory.create(builder.databaseModule, provideContextProvider));
    this.provideWordRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideWordRepositoryFactory.create(builder.repositoriesModule, provideWordsDbHelperProvider));
    this.provideWordCategoryRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideWordCategoryRepositoryFactory.create(builder.repositoriesModule, provideWordsDbHelperProvider));
    // The common helper is assigned after the version provider because its factory takes it; the
    // version repository and date provider follow in that order.
    this.provideCommonDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideCommonDbHelperFactory.create(builder.databaseModule, provideContextProvider, provideDbVersionProvider));
    this.provideVersionRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideVersionRepositoryFactory.create(builder.repositoriesModule, provideCommonDbHelperProvider));
    this.provideDbDateProvider = DoubleCheck.provider(DatabaseModule_ProvideDbDateProviderFactory.create(builder.databaseModule, provideVersionRepositoryProvider));
    // The changes provider takes no other provider, but it must be assigned before the first
    // conductor captures it.
    this.provideDbChangesProvider = DoubleCheck.provider(DatabaseModule_ProvideDbChangesProviderFactory.create(builder.databaseModule));
    // The word conductor comes after every one of its six inputs. Moving it above the date or
    // changes provider would pass it a null field.
    this.provideWordConductorProvider = DoubleCheck.provider(ConductorsModule_ProvideWordConductorFactory.create(builder.conductorsModule, provideDumpParserProvider, provideWordRepositoryProvider, provideWordCategoryRepositoryProvider, provideDbDateProvider, provideDbChangesProvider, provideDbVersionProvider));
    // The card repositories reuse the cards helper created earlier rather than getting a helper of
    // their own.
    this.provideCardCategoryRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideCardCategoryRepositoryFactory.create(builder.repositoriesModule, provideCardsDbHelperProvider));
    this.provideCardRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideCardRepositoryFactory.create(builder.repositoriesModule, provideCardsDbHelperProvider));
    this.provideCardConductorProvider = DoubleCheck.provider(ConductorsModule_ProvideCardConductorFactory.create(builder.conductorsModule, provideDumpParserProvider, provideCardCategoryRepositoryProvider, provideCardRepositoryProvider, provideDbDateProvider, provideDbChangesProvider, provideDbVersionProvider));
    // The tests area follows the same pattern as the words area: one helper, three repositories
    // sharing it, then a conductor with the shared extractor, date, changes and version providers.
    this.provideTestsDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideTestsDbHelperFactory.create(builder.databaseModule, provideContextProvider));
    this.provideTestAnswerRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideTestAnswerRepositoryFactory.create(builder.repositoriesModule, provideTestsDbHelperProvider));
    this.provideTestCategoryRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideTestCategoryRepositoryFactory.create(builder.repositoriesModule, provideTestsDbHelperProvider));
    this.provideTestRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideTestRepositoryFactory.create(builder.repositoriesModule, provideTestsDbHelperProvider));
    this.provideTestConductorProvider = DoubleCheck.provider(ConductorsModule_ProvideTestConductorFactory.create(builder.conductorsModule, provideDumpParserProvider, provideTestAnswerRepositoryProvider, provideTestCategoryRepositoryProvider, provideTestRepositoryProvider, provideDbDateProvider, provideDbChangesProvider, provideDbVersionProvider));
    // The quizzee helper, the three quiz repositories and the quiz conductor repeat the tests
    // pattern for quiz data.
    this.provideQuizzeeDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideQuizzeeDbHelperFactory.create(builder.databaseModule, provideContextProvider));
    this.provideQuizAnswerRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideQuizAnswerRepositoryFactory.create(builder.repositoriesModule, provideQuizzeeDbHelperProvider));
    this.provideQuizCategoryRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideQuizCategoryRepositoryFactory.create(builder.repositoriesModule, provideQuizzeeDbHelperProvider));
    this.provideQuizRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideQuizRepositoryFactory.create(builder.repositoriesModule, provideQuizzeeDbHelperProvider));
    this.provideQuizConductorProvider = DoubleCheck.provider(ConductorsModule_ProvideQuizConductorFactory.create(builder.conductorsModule, provideDumpParserProvider, provideQuizAnswerRepositoryProvider, provideQuizCategoryRepositoryProvider, provideQuizRepositoryProvider, provideDbDateProvider, provideDbChangesProvider, provideDbVersionProvider));
    // The initializer is placed after all four conductors because it takes each of them together
    // with the version repository.
    this.provideDbInitializerProvider = DoubleCheck.provider(DatabaseModule_ProvideDbInitializerFactory.create(builder.databaseModule, provideVersionRepositoryProvider, provideCardConductorProvider, provideWordConductorProvider, provideTestConductorProvider, provideQuizConductorProvider));
    this.provideAuthSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthSchedulerFactory.create(builder.applicationModule));
    // The categories refresh interactor combines the app scheduler, the language provider and the
    // changes provider. Five screen presenters reuse this one instance.
    this.provideCategoriesRefreshInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideCategoriesRefreshInteractorFactory.create(builder.interactorsModule, provideAppTaskSchedulerProvider, provideLanguageProvider, provideDbChangesProvider));
    // The word update interactor needs the word conductor, so it must follow it. It shares that
    // conductor's changes provider.
    this.provideWordUpdateInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideWordUpdateInteractorFactory.create(builder.interactorsModule, provideAppTaskSchedulerProvider, provideWordConductorProvider, provideDbChangesProvider));
    // The update notifications interactor depends on MainService. It must be assigned before the
    // guard on the next statement, whose factory takes it.
    this.provideUpdateNotificationsInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideUpdateNotificationsInteractorFactory.create(builder.interactorsModule, provideAuthSchedulerProvider, provideRuLearnServiceProvider, provideSettingsSessionManagerProvider));
    this.provideUpdateNotificationsGuardProvider = DoubleCheck.provider(NetworkModule_ProvideUpdateNotificationsGuardFactory.create(builder.networkModule, provideSettingsSessionManagerProvider, provideUpdateNotificationsInteractorProvider));
    // WordService is the only service that gets both guards. Its first get() therefore resolves
    // the update notifications interactor, which in turn needs MainService.
    this.provideWordServiceProvider = DoubleCheck.provider(NetworkModule_ProvideWordServiceFactory.create(builder.networkModule, provideRetrofitProvider, provideSessionExpirationGuardProvider, provideUpdateNotificationsGuardProvider));
    // This interactor takes the word conductor, WordService and the changes provider, and only the
    // words screen presenter uses it.
    this.provideWordCategoryUpdateWordsInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideWordCategoryUpdateWordsInteractorFactory.create(builder.interactorsModule, provideAppTaskSchedulerProvider, provideWordConductorProvider, provideWordServiceProvider, provideDbChangesProvider));
    this.provideNotificationStateChangesInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideNotificationStateChangesInteractorFactory.create(builder.interactorsModule, provideAppTaskSchedulerProvider, provideSettingsSessionManagerProvider));
    // Device information depends only on the application module, but it is set here, before the
    // screen components that read it are created.
    this.provideDeviceInfoProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceInfoFactory.create(builder.applicationModule));
    // The auth interactor wraps MainService with the app scheduler. The dispatcher on the next
    // statement takes it along with the session manager, the version provider and the version
    // repository.
    this.provideAuthInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideAuthInteractorFactory.create(builder.interactorsModule, provideAppTaskSchedulerProvider, provideRuLearnServiceProvider));
    this.provideAuthDispatcherProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthDispatcherFactory.create(builder.applicationModule, provideAuthInteractorProvider, provideAuthSessionManagerProvider, provideDbVersionProvider, provideVersionRepositoryProvider));
    // The card, test and quiz services are built from Retrofit alone, so their first use creates
    // the client chain but no guards.
    this.provideCardServiceProvider = DoubleCheck.provider(NetworkModule_ProvideCardServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    // The update-all-words interactor shares the word conductor and WordService with the
    // single-category interactor above, but it takes no changes provider.
    this.provideWordCategoryUpdateAllWordsInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideWordCategoryUpdateAllWordsInteractorFactory.create(builder.interactorsModule, provideAppTaskSchedulerProvider, provideWordConductorProvider, provideWordServiceProvider));
    this.provideTestServiceProvider = DoubleCheck.provider(NetworkModule_ProvideTestServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.provideQuizServiceProvider = DoubleCheck.provider(NetworkModule_ProvideQuizServiceFactory.create(builder.networkModule, provideRetrofitProvider));
  }

  @Override
  public AppTaskScheduler appTaskScheduler() {
    // Returns the component-wide app scheduler; the first caller creates it, and everyone after
    // that gets the same object.
    return provideAppTaskSchedulerProvider.get();
  }

  @Override
  public MainService ruLearnService() {
    // The first call here builds the whole chain behind MainService, including the cards SQLite
    // helper through the version provider. A crash in a database helper can therefore surface from
    // this network accessor.
    return provideRuLearnServiceProvider.get();
  }

  @Override
  public WordRepositoriesConductor wordRepositoriesConductor() {
    // Returns the same conductor that the word screens and the three word interactors hold. The
    // first call also creates the dump extractor, the words helper, both word repositories and the
    // common-helper chain.
    return provideWordConductorProvider.get();
  }

  @Override
  public DatabaseInitializer databaseInitializer() {
    // The first call creates all four conductors and every area helper. Calling it early
    // front-loads that database setup instead of leaving it to the first screen.
    return provideDbInitializerProvider.get();
  }

  @Override
  public LanguageProvider languageProvider() {
    return provideLanguageProvider.get();
  }

  @Override
  public DatabaseChangesProvider databaseChangesProvider() {
    // Returns the instance the conductors and interactors were given, so a listener registered on
    // it sees what they report.
    return provideDbChangesProvider.get();
  }

  @Override
  public AuthTaskScheduler authScheduler() {
    // Returns the auth scheduler, which is a different object from appTaskScheduler() even though
    // both come from the application module.
    return provideAuthSchedulerProvider.get();
  }

  @Override
  public SettingsSessionManager settingsManager() {
    // Returns the settings manager that the language provider, the notification interactors and
    // the word categories screen also hold.
    return provideSettingsSessionManagerProvider.get();
  }

  @Override
  public Moshi jsonParser() {
    // Returns the network-side Moshi that Retrofit uses, not the one given to the dump extractor.
    return provideDefaultMoshiProvider.get();
  }

  /**
   * Each call creates a new component, so two calls give two separate quiz presenters. Both still
   * share the outer quiz conductor and scheduler. A null module throws NullPointerException from
   * the component's constructor.
   */
  @Override
  public QuizComponent plusQuizComponent(QuizModule quizModule) {
    return new QuizComponentImpl(quizModule);
  }

  /**
   * Builds a read-more component from the supplied module. The component mixes quiz and word data
   * through the outer quiz and word conductors.
   */
  @Override
  public ReadMoreComponent plusQuizDescriptionComponent(ReadMoreModule readMoreModule) {
    return new ReadMoreComponentImpl(readMoreModule);
  }

  @Override
  public TestComponent plusTestComponent(TestModule testModule) {
    return new TestComponentImpl(testModule);
  }

  /**
   * A new all-words component per call. Its presenter reuses the shared categories refresh
   * interactor, so refresh state is common to all category screens.
   */
  @Override
  public AllWordsComponent plusAllWordsComponent(AllWordsModule allWordsModule) {
    return new AllWordsComponentImpl(allWordsModule);
  }

  @Override
  public WordsComponent plusWordsComponent(WordsModule wordsModule) {
    return new WordsComponentImpl(wordsModule);
  }

  @Override
  public CardComponent plusCardComponent(CardModule cardModule) {
    return new CardComponentImpl(cardModule);
  }

  /**
   * The navigation panel component created here pulls in the notification interactors. Its first
   * presenter request therefore also builds MainService.
   */
  @Override
  public NavPanelComponent plusNavigationPanelComponent(NavigationPanelModule navigationPanelModule) {
    return new NavPanelComponentImpl(navigationPanelModule);
  }

  /**
   * The main component reaches the auth dispatcher. Its first presenter request builds
   * MainService, the version repository and the common helper.
   */
  @Override
  public MainComponent plusMainComponent(MainModule mainModule) {
    return new MainComponentImpl(mainModule);
  }

  @Override
  public CardCategoriesComponent plusCardCategoriesComponent(CardCategoriesModule cardCategoriesModule) {
    return new CardCategoriesComponentImpl(cardCategoriesModule);
  }

  @Override
  public WordCategoriesComponent plusWordCategoriesComponent(WordCategoriesModule wordCategoriesModule) {
    return new WordCategoriesComponentImpl(wordCategoriesModule);
  }

  @Override
  public TestCategoriesComponent plusTestCategoriesComponent(TestCategoriesModule testCategoriesModule) {
    return new TestCategoriesComponentImpl(testCategoriesModule);
  }

  @Override
  public QuizCategoriesComponent plusQuizCategoriesComponent(QuizCategoriesModule quizCategoriesModule) {
    return new QuizCategoriesComponentImpl(quizCategoriesModule);
  }

  @Override
  public LanguageChangeComponent plusLanguageChangeComponent(LanguageChangeModule languageChangeModule) {
    return new LanguageChangeComponentImpl(languageChangeModule);
  }

  /**
   * The method and parameter names differ from the component type, but the argument is passed
   * straight to QuestionExplanationComponentImpl.
   */
  @Override
  public QuestionExplanationComponent plusQuestionDescriptionComponent(QuestionExplanationModule questionDescriptionModule) {
    return new QuestionExplanationComponentImpl(questionDescriptionModule);
  }

  @Override
  public QuestionResultsComponent plusQuestionResultsComponent(QuestionResultsModule questionResultsModule) {
    return new QuestionResultsComponentImpl(questionResultsModule);
  }

  @Override
  public AlertComponent plusAlertComponent(AlertModule alertModule) {
    return new AlertComponentImpl(alertModule);
  }

  @Override
  public AboutComponent plusAboutComponent(AboutModule aboutModule) {
    return new AboutComponentImpl(aboutModule);
  }

  @Override
  public OnboardingComponent plusOnboardingComponent(OnboardingModule onboardingModule) {
    return new OnboardingComponentImpl(onboardingModule);
  }

  /**
   * The onboarding page component uses nothing from the outer graph, so creating it resolves no
   * database or network object.
   */
  @Override
  public OnboardingPageComponent plusOnboardingPageComponent(OnboardingPageModule onboardingPageModule) {
    return new OnboardingPageComponentImpl(onboardingPageModule);
  }

  /**
   * Holds the modules until build(). The application module must be supplied by the caller; the
   * other six are created on demand if left unset.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    
    private DatabaseModule databaseModule;
    
    private LanguageModule languageModule;
    
    private NetworkModule networkModule;
    
    private ConductorsModule conductorsModule;
    
    private RepositoriesModule repositoriesModule;
    
    private InteractorsModule interactorsModule;
    
    /**
     * The private constructor keeps builder() as the only way to get a builder.
     */
    private Builder() {
      
    }
    
    /**
     * Checks and fills in modules, then constructs the component. Example: with only the
     * application module set, the six other modules are each created with their no-argument
     * constructors. Calling build() twice reuses those same module objects but yields two
     * components, each with its own separate set of singletons.
     */
    public ApplicationComponent build() {
      // The application module is the one module with no default, because no no-argument
      // constructor is used for it here. Leaving it unset fails here rather than inside a factory
      // later.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the builder fields, so later builds from the same builder
      // reuse the default module object.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (languageModule == null) {
        this.languageModule = new LanguageModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (conductorsModule == null) {
        this.conductorsModule = new ConductorsModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (interactorsModule == null) {
        this.interactorsModule = new InteractorsModule();
      }
      // The constructor receives the builder itself and reads the module fields during initialize;
      // the builder is not referenced afterwards.
      return new DaggerApplicationComponent(this);
    }
    
    /**
     * Each setter rejects null with NullPointerException at once and returns the builder, so calls
     * can be chained before build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException();
      }
      this.applicationModule = applicationModule;
      return this;
    }
    
    /**
     * Supplying a network module replaces the default one for all network factories: the HTTP
     * client, Moshi, Retrofit, the services and both guards.
     */
    public Builder networkModule(NetworkModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException();
      }
      this.networkModule = networkModule;
      return this;
    }
    
    /**
     * A custom database module supplies all five SQLite helpers together with the version, date,
     * changes and initializer bindings.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      if (databaseModule == null) {
        throw new NullPointerException();
      }
      this.databaseModule = databaseModule;
      return this;
    }
    
    /**
     * The repositories module builds every repository; each repository receives its area's helper
     * from the database module.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      if (repositoriesModule == null) {
        throw new NullPointerException();
      }
      this.repositoriesModule = repositoriesModule;
      return this;
    }
    
    /**
     * The conductors module supplies both the conductor-side Moshi and the dump extractor along
     * with the four conductors.
     */
    public Builder conductorsModule(ConductorsModule conductorsModule) {
      if (conductorsModule == null) {
        throw new NullPointerException();
      }
      this.conductorsModule = conductorsModule;
      return this;
    }
    
    /**
     * The language module has one factory here, the language provider, which also needs the
     * Context and the settings manager.
     */
    public Builder languageModule(LanguageModule languageModule) {
      if (languageModule == null) {
        throw new NullPointerException();
      }
      this.languageModule = languageModule;
      return this;
    }
    
    /**
     * The interactors module provides the seven interactors created in initialize, all scoped to
     * the whole component.
     */
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      if (interactorsModule == null) {
        throw new NullPointerException();
      }
      this.interactorsModule = interactorsModule;
      return this;
    }
  }
  
  /**
   * This is a non-static inner class, so it reads the outer provider fields directly. Quiz
   * interactors made here share the outer quiz conductor, while the router and presenter belong to
   * this component instance.
   */
  private final class QuizComponentImpl implements QuizComponent {
    private Provider<QuizRouter> provideQuizRouterProvider;
    
    private Provider<QuizInputInteractor> provideQuizInputInteractorProvider;
    
    private Provider<QuizUpdateInteractor> provideQuizUpdateInteractorProvider;
    
    private Provider<QuizPresenter> provideQuizPresenterProvider;
    
    private QuizModule quizModule;
    
    private QuizComponentImpl(QuizModule quizModule) {  
      // Rejects a null module before initialize, so no factory ever receives a null module.
      Preconditions.checkNotNull(quizModule);
      initialize(quizModule);
    }
    
    private void initialize(final QuizModule quizModule) {  
      // The router comes first because its factory needs only the module. The presenter on the
      // last statement needs the router and both interactors.
      this.quizModule = quizModule;this.provideQuizRouterProvider = DoubleCheck.provider(QuizModule_ProvideQuizRouterFactory.create(quizModule));
      this.provideQuizInputInteractorProvider = DoubleCheck.provider(QuizModule_ProvideQuizInputInteractorFactory.create(quizModule, provideAppTaskSchedulerProvider, provideQuizConductorProvider));
      this.provideQuizUpdateInteractorProvider = DoubleCheck.provider(QuizModule_ProvideQuizUpdateInteractorFactory.create(quizModule, provideAppTaskSchedulerProvider, provideQuizConductorProvider));
      // The presenter factory takes the router, the input interactor and the update interactor in
      // that order. All three must be assigned above it.
      this.provideQuizPresenterProvider = DoubleCheck.provider(QuizModule_ProvideQuizPresenterFactory.create(quizModule, provideQuizRouterProvider, provideQuizInputInteractorProvider, provideQuizUpdateInteractorProvider));
    }
    
    @Override
    public QuizPresenter presenter() {
      // Repeated calls on one component return one presenter; a new component from
      // plusQuizComponent gives a new one.
      return provideQuizPresenterProvider.get();
    }
  }
  
  /**
   * Three interactors feed one presenter. The quiz interactor uses the quiz conductor, the word
   * interactor uses the word conductor, and the self-defined interactor uses only the app
   * scheduler.
   */
  private final class ReadMoreComponentImpl implements ReadMoreComponent {
    private Provider<ReadMoreQuizInteractor> inputQuizInteractorProvider;
    
    private Provider<ReadMoreWordInteractor> inputWordInteractorProvider;
    
    private Provider<ReadMoreSelfDefinedInteractor> selfDefinedInteractorProvider;
    
    private Provider<ReadMorePresenter> presenterProvider;
    
    private ReadMoreModule readMoreModule;
    
    private ReadMoreComponentImpl(ReadMoreModule readMoreModule) {  
      Preconditions.checkNotNull(readMoreModule);
      initialize(readMoreModule);
    }
    
    private void initialize(final ReadMoreModule readMoreModule) {  
      this.readMoreModule = readMoreModule;this.inputQuizInteractorProvider = DoubleCheck.provider(ReadMoreModule_InputQuizInteractorFactory.create(readMoreModule, provideAppTaskSchedulerProvider, provideQuizConductorProvider));
      this.inputWordInteractorProvider = DoubleCheck.provider(ReadMoreModule_InputWordInteractorFactory.create(readMoreModule, provideAppTaskSchedulerProvider, provideWordConductorProvider));
      this.selfDefinedInteractorProvider = DoubleCheck.provider(ReadMoreModule_SelfDefinedInteractorFactory.create(readMoreModule, provideAppTaskSchedulerProvider));
      // The presenter is assigned last because its factory captures all three interactor
      // providers.
      this.presenterProvider = DoubleCheck.provider(ReadMoreModule_PresenterFactory.create(readMoreModule, inputQuizInteractorProvider, inputWordInteractorProvider, selfDefinedInteractorProvider));
    }
    
    @Override
    public ReadMorePresenter presenter() {
      return presenterProvider.get();
    }
  }
  
  /**
   * Test screen wiring. The input and update interactors share the outer test conductor, and the
   * router comes from the module alone.
   */
  private final class TestComponentImpl implements TestComponent {
    private Provider<TestRouter> provideRouterProvider;
    
    private Provider<TestInputInteractor> provideInputInteractorProvider;
    
    private Provider<TestUpdateInteractor> provideUpdateInteractorProvider;
    
    private Provider<TestPresenter> provideTestPresenterProvider;
    
    private TestModule testModule;
    
    private TestComponentImpl(TestModule testModule) {  
      Preconditions.checkNotNull(testModule);
      initialize(testModule);
    }
    
    private void initialize(final TestModule testModule) {  
      // The two interactors are assigned before the router, unlike the quiz component. Only the
      // presenter, last, depends on the others, so this order still works.
      this.testModule = testModule;this.provideInputInteractorProvider = DoubleCheck.provider(TestModule_ProvideInputInteractorFactory.create(testModule, provideAppTaskSchedulerProvider, provideTestConductorProvider));
      this.provideUpdateInteractorProvider = DoubleCheck.provider(TestModule_ProvideUpdateInteractorFactory.create(testModule, provideAppTaskSchedulerProvider, provideTestConductorProvider));
      this.provideRouterProvider = DoubleCheck.provider(TestModule_ProvideRouterFactory.create(testModule));
      this.provideTestPresenterProvider = DoubleCheck.provider(TestModule_ProvideTestPresenterFactory.create(testModule, provideInputInteractorProvider, provideUpdateInteractorProvider, provideRouterProvider));
    }
    
    @Override
    public TestPresenter testPresenter() {
      return provideTestPresenterProvider.get();
    }
  }
  
  /**
   * All-words wiring. Only the router and input interactor belong to this component; the refresh
   * interactor passed to the presenter is the outer singleton.
   */
  private final class AllWordsComponentImpl implements AllWordsComponent {
    private Provider<AllWordsRouter> provideAllWordsRouterProvider;
    
    private Provider<AllWordsInputInteractor> provideInputInteractorProvider;
    
    private Provider<AllWordsPresenter> provideAllWordsPresenterProvider;
    
    private AllWordsModule allWordsModule;
    
    private AllWordsComponentImpl(AllWordsModule allWordsModule) {  
      Preconditions.checkNotNull(allWordsModule);
      initialize(allWordsModule);
    }
    
    private void initialize(final AllWordsModule allWordsModule) {  
      // The router and input interactor must exist before the presenter factory captures them
      // together with the outer categories refresh interactor.
      this.allWordsModule = allWordsModule;this.provideAllWordsRouterProvider = DoubleCheck.provider(AllWordsModule_ProvideAllWordsRouterFactory.create(allWordsModule));
      this.provideInputInteractorProvider = DoubleCheck.provider(AllWordsModule_ProvideInputInteractorFactory.create(allWordsModule, provideAppTaskSchedulerProvider, provideWordConductorProvider));
      this.provideAllWordsPresenterProvider = DoubleCheck.provider(AllWordsModule_ProvideAllWordsPresenterFactory.create(allWordsModule, provideAllWordsRouterProvider, provideInputInteractorProvider, provideCategoriesRefreshInteractorProvider));
    }
    
    @Override
    public AllWordsPresenter presenter() {
      return provideAllWordsPresenterProvider.get();
    }
  }
  
  /**
   * Words screen wiring. Its presenter is the only consumer of the single-category update
   * interactor, which links it to WordService and both guards.
   */
  private final class WordsComponentImpl implements WordsComponent {
    private Provider<WordsInputInteractor> provideInputInteractorProvider;
    
    private Provider<WordsRouter> provideRouterProvider;
    
    private Provider<WordsPresenter> providePresenterProvider;
    
    private WordsModule wordsModule;
    
    private WordsComponentImpl(WordsModule wordsModule) {  
      Preconditions.checkNotNull(wordsModule);
      initialize(wordsModule);
    }
    
    private void initialize(final WordsModule wordsModule) {  
      this.wordsModule = wordsModule;this.provideInputInteractorProvider = DoubleCheck.provider(WordsModule_ProvideInputInteractorFactory.create(wordsModule, provideAppTaskSchedulerProvider, provideWordConductorProvider));
      this.provideRouterProvider = DoubleCheck.provider(WordsModule_ProvideRouterFactory.create(wordsModule));
      // The presenter takes four providers. Two are local to this component and two are outer
      // singletons, so word updates from any words screen go through the same interactors.
      this.providePresenterProvider = DoubleCheck.provider(WordsModule_ProvidePresenterFactory.create(wordsModule, provideInputInteractorProvider, provideRouterProvider, provideWordUpdateInteractorProvider, provideWordCategoryUpdateWordsInteractorProvider));
    }
    
    @Override
    public WordsPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Card screen wiring. Both interactors take the app scheduler and the outer card conductor; only
   * the router comes from the module alone.
   */
  private final class CardComponentImpl implements CardComponent {
    private Provider<CardRouter> provideRouterProvider;
    
    private Provider<CardInputInteractor> provideInputInteractorProvider;
    
    private Provider<CardUpdateInteractor> provideUpdaInteractorProvider;
    
    private Provider<CardPresenter> providePresenterProvider;
    
    private CardModule cardModule;
    
    private CardComponentImpl(CardModule cardModule) {  
      Preconditions.checkNotNull(cardModule);
      initialize(cardModule);
    }
    
    private void initialize(final CardModule cardModule) {  
      this.cardModule = cardModule;this.provideInputInteractorProvider = DoubleCheck.provider(CardModule_ProvideInputInteractorFactory.create(cardModule, provideAppTaskSchedulerProvider, provideCardConductorProvider));
      this.provideUpdaInteractorProvider = DoubleCheck.provider(CardModule_ProvideUpdaInteractorFactory.create(cardModule, provideAppTaskSchedulerProvider, provideCardConductorProvider));
      this.provideRouterProvider = DoubleCheck.provider(CardModule_ProvideRouterFactory.create(cardModule));
      // The presenter factory takes the input interactor, the update interactor and then the
      // router, which is a different argument order from the quiz component.
      this.providePresenterProvider = DoubleCheck.provider(CardModule_ProvidePresenterFactory.create(cardModule, provideInputInteractorProvider, provideUpdaInteractorProvider, provideRouterProvider));
    }
    
    @Override
    public CardPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Navigation panel wiring. The router uses device information and the language provider, and the
   * input interactor reads the settings manager.
   */
  private final class NavPanelComponentImpl implements NavPanelComponent {
    private Provider<NavigationPanelRouter> provideRouterProvider;
    
    private Provider<NavPanelInputInteractor> provideInputInteractorProvider;
    
    private Provider<NavPanelPresenter> providePresenterProvider;
    
    private NavigationPanelModule navigationPanelModule;
    
    private NavPanelComponentImpl(NavigationPanelModule navigationPanelModule) {  
      Preconditions.checkNotNull(navigationPanelModule);
      initialize(navigationPanelModule);
    }
    
    private void initialize(final NavigationPanelModule navigationPanelModule) {  
      this.navigationPanelModule = navigationPanelModule;this.provideInputInteractorProvider = DoubleCheck.provider(NavigationPanelModule_ProvideInputInteractorFactory.create(navigationPanelModule, provideAppTaskSchedulerProvider, provideSettingsSessionManagerProvider));
      this.provideRouterProvider = DoubleCheck.provider(NavigationPanelModule_ProvideRouterFactory.create(navigationPanelModule, provideDeviceInfoProvider, provideLanguageProvider));
      // Besides the local input interactor and router, the presenter gets the outer update
      // notifications and notification state changes interactors. Every navigation panel therefore
      // shares those two objects.
      this.providePresenterProvider = DoubleCheck.provider(NavigationPanelModule_ProvidePresenterFactory.create(navigationPanelModule, provideInputInteractorProvider, provideUpdateNotificationsInteractorProvider, provideNotificationStateChangesInteractorProvider, provideRouterProvider));
    }
    
    @Override
    public NavPanelPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Main screen wiring. The presenter depends on nothing but its input interactor, which reaches
   * the auth flow through the outer dispatcher.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<MainInputInteractor> provideInputInteractorProvider;
    
    private Provider<MainPresenter> provideMainPresenterProvider;
    
    private MainModule mainModule;
    
    private MainComponentImpl(MainModule mainModule) {  
      Preconditions.checkNotNull(mainModule);
      initialize(mainModule);
    }
    
    private void initialize(final MainModule mainModule) {  
      // The input interactor takes the app scheduler and the auth dispatcher. Its first use
      // creates the dispatcher, the auth interactor and MainService.
      this.mainModule = mainModule;this.provideInputInteractorProvider = DoubleCheck.provider(MainModule_ProvideInputInteractorFactory.create(mainModule, provideAppTaskSchedulerProvider, provideAuthDispatcherProvider));
      this.provideMainPresenterProvider = DoubleCheck.provider(MainModule_ProvideMainPresenterFactory.create(mainModule, provideInputInteractorProvider));
    }
    
    @Override
    public MainPresenter presenter() {
      return provideMainPresenterProvider.get();
    }
  }
  
  /**
   * Card categories wiring. The input interactor runs on the auth scheduler and combines the card
   * conductor, the date provider, CardService and the database initializer.
   */
  private final class CardCategoriesComponentImpl implements CardCategoriesComponent {
    private Provider<CardCategoriesInputInteractor> provideInputInteractorProvider;
    
    private Provider<CardCategoriesRouter> provideRouterProvider;
    
    private Provider<CardCategoriesPresenter> providePresenterProvider;
    
    private CardCategoriesModule cardCategoriesModule;
    
    private CardCategoriesComponentImpl(CardCategoriesModule cardCategoriesModule) {  
      Preconditions.checkNotNull(cardCategoriesModule);
      initialize(cardCategoriesModule);
    }
    
    private void initialize(final CardCategoriesModule cardCategoriesModule) {  
      // Because the initializer is among its inputs, first resolving this interactor creates all
      // four conductors, not only the card one.
      this.cardCategoriesModule = cardCategoriesModule;this.provideInputInteractorProvider = DoubleCheck.provider(CardCategoriesModule_ProvideInputInteractorFactory.create(cardCategoriesModule, provideAuthSchedulerProvider, provideCardConductorProvider, provideDbDateProvider, provideCardServiceProvider, provideDbInitializerProvider));
      this.provideRouterProvider = DoubleCheck.provider(CardCategoriesModule_ProvideRouterFactory.create(cardCategoriesModule));
      this.providePresenterProvider = DoubleCheck.provider(CardCategoriesModule_ProvidePresenterFactory.create(cardCategoriesModule, provideInputInteractorProvider, provideCategoriesRefreshInteractorProvider, provideRouterProvider));
    }
    
    @Override
    public CardCategoriesPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Word categories wiring. The settings manager reaches both the input interactor and the
   * presenter, and both receive the same instance.
   */
  private final class WordCategoriesComponentImpl implements WordCategoriesComponent {
    private Provider<WordCategoriesInputInteractor> provideInputInteractorProvider;
    
    private Provider<WordCategoriesRouter> provideRouterProvider;
    
    private Provider<WordCategoriesPresenter> providePresenterProvider;
    
    private WordCategoriesModule wordCategoriesModule;
    
    private WordCategoriesComponentImpl(WordCategoriesModule wordCategoriesModule) {  
      Preconditions.checkNotNull(wordCategoriesModule);
      initialize(wordCategoriesModule);
    }
    
    private void initialize(final WordCategoriesModule wordCategoriesModule) {  
      // This input interactor has six dependencies. WordService here pulls in both guards and,
      // through them, MainService, while the initializer pulls in every conductor.
      this.wordCategoriesModule = wordCategoriesModule;this.provideInputInteractorProvider = DoubleCheck.provider(WordCategoriesModule_ProvideInputInteractorFactory.create(wordCategoriesModule, provideAuthSchedulerProvider, provideWordConductorProvider, provideDbDateProvider, provideWordServiceProvider, provideDbInitializerProvider, provideSettingsSessionManagerProvider));
      this.provideRouterProvider = DoubleCheck.provider(WordCategoriesModule_ProvideRouterFactory.create(wordCategoriesModule));
      // The presenter adds the outer update-all-words interactor and the shared categories refresh
      // interactor to its local input interactor and router.
      this.providePresenterProvider = DoubleCheck.provider(WordCategoriesModule_ProvidePresenterFactory.create(wordCategoriesModule, provideInputInteractorProvider, provideWordCategoryUpdateAllWordsInteractorProvider, provideRouterProvider, provideCategoriesRefreshInteractorProvider, provideSettingsSessionManagerProvider));
    }
    
    @Override
    public WordCategoriesPresenter wordPresenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Test categories wiring, parallel to the card categories component but with the test conductor
   * and TestService.
   */
  private final class TestCategoriesComponentImpl implements TestCategoriesComponent {
    private Provider<TestCategoriesInputInteractor> provideInputInteractorProvider;
    
    private Provider<TestCategoriesRouter> provideRouterProvider;
    
    private Provider<TestCategoriesPresenter> providePresenterProvider;
    
    private TestCategoriesModule testCategoriesModule;
    
    private TestCategoriesComponentImpl(TestCategoriesModule testCategoriesModule) {  
      Preconditions.checkNotNull(testCategoriesModule);
      initialize(testCategoriesModule);
    }
    
    private void initialize(final TestCategoriesModule testCategoriesModule) {  
      this.testCategoriesModule = testCategoriesModule;this.provideInputInteractorProvider = DoubleCheck.provider(TestCategoriesModule_ProvideInputInteractorFactory.create(testCategoriesModule, provideAuthSchedulerProvider, provideTestConductorProvider, provideDbDateProvider, provideTestServiceProvider, provideDbInitializerProvider));
      this.provideRouterProvider = DoubleCheck.provider(TestCategoriesModule_ProvideRouterFactory.create(testCategoriesModule));
      // The presenter's arguments are the input interactor, the router and then the refresh
      // interactor, which is a different order from the card categories component.
      this.providePresenterProvider = DoubleCheck.provider(TestCategoriesModule_ProvidePresenterFactory.create(testCategoriesModule, provideInputInteractorProvider, provideRouterProvider, provideCategoriesRefreshInteractorProvider));
    }
    
    @Override
    public TestCategoriesPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Quiz categories wiring, parallel to the test categories component but with the quiz conductor
   * and QuizService.
   */
  private final class QuizCategoriesComponentImpl implements QuizCategoriesComponent {
    private Provider<QuizCategoriesInputInteractor> provideInputInteractorProvider;
    
    private Provider<QuizCategoriesRouter> provideRouterProvider;
    
    private Provider<QuizCategoriesPresenter> providePresenterProvider;
    
    private QuizCategoriesModule quizCategoriesModule;
    
    private QuizCategoriesComponentImpl(QuizCategoriesModule quizCategoriesModule) {  
      Preconditions.checkNotNull(quizCategoriesModule);
      initialize(quizCategoriesModule);
    }
    
    private void initialize(final QuizCategoriesModule quizCategoriesModule) {  
      this.quizCategoriesModule = quizCategoriesModule;this.provideInputInteractorProvider = DoubleCheck.provider(QuizCategoriesModule_ProvideInputInteractorFactory.create(quizCategoriesModule, provideAuthSchedulerProvider, provideQuizConductorProvider, provideDbDateProvider, provideQuizServiceProvider, provideDbInitializerProvider));
      this.provideRouterProvider = DoubleCheck.provider(QuizCategoriesModule_ProvideRouterFactory.create(quizCategoriesModule));
      this.providePresenterProvider = DoubleCheck.provider(QuizCategoriesModule_ProvidePresenterFactory.create(quizCategoriesModule, provideInputInteractorProvider, provideRouterProvider, provideCategoriesRefreshInteractorProvider));
    }
    
    @Override
    public QuizCategoriesPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Language change wiring. Both interactors take the app scheduler and the outer language
   * provider, so a change made here is seen by every holder of that provider.
   */
  private final class LanguageChangeComponentImpl implements LanguageChangeComponent {
    private Provider<LanguageChangeInputInteractor> provideInputInteractorProvider;
    
    private Provider<LanguageUpdateInteractor> provideUpdatenteractorProvider;
    
    private Provider<LanguageChangeRouter> provideRouterProvider;
    
    private Provider<LanguageChangePresenter> providePresenterProvider;
    
    private LanguageChangeModule languageChangeModule;
    
    private LanguageChangeComponentImpl(LanguageChangeModule languageChangeModule) {  
      Preconditions.checkNotNull(languageChangeModule);
      initialize(languageChangeModule);
    }
    
    private void initialize(final LanguageChangeModule languageChangeModule) {  
      this.languageChangeModule = languageChangeModule;this.provideInputInteractorProvider = DoubleCheck.provider(LanguageChangeModule_ProvideInputInteractorFactory.create(languageChangeModule, provideAppTaskSchedulerProvider, provideLanguageProvider));
      this.provideUpdatenteractorProvider = DoubleCheck.provider(LanguageChangeModule_ProvideUpdatenteractorFactory.create(languageChangeModule, provideAppTaskSchedulerProvider, provideLanguageProvider));
      this.provideRouterProvider = DoubleCheck.provider(LanguageChangeModule_ProvideRouterFactory.create(languageChangeModule));
      // The presenter comes last and takes the input interactor, the update interactor and the
      // router, all assigned above.
      this.providePresenterProvider = DoubleCheck.provider(LanguageChangeModule_ProvidePresenterFactory.create(languageChangeModule, provideInputInteractorProvider, provideUpdatenteractorProvider, provideRouterProvider));
    }
    
    @Override
    public LanguageChangePresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Explanation dialog wiring. It uses no outer provider, so creating it resolves nothing from the
   * application graph.
   */
  private final class QuestionExplanationComponentImpl implements QuestionExplanationComponent {
    private Provider<QuestionExplanationRouter> provideRouterProvider;
    
    private Provider<QuestionExplanationPresenter> providePresenterProvider;
    
    private QuestionExplanationModule questionExplanationModule;
    
    private QuestionExplanationComponentImpl(QuestionExplanationModule questionExplanationModule) {  
      Preconditions.checkNotNull(questionExplanationModule);
      initialize(questionExplanationModule);
    }
    
    private void initialize(final QuestionExplanationModule questionExplanationModule) {  
      this.questionExplanationModule = questionExplanationModule;this.provideRouterProvider = DoubleCheck.provider(QuestionExplanationModule_ProvideRouterFactory.create(questionExplanationModule));
      this.providePresenterProvider = DoubleCheck.provider(QuestionExplanationModule_ProvidePresenterFactory.create(questionExplanationModule, provideRouterProvider));
    }
    
    @Override
    public QuestionExplanationPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Results dialog wiring. As with the explanation dialog, only the module supplies the router and
   * presenter.
   */
  private final class QuestionResultsComponentImpl implements QuestionResultsComponent {
    private Provider<QuestionResultsRouter> provideRouterProvider;
    
    private Provider<QuestionResultsPresenter> providePresenterProvider;
    
    private QuestionResultsModule questionResultsModule;
    
    private QuestionResultsComponentImpl(QuestionResultsModule questionResultsModule) {  
      Preconditions.checkNotNull(questionResultsModule);
      initialize(questionResultsModule);
    }
    
    private void initialize(final QuestionResultsModule questionResultsModule) {  
      this.questionResultsModule = questionResultsModule;this.provideRouterProvider = DoubleCheck.provider(QuestionResultsModule_ProvideRouterFactory.create(questionResultsModule));
      this.providePresenterProvider = DoubleCheck.provider(QuestionResultsModule_ProvidePresenterFactory.create(questionResultsModule, provideRouterProvider));
    }
    
    @Override
    public QuestionResultsPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Alert dialog wiring. Its input interactor takes the outer app scheduler and nothing else from
   * the application graph.
   */
  private final class AlertComponentImpl implements AlertComponent {
    private Provider<AlertInputInteractor> provideInputInteractorProvider;
    
    private Provider<AlertRouter> provideRouterProvider;
    
    private Provider<AlertPresenter> providePresenterProvider;
    
    private AlertModule alertModule;
    
    private AlertComponentImpl(AlertModule alertModule) {  
      Preconditions.checkNotNull(alertModule);
      initialize(alertModule);
    }
    
    private void initialize(final AlertModule alertModule) {  
      this.alertModule = alertModule;this.provideInputInteractorProvider = DoubleCheck.provider(AlertModule_ProvideInputInteractorFactory.create(alertModule, provideAppTaskSchedulerProvider));
      this.provideRouterProvider = DoubleCheck.provider(AlertModule_ProvideRouterFactory.create(alertModule));
      this.providePresenterProvider = DoubleCheck.provider(AlertModule_ProvidePresenterFactory.create(alertModule, provideInputInteractorProvider, provideRouterProvider));
    }
    
    @Override
    public AlertPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * About screen wiring. The input interactor reads the outer Context and device information on
   * the app scheduler.
   */
  private final class AboutComponentImpl implements AboutComponent {
    private Provider<AboutInputInteractor> provideInputInteractorProvider;
    
    private Provider<AboutRouter> provideRouterProvider;
    
    private Provider<AboutPresenter> providePresenterProvider;
    
    private AboutModule aboutModule;
    
    private AboutComponentImpl(AboutModule aboutModule) {  
      Preconditions.checkNotNull(aboutModule);
      initialize(aboutModule);
    }
    
    private void initialize(final AboutModule aboutModule) {  
      this.aboutModule = aboutModule;this.provideInputInteractorProvider = DoubleCheck.provider(AboutModule_ProvideInputInteractorFactory.create(aboutModule, provideAppTaskSchedulerProvider, provideContextProvider, provideDeviceInfoProvider));
      this.provideRouterProvider = DoubleCheck.provider(AboutModule_ProvideRouterFactory.create(aboutModule));
      this.providePresenterProvider = DoubleCheck.provider(AboutModule_ProvidePresenterFactory.create(aboutModule, provideInputInteractorProvider, provideRouterProvider));
    }
    
    @Override
    public AboutPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Onboarding wiring. The router and presenter come only from the module, and the presenter
   * depends only on the router.
   */
  private final class OnboardingComponentImpl implements OnboardingComponent {
    private Provider<OnboardingRouter> provideRouterProvider;
    
    private Provider<OnboardingPresenter> providePresenterProvider;
    
    private OnboardingModule onboardingModule;
    
    private OnboardingComponentImpl(OnboardingModule onboardingModule) {  
      Preconditions.checkNotNull(onboardingModule);
      initialize(onboardingModule);
    }
    
    private void initialize(final OnboardingModule onboardingModule) {  
      this.onboardingModule = onboardingModule;this.provideRouterProvider = DoubleCheck.provider(OnboardingModule_ProvideRouterFactory.create(onboardingModule));
      this.providePresenterProvider = DoubleCheck.provider(OnboardingModule_ProvidePresenterFactory.create(onboardingModule, provideRouterProvider));
    }
    
    @Override
    public OnboardingPresenter presenter() {
      return providePresenterProvider.get();
    }
  }
  
  /**
   * Onboarding page wiring. It has a single presenter built from the module with no router or
   * interactor, so each page component holds exactly one presenter.
   */
  private final class OnboardingPageComponentImpl implements OnboardingPageComponent {
    private Provider<OnboardingPagePresenter> providePresenterProvider;
    
    private OnboardingPageModule onboardingPageModule;
    
    private OnboardingPageComponentImpl(OnboardingPageModule onboardingPageModule) {  
      Preconditions.checkNotNull(onboardingPageModule);
      initialize(onboardingPageModule);
    }
    
    private void initialize(final OnboardingPageModule onboardingPageModule) {  
      this.onboardingPageModule = onboardingPageModule;this.providePresenterProvider = DoubleCheck.provider(OnboardingPageModule_ProvidePresenterFactory.create(onboardingPageModule));
    }
    
    @Override
    public OnboardingPagePresenter presenter() {
      return providePresenterProvider.get();
    }
  }
}
