/*
 * Speaks navigation voice instructions and short text announcements, with a 400 ms vibration
 * alongside each one. speak applies the current volume to a lazily created RequestQueue's file and
 * text-to-speech players, then launches a SpeechRequest on the SpeechApi session's scope, passing
 * results to speakConsumer. announce wraps plain text into VoiceInstructions and always speaks it
 * as urgent. release cancels in-flight speech work, tears down both players and drops the queue,
 * so a later speak builds a fresh one while the same session is reused.
 */
package app.map

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.content.ContextCompat
import com.torrodex.quechuafinder.R
import com.mapbox.api.directions.v5.models.VoiceInstructions
import android.os.VibrationEffect
import java.util.Locale
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import sound.SoundVolume
import speech.RequestQueue
import speech.SpeechApi
import speech.SpeechRequest
import speech.model.SpeechLevel

class VoiceGuidance(val context: Context) {

    /**
     * MUTE suppresses non-urgent speech and vibration; on each call, the level's ttsVolume is
     * pushed to both players.
     */
    @JvmField var volume: SoundVolume = SoundVolume.FULL

    val languageTag: String = Locale.getDefault().toLanguageTag()
    @JvmField val ttsSession = SpeechApi(context, context.getString(R.string.mapbox_access_token), languageTag)
    val speakConsumer = MapResultHandler(this, 0)
    @JvmField val errorConsumer = MapResultHandler(this, 1)
    /**
     * Null until the first allowed speak, and null again after release.
     */
    @JvmField var player: RequestQueue? = null

    fun speak(instructions: VoiceInstructions, urgent: Boolean) {
        // Urgent calls go through even when muted; a non-urgent call under MUTE neither speaks nor
        // vibrates.
        if (urgent || volume != SoundVolume.MUTE) {
            if (player == null) {
                player = RequestQueue(context, languageTag)
            }
            val activePlayer = player
            if (activePlayer != null) {
                val level = volume.ttsVolume
                SpeechLevel(level)
                // A level outside 0..1 throws IllegalArgumentException after the queue exists but
                // before any speech is launched.
                require(0.0f <= level && level <= 1.0f) { "Volume must be in 0..1 range." }
                val filePlayer = activePlayer.filePlayer
                filePlayer.volume = level
                filePlayer.mediaPlayer?.setVolume(level, level)
                val textPlayer = activePlayer.textPlayer
                textPlayer.volume = level
                val textToSpeech = textPlayer.textToSpeech
                // A muted level silences an announcement that is already being spoken.
                if (textToSpeech.isSpeaking && level == 0.0f) {
                    textToSpeech.stop()
                }
            }
            ttsSession.jobControl.value.scope.launch(block = SpeechRequest(speakConsumer, ttsSession, instructions))

            var vibrator: Vibrator? = null
            val sdk = Build.VERSION.SDK_INT
            // On API 31 and up the vibrator comes from VibratorManager, and on older releases it
            // is requested directly; if the service is absent, vibration is skipped.
            if (sdk >= 31) {
                val manager = ContextCompat.getSystemService(context.applicationContext, VibratorManager::class.java)
                if (manager != null) {
                    vibrator = manager.defaultVibrator
                }
            } else {
                vibrator = ContextCompat.getSystemService(context.applicationContext, Vibrator::class.java)
            }
            if (vibrator != null) {
                if (sdk >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(400L, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(400L)
                }
            }
        }
    }

    fun announce(message: String) {
        val announcement = VoiceInstructions.builder()
            .announcement(message)
            .ssmlAnnouncement(context.getString(R.string.ssmlAnnouncement, message))
            .build()
        speak(announcement, urgent = true)
    }

    fun release() {
        val api = ttsSession
        // Only child jobs are cancelled, so the parent jobs stay active and later speak calls can
        // launch on them again.
        api.jobControl.value.job.children.forEach { it.cancel(null) }
        api.voiceApi.client.jobControl.value.job.cancelChildren()
        val activePlayer = player
        if (activePlayer != null) {
            activePlayer.pending.clear()
            activePlayer.stopPlayback(true)
            val filePlayer = activePlayer.filePlayer
            filePlayer.mediaPlayer?.release()
            filePlayer.mediaPlayer = null
            filePlayer.current = null
            filePlayer.volume = 1.0f
            val textPlayer = activePlayer.textPlayer
            val textToSpeech = textPlayer.textToSpeech
            textToSpeech.setOnUtteranceProgressListener(null)
            textToSpeech.shutdown()
            textPlayer.current = null
            textPlayer.volume = 1.0f
        }
        // The next speak creates a new RequestQueue, because this one's TextToSpeech has been shut
        // down.
        player = null
    }

}
