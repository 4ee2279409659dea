/*
 * Connects TtsHelper to cloud text-to-speech classes from the h packages and receives voice-list
 * callbacks as an i_2.b. It also picks a voice style that matches the helper's language and
 * gender. initialize must run before initEngine, fetchVoices, speak, stop or shutdownEngine,
 * because each of them dereferences ttsEngine or voiceLoader with !!. Status messages go back
 * through helper, and callbacks hop to the main thread via runOnMain. The list stored by a enables
 * synthesis, and onFailure clears it.
 */
package app.data.language

import android.content.Context
import android.os.Build
import android.util.Log
import h.a.b.c_2
import h.a.b.e_2
import h.b.b
import h.b.d_2
import h.b.f_2
import h.b.h_2
import h.b.i_2
import java.util.Locale

class CloudVoiceHandler(
        private val helper: TtsHelper
) : i_2.b {
    private var voiceConfig: d_2? = null
    private var voiceList: h_2? = null
    private var ttsEngine: e_2? = null
    private var voiceLoader: c_2? = null

    private var selectedStyle: String? = null

    /**
     * Builds a request from the helper's current language code and selectedStyle and passes it to
     * the loader, then passes a config built with MP3 and the values 1.0f and 0.0f. Only speak
     * calls this, after checking that a list and a style exist.
     */
    private fun synthesize()
    {
        val selectedLanguage = helper.getLangCode()
        val loader = voiceLoader!!
        val toSynthesis = f_2(selectedLanguage, selectedStyle)
        loader.r(toSynthesis)
        val configBuilder = h.b.a.b()
        configBuilder.a(b.MP3)
        configBuilder.c(1.0f)
        configBuilder.b(0.0f)
        loader.q(configBuilder.d())
    }


    private fun showLoadingToast()
    {
        helper.showMessage("Loading google cloud voice list please wait.")
    }

    private fun showLoadError(error:String)
    {
        helper.showMessage("Loading Voice List Error, error code : $error")
    }


    override fun b(jsonText: String) {
    }

    private fun showVoiceUpdated() {
        helper.reset()
        helper.showMessage("Google Cloud voice update.")
    }

    override fun a(voiceList: h_2) {
        this.voiceList = voiceList
        helper.runOnMain   {showVoiceUpdated()}
    }

    fun shutdownEngine()     {
        ttsEngine!!.j();
        ttsEngine = null;
    }

    /**
     * On API 21 and above the locale comes from forLanguageTag; below that the code is split on
     * "-", so "ur-IN" becomes Locale("ur", "IN"). volume is passed through to the voice settings.
     */
    fun initEngine(context : Context?, volume : Float) {
        val locale: Locale

        if (Build.VERSION.SDK_INT >= 21) {
            locale = Locale.forLanguageTag(helper.getLangCode())
        }else{
            val lang = helper.getLangCode()?.split("-".toRegex())?.toTypedArray()
            locale = Locale(lang?.get(0), lang?.get(1))
        }

        val richTTSConfig = h.a.b.b(context)
        val voiceSettings = h.a.b.f.b.b_2()
        voiceSettings.a(locale)
        voiceSettings.b(1.0f)
        voiceSettings.c(volume)
        richTTSConfig.j(voiceSettings.d())

        val ttsFeatureConfig = e_2(helper)
        ttsFeatureConfig.F(richTTSConfig)

        ttsEngine!!.p(ttsFeatureConfig)

    }

    fun fetchVoices() {
        helper.runOnMain   {showLoadingToast() }
        voiceLoader!!.n()
    }

    /**
     * The loader registers this object as its listener before fetchVoices starts, so the result
     * callbacks land here; ttsEngine is created first because it receives voiceLoader afterwards.
     */
    fun initialize()
    {
        this.ttsEngine = e_2(helper)
        this.voiceConfig = d_2(helper.getVoiceName())
        this.voiceLoader = c_2(this.voiceConfig)
        this.voiceLoader!!.m(this)

        fetchVoices()

        ttsEngine!!.F(voiceLoader)
    }

    /**
     * shutdownEngine nulls ttsEngine, so speak and stop throw until initialize runs again.
     */
    fun reset() {
        shutdownEngine()
        voiceList?.b()
    }


    /**
     * Clearing voiceList makes speak report an error and makes selectStyle do nothing until a
     * later list arrives through a.
     */
    override fun onFailure(error: String) {
        voiceList = null
        helper.runOnMain { showLoadError(error) }
        Log.e("MyTTSHandler", "Loading Voice List Error, error code : $error")
    }

    /**
     * synthesize runs only with a non-empty list and a chosen style; otherwise a message is
     * logged. ttsEngine.s(text) is called in both cases.
     */
    fun speak(text:String?)
    {
        ttsEngine!!.v()
        if(voiceList != null && voiceList!!.e() > 0 && selectedStyle != null)  {
            synthesize()
        }else{
            helper.showMessage("Loading Voice Error, please check network or API_KEY.")
        }

        ttsEngine!!.s(text)

    }

    fun stop()
    {
        ttsEngine!!.v()
    }

    /**
     * Falls back to the Defaults language when the current code has no styles. It picks the first
     * style whose voice's c() equals the helper's gender, otherwise the first style listed. With
     * no list, or no styles for either language, selectedStyle stays null.
     */
    fun selectStyle() {
        selectedStyle = null
        if(voiceList != null)
        {
            var selectedLanguage = helper.getLangCode()

            var availableStyles = voiceList!!.d(selectedLanguage)
            if(availableStyles == null && selectedLanguage != Defaults.getLanguage()){
                selectedLanguage = Defaults.getLanguage()
                availableStyles = voiceList!!.d(selectedLanguage)
            }
            if(availableStyles != null)
            {

                val selectedGender = helper.getGender()
                for (style in availableStyles) {
                    val voice = voiceList!!.c(selectedLanguage, style)
                    if (voice != null) {
                        if(selectedGender == voice.c())
                        {
                            selectedStyle = style
                            break
                        }
                    }
                }
                if(selectedStyle == null)
                {
                    selectedStyle = availableStyles[0]
                }
                helper.showMessage("SelectedStyle = $selectedStyle")
            }
        }
    }

    /**
     * Provides the fallback language used by selectStyle and the initial langCode in TtsHelper.
     */
    companion object Defaults{
        private var DEFAULT_LANGUAGE = "ur-IN"

        fun getLanguage():String{
            return DEFAULT_LANGUAGE
        }
    }


}
