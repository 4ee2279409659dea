/*
 * A single shared instance owns one CloudVoiceHandler and holds the language code, voice name and
 * gender that the handler reads back. start stores the voice and then runs initialize and
 * initEngine in that order. setVoice selects a style once activate has set started; before that,
 * it and callback h reload voices instead. Callbacks h and i are forwarded to the listener from
 * the latest speak call. release resets the handler and drops the instance, so the next
 * getInstance builds a fresh helper.
 */
package app.data.language

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import h.a.a.a
import h.b.c_2

class TtsHelper private  constructor() : a{
    private val cloudHandler : CloudVoiceHandler = CloudVoiceHandler(this)
    private var voiceName: String? = null
    private var langCode: String? = CloudVoiceHandler.Defaults.getLanguage()
    private var gender: c_2 = c_2.FEMALE
    private var started: Boolean = false

    private var listener : a? = null


    fun getVoiceName():String?{return voiceName}

    fun getLangCode():String?{return langCode}

    fun getGender(): c_2 {return gender}

    companion object InstanceProvider {
        private var instance : TtsHelper? = null
        /**
         * Checks again inside the class lock, so only the first thread to get in constructs the
         * helper.
         */
        fun getInstance() : TtsHelper?
        {
            if(instance == null)
            {
                synchronized(TtsHelper::class.java) {
                    if(instance == null)
                    {
                        instance = TtsHelper();
                    }
                }
            }
            return instance;
        }

    }

    fun start(context : Context, voice: String?, speed : Float)
    {
        voiceName = voice;
        cloudHandler.initialize()
        applySettings(context, speed)
    }

    private fun applySettings(context : Context, volume : Float)
    {
        cloudHandler.initEngine(context,volume)
    }

    private fun loadVoices(){
        cloudHandler.fetchVoices()
    }


    override fun h(isSuccess: Boolean) {

        listener?.h(isSuccess)

        if(!started)
        {
            loadVoices()
        }
    }

    override fun i(message: String) {
        listener?.i(message)
    }

    /**
     * Posts to the main looper; a null task is ignored.
     */
    fun runOnMain(task: Runnable?){
        if (task != null) {
            Handler(Looper.getMainLooper()).post(task)
        }
    }

    fun release()
    {
        cloudHandler.reset()
        instance = null
    }

    fun activate() {
        started = true
        cloudHandler.selectStyle()
    }

    fun showMessage(text: String) {
        Log.e("MyTTSHelper", "showMessage $text")
    }

    fun speak(text:String?, listener: a?)
    {
        this.listener = listener
        cloudHandler.speak(text)
    }

    fun stop() {
        cloudHandler.stop()
    }

    fun setVoice(languageCode: String, gender :String) {
        langCode = languageCode
        // The gender string is uppercased first, so "female" and "Female" reach c_2.a as the same
        // value.
        this.gender = c_2.a(gender.toUpperCase())
        if(started)
        {
            cloudHandler.selectStyle()
        }else{
            loadVoices()
        }
    }

}
