/*
 * Wraps a search view found inside a container and forwards every query text change and submission
 * into one relay, which subscribers read as searchEvents. Menu clicks go to a caller-supplied
 * action, along with whether the search is open at that moment. init also hides the optional
 * toolbar. init must run before setOpenCloseListener or closeSearch, because both use the lateinit
 * search field and would throw if it were unset.
 */
package ru.ralvodex.rulearn.ui.base.delegates

import android.view.View
import com.jakewharton.rxrelay.PublishRelay
import com.lapism.searchview.SearchView
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.views.BaseAppBarLayout
import rx.Observable

class SearchViewDelegate(private val viewContainer : View,
                         private val toolbar: BaseAppBarLayout?) {

    /**
     * Set only by init; any other use before init throws.
     */
    private lateinit var search: SearchView
    private var searchRelay: PublishRelay<String> = PublishRelay.create()

    /**
     * Exposes the relay as a plain Observable, so subscribers receive queries but cannot push
     * values into it.
     */
    var searchEvents: Observable<String> = searchRelay


    fun init(searchBackButtonClickAction: (Boolean) -> Unit) {
        // A missing or wrongly typed search_view makes the cast throw. That RuntimeException, or
        // one from setting the listeners, is rethrown as IllegalStateException.
        try {
            toolbar?.visibility = View.GONE
            search = viewContainer.findViewById<View>(R.id.search_view) as SearchView

            search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submitted and edited text go into the same stream, so subscribers cannot
                    // tell them apart. Returning true reports the event as handled.
                    searchRelay.call(query)
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    searchRelay.call(newText)
                    return true
                }
            })

            search.setOnMenuClickListener(object : SearchView.OnMenuClickListener {
                override fun onMenuClick() {
                    // Reads isSearchOpen at click time, so the action learns whether the search
                    // was open when the menu was tapped.
                    searchBackButtonClickAction(search.isSearchOpen)
                }
            })
        } catch (e: RuntimeException) {
            throw IllegalStateException("Activity should have layout with these ids: search_view")
        }
    }


    /**
     * Requires init to have run first, since it uses the lateinit search field.
     */
    fun setOpenCloseListener(openCloseAction: (Boolean) -> Unit) {
        search.setOnOpenCloseListener(object : SearchView.OnOpenCloseListener {
            override fun onOpen() {
                openCloseAction(true)
            }

            override fun onClose() {
                openCloseAction(false)
            }
        })
    }


    fun closeSearch() {
        search.close(true)
    }

}
