/*
 * Shows a list of words, opened from a single word or from a category, through a Moxy presenter.
 * The constructor reads Params from the bundle and createPresenter passes them to a presenter
 * obtained from the application component. Each WordsPM render rebuilds a Groupie adapter. Item
 * clicks, the new-words button and RecyclerView scroll events all go back to the presenter, which
 * sets the toolbar title and the scroll position through the WordsView methods.
 */
package ru.ralvodex.rulearn.ui.words.words

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.xwray.groupie.GroupAdapter
import paperparcel.PaperParcel
import paperparcel.PaperParcelable
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.network.models.WordCategory
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseControllerEvent
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.base.recycler_view.InsetItemDecoration
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.NavigationIconType
import ru.ralvodex.rulearn.ui.util.ViewHelper
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable
import ru.ralvodex.rulearn.ui.util.init
import ru.ralvodex.rulearn.ui.util.nextPortionEvents

class WordsController(args: Bundle)
  : BaseMvpController<WordsPM>(args), WordsView {
  @InjectPresenter
  lateinit var presenter: WordsPresenter

  /**
   * Null when the bundle lacks the key; it is only read in createPresenter.
   */
  private val passedParams = args.getParcelable<Params>(EXTRA_WORDS_PARAMS)

  override val elceHelper: ViewHelper = definitionElceHelper(
    hidingViewIds = listOf(R.id.recycler_view, R.id.new_words_button))

  override val controllerDelegate = BaseContentDelegate(this,
    ControllerConfig(
      contentLayoutResId = R.layout.content_words,
      navigationIcon = NavigationIconType.Back,
      themeStyleRes = R.style.WhiteTheme))

  private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
  private val newWordsButton by bindView<TextView>(R.id.new_words_button)

  /**
   * Assigned in initView, so showContent relies on initView having run first.
   */
  private var adapter: GroupAdapter by bindProperty()

  @ProvidePresenter
  fun createPresenter(): WordsPresenter {
    // The !! throws if the controller has no activity when Moxy asks for the presenter; params are
    // set before the presenter is returned.
    val presenter = activity!!.applicationComponent
      .plusWordsComponent(WordsModule(this))
      .presenter()

    presenter.params = passedParams

    return presenter
  }

  override fun initView(view: View) {
    super.initView(view)
    newWordsButton.setOnClickListener{ presenter.onNewWordsButtonClicked() }

    adapter = GroupAdapter()
    // Span count and lookup come from the adapter, so the Groupie items decide their own span
    // sizes.
    recyclerView.init(adapter, adapter.spanCount, adapter.spanSizeLookup)
    recyclerView.addItemDecoration(
      InsetItemDecoration.default(view.context, sizeRes = R.dimen.word_item_padding))
  }

  /**
   * Every attach gives the presenter a fresh stream of RecyclerView scroll events, keyed as the
   * Scroll event.
   */
  override fun onAttach(view: View) = presenter.setViewEvents(mapOf(
    BaseControllerEvent.Scroll to recyclerView.nextPortionEvents()))

  override fun showContent(data: WordsPM) {
    super.showContent(data)

    // The list is rebuilt on every render, so no rows from a previous WordsPM remain.
    adapter.clear()

    data.viewItems.forEach { (category, word, wordCategoryParams) ->
      if (word == null) {
        adapter.add(WordsEmptyItem(wordCategory = category!!,
          onSubscribeClickAction = { presenter.onSubscribeButtonClicked(wordCategoryParams) }))
      } else {
        adapter.add(WordsItem(
          word = word,
          onWordLearnClickAction = { presenter.onWordLearnButtonClicked(wordCategoryParams, it) },
          onReadMoreClickAction = { presenter.onReadMoreClicked(it) },
          onShowExamplesClickAction = { text: String, title: String ->
            presenter.onShowExamplesClicked(text, title)
          }))
      }
    }

    // INVISIBLE rather than GONE keeps the space the button takes in the layout.
    newWordsButton.visibility = if (data.newWordsButtonEnabled) {
      View.VISIBLE
    } else {
      View.INVISIBLE
    }
  }

  override fun setCategoryName(name: String) {
    controllerDelegate.setToolbarTitle(name)
  }

  override fun scrollTo(scrollConfig: WordsPM.ScrollConfig) {
    if(scrollConfig.showAnimation) {
      recyclerView.smoothScrollToPosition(scrollConfig.scrollPosition)
    } else {
      recyclerView.scrollToPosition(scrollConfig.scrollPosition)
    }
  }

  /**
   * [word] -- если переходим с экрана со всеми словами или со словами из пуша
   * [wordCategory] -- если переходим с категорий
   */
  @PaperParcel
  data class Params(
    val word: Word? = null,
    val wordCategory: WordCategory? = null,
    val fromPush: Boolean = false) : PaperParcelable {

    companion object {
      @JvmField val CREATOR = PaperParcelWordsController_Params.CREATOR
    }
  }

  companion object {
    /**
     * Stores params under EXTRA_WORDS_PARAMS, the key the constructor reads back into
     * passedParams.
     */
    fun create(params: Params) = WordsController(bundleOfParcelable(EXTRA_WORDS_PARAMS, params))
    fun fromAllWords(word: Word) = create(Params(word = word))
    fun fromPush(word: Word) = create(Params(word = word, fromPush = true))
    /** [wordCategory] выбранная категория */
    fun fromCategories(wordCategory: WordCategory) = create(Params(wordCategory = wordCategory))
  }
}

private const val EXTRA_WORDS_PARAMS = "ru.ralvodex.rulearn.en.words_params"
