// Stand-in for lapism's SearchView (library not served here): a search bar with a menu (back)
// button and a text field. Focusing the field opens the search; each typed change and the
// keyboard's search action go to the OnQueryTextListener; close() empties the field and closes it.
package com.lapism.searchview

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout

class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String): Boolean
        fun onQueryTextChange(newText: String): Boolean
    }

    interface OnMenuClickListener {
        fun onMenuClick()
    }

    interface OnOpenCloseListener {
        fun onOpen()
        fun onClose()
    }

    var isSearchOpen = false
        private set

    private var queryTextListener: OnQueryTextListener? = null
    private var menuClickListener: OnMenuClickListener? = null
    private var openCloseListener: OnOpenCloseListener? = null

    private val menuButton = ImageButton(context)
    private val editText = EditText(context)

    init {
        // The bar itself takes focus first, so the field (and the search) opens only when touched.
        isFocusableInTouchMode = true
        menuButton.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material)
        menuButton.setBackgroundColor(Color.TRANSPARENT)
        menuButton.setOnClickListener { menuClickListener?.onMenuClick() }
        editText.setSingleLine()
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) open() }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                queryTextListener?.onQueryTextChange(s.toString())
            }
        })
        editText.setOnEditorActionListener { _, _, _ ->
            queryTextListener?.onQueryTextSubmit(editText.text.toString()) ?: false
        }
        val bar = LinearLayout(context)
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.addView(menuButton)
        bar.addView(editText, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener) {
        queryTextListener = listener
    }

    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        menuClickListener = listener
    }

    fun setOnOpenCloseListener(listener: OnOpenCloseListener) {
        openCloseListener = listener
    }

    private fun open() {
        if (isSearchOpen) return
        isSearchOpen = true
        openCloseListener?.onOpen()
    }

    /**
     * Empties the field, hides the keyboard and reports the close; does nothing when already
     * closed. Nothing is animated here, so animate is not read.
     */
    fun close(animate: Boolean) {
        if (!isSearchOpen) return
        isSearchOpen = false
        editText.text.clear()
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
        openCloseListener?.onClose()
    }
}
