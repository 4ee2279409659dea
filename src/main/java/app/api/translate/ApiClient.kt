package app.api.translate

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Lazily builds the Retrofit instance used to create API services
 */
object ApiClient {

    /**
     * lazy is synchronized by default, so concurrent first calls build only one Retrofit instance.
     */
    private val retrofitLazy = lazy { RetrofitFactory.build() }

    private val retrofit: Retrofit
          get() = retrofitLazy.value

    /**
     * The translation service's host. The system property translator.api.host points the app
     * elsewhere; runs and tests point it at the stand-in in stubs/.
     */
    val host: String
        get() = System.getProperty("translator.api.host", "https://translation.googleapis.com")

    fun <T: Any> create(klass: Class<T>): T {
        return retrofit.create(klass)
    }

    object RetrofitFactory {

        fun build(): Retrofit {
            val okHttpClient = OkHttpClient.Builder().build()

            // Retrofit rejects a base URL without a trailing slash. Relative paths such as
            // "languages" are appended to it.
            return Retrofit.Builder()
                    .baseUrl("$host/language/translate/v2/")
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                    .build()

        }
    }
}
