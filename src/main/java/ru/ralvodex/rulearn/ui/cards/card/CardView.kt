/*
 * Extends the shared content, loading, empty and error view with an audio playback command that is
 * run once and never replayed.
 */
package ru.ralvodex.rulearn.ui.cards.card

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.ralvodex.rulearn.network.models.UrlWrapper
import ru.ralvodex.rulearn.ui.base.ElceView

interface CardView : ElceView<CardPM> {

    /**
     * SkipStrategy keeps this command out of the replay queue, so a view that reattaches does not
     * hear the audio again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun playAudio(audioToPlayWrapper: UrlWrapper?)

}
