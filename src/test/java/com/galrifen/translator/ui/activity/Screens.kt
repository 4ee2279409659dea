/*
 * Helpers that drive Robolectric's paused main looper by hand. idle advances the looper clock, and
 * until interleaves short idles with a condition check. click and pick idle after each tap so that
 * posted work runs. openLanguageScreen builds LanguageActivity and waits until its view model has
 * a language list and its labels show the defaults. sheet finds the open picker by tag, and row
 * forces a tall layout of the picker's list so that a row can be looked up by name.
 */
package com.galrifen.translator.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.api.source.TranslationFetcher
import app.data.language.LanguageSelector
import app.translator.ui.language.LanguageSelectFragment
import com.galrifen.translator.R
import com.galrifen.translator.TestSupport
import com.galrifen.translator.viewmodel.LanguageSelectionViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the start, language and dashboard screen tests. */
internal object Screens {

    /** What the splash's request does: fetch the service's languages and store them. */
    fun storeServedLanguages() =
        LanguageSelector.storeLanguages(TranslationFetcher.fetchLanguages().blockingFirst().data!!.languages)

    /**
     * idleFor runs every task due within ms of looper time, 100 ms by default.
     */
    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each check first advances the clock 20 ms, so delayed posts keep progressing between checks.
     */
    fun until(condition: () -> Boolean) = TestSupport.waitFor { idle(20); condition() }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Opens the language screen; waits for its labels (nothing picked yet) and its language list. */
    fun openLanguageScreen(intent: Intent? = null): LanguageActivity {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // ViewModelProvider(activity) returns the activity's own instance, so this is the model
        // the screen itself observes.
        val model = ViewModelProvider(activity).get(LanguageSelectionViewModel::class.java)
        until { model.getLanguages().value != null && text(activity, R.id.tv_langauge_screen_primary) == "English" &&
            text(activity, R.id.tv_langauge_screen_target) == "Choose Language" }
        return activity
    }

    /**
     * Returns null when no sheet is showing under that tag.
     */
    fun sheet(activity: Activity) = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentByTag("SelectLanguageFragment") as LanguageSelectFragment?

    /** The laid-out row of [name] in the open sheet's list. */
    fun row(sheet: LanguageSelectFragment, name: String): View {
        val list = sheet.recyclerView
        until { sheet.adapter.itemCount > 0 }
        // A 1080 x 20000 exact layout makes the list tall enough that rows far down are bound, not
        // only those of a normal screen height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // first throws NoSuchElementException when no item carries that name.
        val i = (0 until sheet.adapter.itemCount).first { sheet.adapter.getItem(it)?.name == name }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun pick(sheet: LanguageSelectFragment, name: String) {
        row(sheet, name).performClick()
        idle()
    }
}
