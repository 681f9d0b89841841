/*
 * Shows every word, grouped under category headers, on a Moxy MVP controller. The presenter comes
 * from the application component extended with an AllWordsModule bound to this controller.
 * initView builds the search delegate and the Groupie adapter. onAttach gives the presenter the
 * delegate's search event stream, and each showContent call rebuilds the list from an AllWordsPM.
 * Search back presses, search visibility changes and word clicks all go to the presenter.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import android.support.v7.widget.RecyclerView
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.xwray.groupie.GroupAdapter
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.delegates.EVENT_SEARCH
import ru.ralvodex.rulearn.ui.base.delegates.SearchViewDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.ViewHelper
import ru.ralvodex.rulearn.ui.util.init
import ru.ralvodex.rulearn.ui.views.BaseAppBarLayout

class AllWordsController : BaseMvpController<AllWordsPM>(), AllWordsView {

    @InjectPresenter
    lateinit var presenter: AllWordsPresenter

    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    private var adapter by bindProperty<GroupAdapter>()
    private var searchDelegate by bindProperty<SearchViewDelegate>()

    override val controllerDelegate: BaseContentDelegate = BaseContentDelegate(
        this, ControllerConfig(
            contentLayoutResId = R.layout.content_all_words,
            themeStyleRes = R.style.BlueTheme
        )
    )

    override val elceHelper: ViewHelper = definitionSearchElceHelper(
        false,
        listOf(R.id.recycler_view)
    )

    @ProvidePresenter
    fun createPresenter(): AllWordsPresenter {
        // activity!! throws if no activity is attached when Moxy asks for the presenter.
        return activity!!.applicationComponent
            .plusAllWordsComponent(AllWordsModule(this))
            .presenter()
    }

    override fun initView(view: View) {
        super.initView(view)
        searchDelegate = SearchViewDelegate(
            view,
            controllerDelegate.appBar?.findViewById<View>(R.id.app_bar) as? BaseAppBarLayout
        )
        with(searchDelegate) {
            init { presenter.onSearchBackButtonClicked(it) }
            setOpenCloseListener { presenter.onSearchVisibilityChanged(it) }
        }

        adapter = GroupAdapter()
        // The span count and lookup come from the adapter, so each Groupie item can set its own
        // span size.
        recyclerView.init(adapter, adapter.spanCount, adapter.spanSizeLookup)
    }

    override fun onAttach(view: View) {
        // searchDelegate is set in initView, so this needs initView to have run first.
        presenter.setViewEvents(mapOf(EVENT_SEARCH to searchDelegate.searchEvents))
    }

    override fun showContent(data: AllWordsPM) {
        super.showContent(data)
        // The adapter is cleared first, so a repeated showContent replaces the list instead of
        // appending to it.
        adapter.clear()
        data.items.forEach { (header, words) ->
            header?.let { adapter.add(AllWordsHeaderItem(it)) }
            // Each item gets its own lambda, which passes that word to presenter.onWordClicked.
            val items = words.map { AllWordsItem(it, { presenter.onWordClicked(it) }) }
            adapter.addAll(items)
        }
        // Only closes the search; a true showSearch leaves the search as it is.
        if (!data.showSearch) searchDelegate.closeSearch()
        // Both focus flags follow isContentFocusable, so the list gains or loses focus in key and
        // touch modes together.
        recyclerView.isFocusable = data.isContentFocusable
        recyclerView.isFocusableInTouchMode = data.isContentFocusable
    }
}
