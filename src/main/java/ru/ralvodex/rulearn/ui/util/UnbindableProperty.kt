package ru.ralvodex.rulearn.ui.util

/**
 * Lets differing properties be cleared through one call. What reset restores is left to each
 * implementation.
 */
interface UnbindableProperty {
  /** Resets the property */
  fun reset()
}
