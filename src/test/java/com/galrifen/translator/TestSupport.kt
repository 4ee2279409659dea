package com.galrifen.translator

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.translation.TranslationServer

/** Test helpers: the translation stand-in, and waiting for the app's background (Rx, Room) work. */
object TestSupport {

    fun startServer(): String = TranslationServer.start()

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
