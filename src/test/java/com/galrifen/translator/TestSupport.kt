package com.galrifen.translator

import android.os.Looper
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.translation.TranslationServer

/** Test helpers: the translation stand-in, and waiting for the app's background (Rx, Room) work. */
object TestSupport {

    /** Starts the translation stand-in, and Picasso's provider (Robolectric creates providers only when queried). */
    fun startServer(): String {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return TranslationServer.start()
    }

    /** Runs the main looper until [condition] holds, while background threads finish their work. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
