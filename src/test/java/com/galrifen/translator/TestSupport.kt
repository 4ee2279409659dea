package com.galrifen.translator

import android.os.Looper
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.translation.TranslationServer
import java.io.IOException

/** Test helpers: the translation stand-in, and waiting for the app's background (Rx, Room) work. */
object TestSupport {

    private var picassoSet = false

    /**
     * Starts the translation stand-in and points the no-internet probe (NetworkUtils.hasInternetAccess)
     * at it; installs Picasso's provider (Robolectric creates providers only when queried) and a
     * Picasso that loads from loopback only (the language list's flags point at the internet).
     */
    fun startServer(): String {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        if (!picassoSet) runCatching {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                if (chain.request().url().host() != "127.0.0.1") throw IOException("tests stay on loopback")
                chain.proceed(chain.request())
            }.build()
            Picasso.setSingletonInstance(
                Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(OkHttp3Downloader(client)).build()
            )
        }
        picassoSet = true
        val host = TranslationServer.start()
        System.setProperty("internet.check.url", "$host/language/translate/v2/languages?key=k")
        return host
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
