package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.NativeNui
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The run's voice broadcast: a speech engine from [NativeNuiFactory], started with the voice token
 * the prep stored ("aliVoiceToken"). It speaks each whole kilometre and the finish; the engine is
 * called off the main thread, in order, and hands back the speech as PCM, which is played.
 */
class VoiceBroadcaster(token: String) : INativeTtsCallback {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "voice").apply { isDaemon = true } }
    private var engine: NativeNui? = null
    private var audioTrack: AudioTrack? = null
    private var spokenKm = 0

    init {
        executor.execute {
            engine = NativeNuiFactory().also {
                it.tts_initialize(this, JSONObject().put("token", token).toString(), LOG_LEVEL, false)
            }
        }
    }

    /** Speaks once a further whole kilometre is run. */
    fun onDistance(km: Double, seconds: Long) {
        if (km.toInt() <= spokenKm) return
        spokenKm = km.toInt()
        speak("您已跑步${spokenKm}公里，用时${spokenTime(seconds)}")
    }

    fun onFinish(km: Double, seconds: Long) =
        speak(String.format(Locale.US, "本次跑步结束，共跑%.2f公里，用时%s", km, spokenTime(seconds)))

    fun release() {
        executor.execute {
            engine?.tts_release()
            engine = null
            audioTrack?.release()
            audioTrack = null
        }
        executor.shutdown()
    }

    private fun speak(text: String) {
        if (!executor.isShutdown) executor.execute { engine?.startTts("1", "", text) }
    }

    private fun spokenTime(seconds: Long) =
        (if (seconds >= 3600) "${seconds / 3600}小时" else "") + "${seconds / 60 % 60}分${seconds % 60}秒"

    override fun onTtsEventCallback(event: INativeTtsCallback.TtsEvent?, taskId: String?, retCode: Int) {
    }

    /** The engine's speech: 16 kHz mono 16-bit PCM. */
    override fun onTtsDataCallback(info: String?, infoLen: Int, data: ByteArray?) {
        if (data == null || data.isEmpty()) return
        val track = audioTrack ?: AudioTrack(
            AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
            AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
            AudioTrack.MODE_STREAM
        ).also { it.play(); audioTrack = it }
        track.write(data, 0, data.size)
    }

    override fun onTtsVolCallback(volume: Int) {
    }

    companion object {
        private const val SAMPLE_RATE = 16000
        private const val LOG_LEVEL = 2
    }
}
