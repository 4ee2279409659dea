/*
 * Each step builds the next screen from the intent the previous one started, using Robolectric's
 * record of started activities rather than a real activity stack. The main looper is advanced by
 * fixed amounts of virtual time so timers and posted work run, while TestSupport.waitFor polls for
 * results that come from background threads. The plans screen is started for a result, so its
 * result code is handed back to the splash screen by hand before the splash screen moves on.
 */
package com.galrifen.translator

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.view.ids.ViewIds
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Not a test: starts the app under Robolectric with the translation stand-in and prints each screen
 * on the launcher's path as a first-time user goes through it (README: "Start the app"):
 * mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        println("translation stand-in at " + TestSupport.startServer())
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(Class.forName(launch.component!!.className), launch)
        // Each polling pass also advances the looper by one second, so the splash screen's timed
        // steps run while its background work finishes.
        TestSupport.waitFor { splash.findViewById<View>(R.id.btn_lets_go).isShown.also { idle(1) } }
        show(splash, "first launch; the plans list opens on \"Let's go\"")
        splash.findViewById<View>(R.id.btn_lets_go).performClick()
        val plansIntent = shadowOf(splash).nextStartedActivityForResult
        val plans = open(Class.forName(plansIntent.intent.component!!.className), plansIntent.intent)
        show(plans, "unpaid; \"continue with ads\" returns")
        plans.findViewById<View>(R.id.conti_with_ads).performClick()
        shadowOf(splash).receiveResult(plansIntent.intent, shadowOf(plans).resultCode, null)
        val languages = next(splash)
        show(languages, "the source and target rows open the language sheet")
        languages.findViewById<View>(ViewIds.rl_target_lang).performClick()
        idle(1)
        // The language sheet is taken as the last fragment in the manager, the one the click just
        // added.
        val sheet = (languages as AppCompatActivity).supportFragmentManager.fragments.last().requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.rv_recyclerview)
        TestSupport.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // An unspecified measure and a layout 20000 pixels tall make the list bind rows, so
        // getChildAt(2) has a third row to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        println("language sheet: ${list.adapter!!.itemCount} languages from the service; picking the third")
        list.getChildAt(2).performClick()
        idle(1)
        show(languages, "target picked; the arrow goes on")
        languages.findViewById<View>(ViewIds.rl_bottom_right_arrow).performClick()
        val launchAd = next(languages)
        show(launchAd, "the launch ad (none here) forwards")
        // Five seconds lets the launch ad screen's delayed forward run; next() then idles two more
        // seconds before reading it.
        idle(5)
        show(next(launchAd), "the dashboard")
    }

    private fun open(klass: Class<*>, intent: android.content.Intent): Activity =
        Robolectric.buildActivity(klass.asSubclass(Activity::class.java), intent).setup().get()

    /**
     * nextStartedActivity takes the started intent off the queue, so each started screen is opened
     * once; if nothing was started, reading its component fails.
     */
    private fun next(from: Activity): Activity {
        idle(2)
        val intent = shadowOf(from).nextStartedActivity
        return open(Class.forName(intent.component!!.className), intent)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Depth-first walk that skips any hidden subtree and joins newlines, so each screen prints on
     * one line.
     */
    private fun show(activity: Activity, note: String) {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().replace("\n", " ")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        println("== ${activity.javaClass.simpleName} ($note)\n   " + texts.joinToString(" | "))
    }
}
