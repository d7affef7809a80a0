// Stand-in for the Mapbox Navigation voice SDK (its speech API, voice instructions player and their parts; Mapbox
// Navigation SDK, not served), under the package and class names the app's callers use. There is no voice file service
// here (the SDK fetches spoken files from Mapbox's voice API with the access token): each instruction is answered with
// its text, as the SDK does when it cannot get the file, and the player says it with the device's TextToSpeech, one
// announcement after the other, at the volume set; an announcement with a spoken file plays through MediaPlayer.
package speech

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.network4.JobControl
import callbacks.Consumer
import com.mapbox.api.directions.v5.models.VoiceInstructions
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import speechdata.ErrorEvent
import speechdata.RouteResult

private fun newJobControl(dispatcher: CoroutineDispatcher): JobControl {
    val job = SupervisorJob()
    return JobControl(job, CoroutineScope(job + dispatcher))
}

/** The speech API: turns voice instructions into announcements for the player (see SpeechRequest). */
class SpeechApi(val context: Context, val accessToken: String, val language: String) {
    /** The jobs of the requests, on the main thread. */
    val jobControl: Lazy<JobControl> = lazy { newJobControl(Dispatchers.Main) }

    /** The voice file service. */
    val voiceApi = VoiceApi()

    /** The store of spoken files: a played one is deleted on its jobs. */
    @JvmField
    val readMessage = ReadMessage(ScopeHolder(lazy { newJobControl(Dispatchers.IO) }))

    /** The announcements handed out and not played yet, each as ResponseWrapper reads it; the player's done callback removes it. */
    @JvmField
    val announced: MutableSet<Any> = ConcurrentHashMap.newKeySet()
}

class VoiceApi {
    val client = VoiceClient()
}

/** The voice file service's client and its download jobs (no service here: none is started). */
class VoiceClient {
    val jobControl: Lazy<JobControl> = lazy { newJobControl(Dispatchers.IO) }
}

class ReadMessage(@JvmField val scopeHolder: ScopeHolder)

class ScopeHolder(@JvmField val lazyJobControl: Lazy<JobControl>)

/** Reads an announcement the way the SDK's parser does: its SSML form if it has one, else its text. */
object ResponseWrapper {
    @JvmStatic
    fun wrap(announcement: String?, ssmlAnnouncement: String?): Expected<Throwable, Pair<String, String>> = when {
        !ssmlAnnouncement.isNullOrBlank() -> ExpectedFactory.createValue("ssml" to ssmlAnnouncement)
        !announcement.isNullOrBlank() -> ExpectedFactory.createValue("text" to announcement)
        else -> ExpectedFactory.createError(IllegalArgumentException("The announcement is empty"))
    }
}

/**
 * One request of the speech API for [instructions]: answers [consumer] with the error that carries
 * the instruction's text as the announcement to say (no spoken file can be had here).
 */
class SpeechRequest(
    private val consumer: Consumer,
    private val api: SpeechApi,
    private val instructions: VoiceInstructions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fallback = RouteResult(instructions.announcement().orEmpty(), instructions.ssmlAnnouncement(), null)
        ResponseWrapper.wrap(fallback.route, fallback.metadata).onValue { api.announced.add(it) }
        consumer.accept(ExpectedFactory.createError<ErrorEvent, Any>(ErrorEvent("No spoken file for ${api.language}", fallback)))
    }
}

/**
 * The voice instructions player: plays the announcements in the order given, each through
 * [filePlayer] if it has a spoken file, else through [textPlayer], and gives each one to its
 * consumer once played.
 */
class RequestQueue(context: Context, language: String) {
    private val main = Handler(Looper.getMainLooper())

    val filePlayer = FilePlayer()

    val textPlayer = TextPlayer(context, language)

    /** The announcements to play, the first one playing, with the consumer told when it was played. */
    val pending = ArrayDeque<Pair<RouteResult, Consumer>>()

    fun enqueue(announcement: RouteResult, consumer: Consumer) {
        main.post {
            pending.addLast(announcement to consumer)
            if (pending.size == 1) playNext()
        }
    }

    private fun playNext() {
        val (announcement, consumer) = pending.firstOrNull() ?: return
        val done = {
            main.post {
                if (pending.firstOrNull()?.first === announcement) {
                    pending.removeFirst()
                    consumer.accept(announcement)
                    playNext()
                }
            }
            Unit
        }
        if (announcement.file != null) filePlayer.play(announcement, done) else textPlayer.play(announcement, done)
    }

    /** Stops both players; with [forget] they also drop the announcement they were playing. */
    fun stopPlayback(forget: Boolean) {
        filePlayer.mediaPlayer?.stop()
        textPlayer.textToSpeech.stop()
        if (forget) {
            filePlayer.current = null
            textPlayer.current = null
        }
    }
}

/** Plays announcements' spoken files with MediaPlayer at [volume]. */
class FilePlayer {
    var volume = 1.0f
    var mediaPlayer: MediaPlayer? = null
    var current: RouteResult? = null

    fun play(announcement: RouteResult, done: () -> Unit) {
        current = announcement
        val player = MediaPlayer()
        mediaPlayer = player
        val finish = {
            player.release()
            if (mediaPlayer === player) mediaPlayer = null
            if (current === announcement) current = null
            done()
        }
        try {
            player.setDataSource(announcement.file!!.absolutePath)
            player.setVolume(volume, volume)
            player.setOnCompletionListener { finish() }
            player.prepare()
            player.start()
        } catch (e: IOException) {
            finish()
        }
    }
}

/**
 * Says announcements' text with the device's TextToSpeech in the player's language at [volume];
 * an announcement given before the engine is ready is said once it is (skipped if it can't start).
 */
class TextPlayer(context: Context, private val language: String) {
    var volume = 1.0f
    var current: RouteResult? = null
    private var done: (() -> Unit)? = null
    private var ready = false

    val textToSpeech = TextToSpeech(context.applicationContext, TextToSpeech.OnInitListener { onInit(it) })

    init {
        textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) = finish()

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) = finish()
        })
    }

    fun play(announcement: RouteResult, done: () -> Unit) {
        current = announcement
        this.done = done
        if (ready) say(announcement)
    }

    private fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        if (ready) {
            textToSpeech.language = Locale.forLanguageTag(language)
            current?.let { say(it) }
        } else if (current != null) {
            finish()
        }
    }

    private fun say(announcement: RouteResult) {
        val params = Bundle().apply { putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume) }
        textToSpeech.speak(announcement.route, TextToSpeech.QUEUE_FLUSH, params, UTTERANCE_ID)
    }

    private fun finish() {
        current = null
        val callback = done
        done = null
        callback?.invoke()
    }

    private companion object {
        const val UTTERANCE_ID = "voice_instruction"
    }
}
