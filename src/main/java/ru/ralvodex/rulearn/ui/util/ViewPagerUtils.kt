/*
 * Maps a tab position to a colour resource and resolves it to a colour int. Positions 0 to 3 each
 * have their own pair, any other position falls back to the azure pair, and isDark picks the
 * darker shade.
 */
package ru.ralvodex.rulearn.ui.util

import android.content.Context
import ru.ralvodex.rulearn.R

fun getIntColorByTabPosition(context: Context, position: Int = 0, isDark: Boolean = false): Int {
    var color = R.color.azure
    if (position == 0){
        color = if (isDark) R.color.dark_green else R.color.mid_green
    } else if (position == 1){
        color = if (isDark) R.color.dark_azure else R.color.azure
    } else if (position == 2){
        color = if (isDark) R.color.dark_tangerine else R.color.tangerine
    } else if (position == 3){
        color = if (isDark) R.color.dark_barney else R.color.barney
    }  else {
        color = if (isDark) R.color.dark_azure else R.color.azure
    }
    return context.getColorCompat(color)
}
