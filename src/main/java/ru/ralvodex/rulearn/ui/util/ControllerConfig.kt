package ru.ralvodex.rulearn.ui.util

import android.support.annotation.LayoutRes
import android.support.annotation.MenuRes
import android.support.annotation.StyleRes
import ru.ralvodex.rulearn.R

/**
 * What a controller inflates, with which theme, and how its app bar looks. An internal or
 * additional view of -1 and a menu of 0 mean none.
 */
data class ControllerConfig(
        @LayoutRes val contentLayoutResId: Int = 0,
        val titleConfig: TitleConfig? = null,
        val navigationIcon: NavigationIconType = NavigationIconType.None,
        @StyleRes val themeStyleRes: Int = R.style.AppTheme,
        @LayoutRes val internalView: Int = -1,
        @LayoutRes val additionalView: Int = -1,
        @MenuRes val menu: Int = 0,
        val fillStatusBarThemeColor: Boolean = true,
        val hideAppBar: Boolean = false
)
