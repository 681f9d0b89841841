/*
 * Hosts a Conductor router in the activity's content container and chooses its first screen:
 * onboarding on a first launch, otherwise a MainController, with a WordsController pushed on top
 * when the launching intent carries a Word. Back presses go to the router before the activity, and
 * createFromPush builds the intent that carries that Word.
 */
package ru.ralvodex.rulearn.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.ViewGroup
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.ui.main.onboarding.OnboardingController
import ru.ralvodex.rulearn.ui.util.routeToController
import ru.ralvodex.rulearn.ui.words.words.WordsController
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

private const val EXTRA_WORD = "ru.ralvodex.rulearn.en.word"

class MainActivity : AppCompatActivity() {

    private lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_main_activity)
        val container = findViewById<ViewGroup>(R.id.activity_content)!!
        // Passing the saved state lets the router rebuild its controller stack, which
        // initControllers then detects with hasRootController.
        router = Conductor.attachRouter(this, container, savedInstanceState)
        initControllers()
    }

    private fun initControllers() {
        val settingsManager = this.applicationComponent.settingsManager()
        // Compared with true, so a null flag counts as not a first launch; setRoot here replaces
        // any restored stack with onboarding.
        if (settingsManager.isFirstLaunch == true) {
            router.setRoot(RouterTransaction.with(OnboardingController()))
            return
        }

        // A missing extra gives null, which leads to a plain MainController and no pushed screen.
        val word = if (router.hasRootController()) null else intent.getParcelableExtra<Word?>(EXTRA_WORD)

        // A restored stack is kept; a pushed word is only applied when there is no stack yet.
        if (!router.hasRootController()) {
            val rootController = if (word != null) MainController.createWithWords() else MainController()
            router.setRoot(RouterTransaction.with(rootController))
        }
        if (word != null) {
            val wordsController = WordsController.fromPush(word)
            router.routeToController(wordsController)
        }
    }

    override fun onBackPressed() {
        // The activity handles back itself only when the router has nothing left to pop.
        if (!router.handleBack()) super.onBackPressed()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    companion object {
        fun createFromPush(context: Context, word: Word): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_WORD, word)
                // Assigning flags replaces any others; Android requires NEW_TASK when the context
                // passed in is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
