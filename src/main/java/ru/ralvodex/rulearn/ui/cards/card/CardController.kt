/*
 * Shows one question at a time: a step progress bar, the question text and number, a two-column
 * grid of answer cards and an optional audio button. The controller reads its Params from the
 * argument bundle. Its Moxy presenter is built through a Dagger CardComponent and receives those
 * Params before it is returned. The presenter pushes CardPM states into showContent, which
 * rebuilds the whole grid each time. Answer taps, audio button presses and a canceled results
 * dialog all go back to the presenter. playAudio keeps a single MediaPlayer field and releases the
 * previous player on a new request, on completion and when the view is destroyed.
 */
package ru.ralvodex.rulearn.ui.cards.card

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.xwray.groupie.GroupAdapter
import paperparcel.PaperParcel
import paperparcel.PaperParcelable
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.network.models.UrlWrapper
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.delegates.ControllerDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.base.recycler_view.InsetItemDecoration
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsTarget
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.NavigationIconType
import ru.ralvodex.rulearn.ui.util.TitleConfig
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable
import ru.ralvodex.rulearn.ui.util.init
import ru.ralvodex.rulearn.ui.util.isVisible
import ru.ralvodex.rulearn.ui.views.NoninteractiveRecyclerView
import ru.ralvodex.rulearn.ui.views.StepProgressBar
import timber.log.Timber

/**
 * Bundle key shared by create, which writes the Params, and passedParams, which reads them back.
 */
private const val EXTRA_CARD_PARAMS = "ru.ralvodex.rulearn.en.card_params"

class CardController(args: Bundle) : BaseMvpController<CardPM>(args), CardView, QuestionResultsTarget {

    @InjectPresenter lateinit var presenter: CardPresenter
    /**
     * Moxy calls this when it needs a presenter. The subcomponent is built on the application
     * component with a CardModule holding this controller, and params are set before returning, so
     * the presenter already holds them when Moxy receives it.
     */
    @ProvidePresenter fun createPresenter(): CardPresenter {
        presenter = activity!!.applicationComponent
            .plusCardComponent(CardModule(this))
            .presenter()
        presenter.params = passedParams
        return presenter
    }

    /**
     * The results dialog's cancel callback is passed on to the presenter unchanged.
     */
    override fun onQuestionResultsCanceled() {
        presenter.onCardResultsCanceled()
    }

    companion object {
        /**
         * Wraps the Params in an argument bundle under EXTRA_CARD_PARAMS, the form the constructor
         * reads.
         */
        fun create(params: Params): CardController =
            CardController(bundleOfParcelable(EXTRA_CARD_PARAMS, params))
    }

    /**
     * Throws if the bundle has no params. It must stay declared above controllerDelegate, because
     * Kotlin runs property initializers in declaration order and the delegate reads categoryName
     * from it.
     */
    private val passedParams: Params = args.getParcelable<Params>(EXTRA_CARD_PARAMS)!!

    override val controllerDelegate: ControllerDelegate = BaseContentDelegate(
        controller = this,
        config = ControllerConfig(
            contentLayoutResId = R.layout.content_card,
            titleConfig = TitleConfig.fromText(passedParams.categoryName),
            navigationIcon = NavigationIconType.Back,
            themeStyleRes = R.style.GreenTheme
        )
    )

    /**
     * Everything needed to load and resume a session; lastItemId may be null, and
     * passedQuestionsCount is 0 when omitted.
     */
    @PaperParcel
    data class Params(
        val categoryId: Int,
        val categoryName: String,
        val linkedCategories: List<Int>,
        val lastItemId: Int?,
        val restoreProgress: Boolean,
        val mistaken: Boolean,
        val passedQuestionsCount: Int = 0
    ) : PaperParcelable {

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Params> = PaperParcelCardController_Params.CREATOR
        }

    }

    private val questionNumber: TextView by bindView(R.id.question_number)
    private val questionText: TextView by bindView(R.id.question)
    private val recyclerView: NoninteractiveRecyclerView by bindView(R.id.recycler_view)
    private val scrollContainer: ScrollView by bindView(R.id.scroll_container)
    private val progress: StepProgressBar by bindView(R.id.progress_bar)
    private val playAudioButton: ImageView by bindView(R.id.play_audio_button)

    private var adapter: GroupAdapter by bindProperty()

    override fun initView(view: View) {
        adapter = GroupAdapter()
        // A span count of 2 pairs with CardItem's span size of 1, so each answer fills half a row
        // and answers sit two per row.
        adapter.setSpanCount(2)
        recyclerView.init(
            adapter = adapter,
            spanCount = adapter.spanCount,
            spanSizeLookup = adapter.spanSizeLookup
        )
        // Spaces the answer items using the inset_card_padding dimension.
        recyclerView.addItemDecoration(InsetItemDecoration.default(activity!!, sizeRes = R.dimen.inset_card_padding))
    }


    override fun showContent(data: CardPM) {
        super.showContent(data)
        // The bar gets one dot per available question and marks the dot at the current position.
        progress.maxNumDots = data.availableQuestions.size
        progress.currentActiveDotIndex = data.currentQuestionPosition
        progress.isVisible = true

        val question = data.currentQuestion
        this.questionText.text = question.questionText

        // Formats card_question_number from currentQuestionNumber and questionsCount, which are
        // separate values from the dot count and position above.
        this.questionNumber.text = activity!!.getString(
            R.string.card_question_number,
            data.currentQuestionNumber,
            data.questionsCount
        )
        // Interactivity is set on the list and on every item, so a locked state ignores taps at
        // either level.
        this.recyclerView.isInteractive = data.answersClickEnabled
        // The grid is cleared and rebuilt from the current question on every state, so no item
        // from an earlier question remains.
        adapter.clear()
        adapter.addAll(question.availableAnswers.map { card ->
            CardItem(
                card = card,
                highlightConfig = question.getHighlightConfig(card),
                isInteractive = data.answersClickEnabled,
                onCardClickAction = { presenter.onQuestionClicked(it) }
            )
        })
        // Scrolls only when the state asks for it; otherwise the scroll position is kept.
        if (data.scrollToTop) {
            scrollContainer.smoothScrollTo(0, 0)
        }
        // The listener is replaced on each render and only reports the press to the presenter.
        this.playAudioButton.setOnClickListener {
            presenter.onPlayAudioButtonClicked()
        }
        this.playAudioButton.isVisible = data.showPlayAudioButton
    }

    private var mediaPlayer: MediaPlayer? by bindPropertyOpt()


    // Audio from assets is opened by its relative path, other audio is loaded from its URL
    override fun playAudio(audioToPlayWrapper: UrlWrapper?) {
        // Any player from an earlier request is released first, so a new press never leaves two
        // players running.
        mediaPlayer?.release()
        val isFromAssets = audioToPlayWrapper?.isFromAssets() ?: false
        val audioUrl = audioToPlayWrapper?.url
        // A null wrapper, a blank URL or a blank relative path plays nothing, though the previous
        // player has already been released.
        if (audioToPlayWrapper != null && !audioUrl.isNullOrBlank() && !audioToPlayWrapper.getRelativeUrl().isNullOrBlank()) {
            try {
                if (isFromAssets) {
                    this.mediaPlayer = MediaPlayer()
                    val afd = activity!!.assets.openFd(audioToPlayWrapper.getRelativeUrl()!!)
                    this.mediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    // setDataSource has read from the descriptor by the time it returns, so the
                    // descriptor is closed straight away.
                    afd.close()
                } else {
                    this.mediaPlayer = MediaPlayer()
                    this.mediaPlayer!!.setDataSource(audioToPlayWrapper.url!!)
                }
                // Preparation runs in the background, and playback starts from the prepared
                // callback rather than here.
                this.mediaPlayer?.prepareAsync()
                this.mediaPlayer?.setOnPreparedListener {
                    mediaPlayer?.start()
                }
            } catch (ex: Exception) {
                // Any setup failure, such as a missing asset or an unusable URL, is logged, and
                // the partly built player is released instead of crashing the screen.
                Timber.e(ex, "error occurred for MediaPlayer")
                this.mediaPlayer?.release()
            }
            // Each player frees itself when playback ends.
            this.mediaPlayer?.setOnCompletionListener {
                mediaPlayer?.release()
            }
        }
    }

    /**
     * Releases the player before the view is torn down, so sound does not outlive the screen.
     */
    override fun onDestroyView(view: View) {
        mediaPlayer?.release()
        super.onDestroyView(view)
    }
}
