/*
 * A base class whose instance members are inert defaults (false, empty strings, Unit, no-op
 * setters) and which also serves as a summary provider for text preferences. Its companion object
 * holds stateless static helpers: small geometry routines, emoji-aware deletion around a collapsed
 * cursor, HTTP header classification and merging of cached with network headers, logging and
 * non-fatal reporting through the app logger and Instabug, running collected suspend actions with
 * aggregated failures, and a few factory accessors. The helpers share no state apart from the
 * nullable instance field. mergeHeaders relies on isEndToEndHeader to tell hop-by-hop names from
 * end-to-end ones.
 */
package support

import android.content.Context
import android.graphics.Path
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.EmojiSpan
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import analytics2.AnalyticsEvent
import analytics2.AnalyticsScreen
import app.crash2.Severity
import app.executor.BackgroundExecutor
import com.instabug.library.logging.InstabugLog
import com.instabug.library.Instabug
import com.torrodex.quechuafinder.R
import datastore.ListCollector
import datastore.Step
import com.instabug.crash.models.IBGNonFatalException
import graph.Node
import graph.NodeContainer
import graph.Walk
import okhttp3.Headers
import okhttp3.Headers.Builder as HeadersBuilder
import com.instabug.crash.CrashReporting
import logging.LoggerHolder
import prefs.PrefsStore
import com.datadog.android.api.context.DeviceType
import com.datadog.android.api.context.NetworkInfo

/**
 * provideSummary casts its argument to EditTextPreference, so this provider may only be attached
 * to EditTextPreference instances; any other preference type throws ClassCastException when the
 * summary is requested.
 */
open class AppUtils : Preference.SummaryProvider<Preference> {

    /**
     * isEnabled and isActive report false unless a subclass overrides them, and the matching
     * setters store nothing, so a get after a set still returns false in the base class.
     */
    open fun isEnabled(): Boolean {
        return false
    }

    open fun isActive(): Boolean {
        return false
    }

    open fun setEnabled(enabled: Boolean) {}

    open fun setActive(active: Boolean) {}

    fun a(context: Context) {}

    fun b(): Boolean {
        return true
    }

    fun c(): String {
        return ""
    }

    fun d(): Any {
        return Unit
    }

    fun e(): String {
        return ""
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // The unchecked cast fails with ClassCastException for any other Preference subtype.
        val editTextPreference = preference as EditTextPreference
        // An empty text shows the "not set" label; otherwise the stored text is shown
        return if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.context.getString(R.string.not_set) else editTextPreference.text
    }

    fun g() {}

    fun h(): String {
        return ""
    }

    fun i(): String {
        return ""
    }

    fun j(listener: Any?) {}

    fun k(): String {
        return ""
    }

    fun l(): String {
        return ""
    }

    fun m(): Any {
        return Unit
    }

    fun n(): String {
        return ""
    }

    fun o(value: Double) {}

    fun p(): String {
        return ""
    }

    fun q() {}

    /**
     * Reports MOBILE on every call, whatever the device actually is.
     */
    fun r(): DeviceType {
        return DeviceType.MOBILE
    }

    /**
     * Builds a new NetworkInfo with its default constructor values on each call.
     */
    fun s(): NetworkInfo {
        return NetworkInfo()
    }

    fun shutdown() {}

    companion object {
        @JvmField
        var instance: AppUtils? = null

        /**
         * Each call returns a new open Path holding one straight segment from the start point to
         * the end point.
         */
        @JvmStatic
        fun linePath(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): Path {
            return Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }
        }

        /**
         * Returns true only when at least one EmojiSpan overlaps the computed range and that range
         * was deleted. It returns false for null arguments, negative counts, a missing or
         * non-collapsed selection, a broken surrogate pair, or no overlapping emoji. For example,
         * with text "ab" followed by an emoji spanning chars 2..4, cursor at 4, left 1, right 0
         * and raw offsets, the range starts as 3..4 and widens to the span's 2..4, so the whole
         * emoji goes.
         */
        @JvmStatic
        fun deleteEmojiAroundCursor(
            inputConnection: InputConnection?,
            editable: Editable?,
            leftCodePoints: Int,
            rightCodePoints: Int,
            deleteAllOfEachSpan: Boolean
        ): Boolean{
            var index1: Int
            var index2: Int
            // Always false; it is returned only when no emoji span is found.
            val result = false

            val emojiLock = EmojiCompat::class.java

            if (editable == null || inputConnection == null || leftCodePoints < 0 || rightCodePoints < 0) return false

            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)

            // Only a collapsed cursor is handled; a selected range returns false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) return false

            // When true, the counts are code points checked for valid surrogate pairs; when false
            // they are subtracted and added as raw char offsets.
            if (deleteAllOfEachSpan) {
                // Step back over the requested code points, keeping surrogate pairs whole
                var start = selectionStart
                var remainingBefore = Math.max(leftCodePoints, 0)
                val lengthBefore = editable.length
                if (start < 0 || lengthBefore < start || remainingBefore < 0) {
                    start = -1
                } else {
                    // Backward walk: a low surrogate sets the wait flag and the next char must be
                    // a high surrogate. For "a" plus an emoji (cursor at 3) and one code point,
                    // index 2 is low, index 1 is high, so start becomes 1.
                    var waitingHighSurrogate = false
                    while (remainingBefore != 0) {
                        start--
                        if (start < 0) {
                            // Hitting the text start clamps to 0, unless a pair is only half read,
                            // which marks the input invalid.
                            start = if (waitingHighSurrogate) -1 else 0
                            break
                        }
                        val c = editable[start]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                start = -1
                                break
                            }
                            remainingBefore--
                            waitingHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            start = -1
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }

                // Step forward over the requested code points, keeping surrogate pairs whole
                var end = selectionEnd
                var remainingAfter = Math.max(rightCodePoints, 0)
                val lengthAfter = editable.length
                if (end < 0 || lengthAfter < end || remainingAfter < 0) {
                    end = -1
                } else {
                    // Forward walk mirrors the backward one: a high surrogate advances and must be
                    // followed by a low surrogate.
                    var waitingLowSurrogate = false
                    while (remainingAfter != 0) {
                        if (end >= lengthAfter) {
                            // Running off the end clamps to the length unless a pair is left half
                            // read.
                            end = if (waitingLowSurrogate) -1 else lengthAfter
                            break
                        }
                        val c = editable[end]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                end = -1
                                break
                            }
                            remainingAfter--
                            end++
                            waitingLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            end++
                        } else if (Character.isLowSurrogate(c)) {
                            end = -1
                            break
                        } else {
                            end++
                            waitingLowSurrogate = true
                        }
                    }
                }

                // Any malformed surrogate aborts the whole call without deleting anything.
                if (start == -1 || end == -1) return false

                index1 = start
                index2 = end
            } else {
                // Raw offsets clamped to [0, length]. They may split a surrogate pair, but the
                // span widening below still removes whole emoji spans.
                index1 = Math.max(selectionStart - leftCodePoints, 0)
                index2 = Math.min(selectionEnd + rightCodePoints, editable.length)
            }

            val c0Array = editable.getSpans(index1, index2, EmojiSpan::class.java)

            if (c0Array.isNullOrEmpty()) return result

            // Widens the range so that every overlapping span is deleted whole, even if it reaches
            // past the requested count.
            for (spans in c0Array) {
                val spanStart = editable.getSpanStart(spans)
                val spanEnd = editable.getSpanEnd(spans)

                index1 = Math.min(spanStart, index1)
                index2 = Math.max(spanEnd, index2)
            }

            index1 = Math.max(index1, 0)
            index2 = Math.min(index2, editable.length)

            // The delete runs on the Editable itself, wrapped in a batch edit so the input method
            // sees a single change.
            inputConnection.beginBatchEdit()
            editable.delete(index1, index2)
            inputConnection.endBatchEdit()

            return true
        }

        @JvmStatic
        fun isEndToEndHeader(header: String): Boolean {
            return !("Connection".equals(header, true) ||
                    "Keep-Alive".equals(header, true) ||
                    "Proxy-Authenticate".equals(header, true) ||
                    "Proxy-Authorization".equals(header, true) ||
                    "TE".equals(header, true) ||
                    "Trailers".equals(header, true) ||
                    "Transfer-Encoding".equals(header, true) ||
                    "Upgrade".equals(header, true))
        }

        @JvmStatic
        fun logScreenView(screen: AnalyticsScreen) {
            LoggerHolder.logger.log("Screen viewed: $screen")
            // Instabug receives only the screen's name, while the logger line uses its toString
            // form.
            Instabug.logUserEvent(screen.name)
        }

        @JvmStatic
        fun logUserEvent(event: AnalyticsEvent, data: List<*>?) {
            val logger = LoggerHolder.logger
            logger.log("User event: $event")
            var message = event.name
            Instabug.logUserEvent(message)
            if (data != null) {
                message = "$message data : ${data.joinToString()}"
            }
            logger.log("log: $message")
            InstabugLog.i(message)
        }

        @JvmStatic
        fun reportError(throwable: Throwable, severity: Severity?, tag: String?) {
            LoggerHolder.logger.log("Reporting error: $throwable")
            // The tag becomes the grouping fingerprint. The severity is mapped to a Level by name
            // through valueOf, which throws IllegalArgumentException when no Level has that name.
            // A null tag or severity leaves the builder default.
            val report = IBGNonFatalException.Builder(throwable).apply { tag?.let { setFingerprint(it) }; severity?.let { setLevel(IBGNonFatalException.Level.valueOf(it.name)) } }.build()
            CrashReporting.report(report)
        }

        @JvmStatic
        fun mergeHeaders(network: Headers, cache: Headers): Headers {
            val result: HeadersBuilder = HeadersBuilder()

            for (index in 0 until cache.size) {
                val fieldName = cache.name(index)
                val value = cache.value(index)
                // Warnings with a 1xx code are dropped from the cached headers.
                if ("Warning".equals(fieldName, true) && value.startsWith("1")) {
                    continue  // Drop warnings whose code starts with "1".
                }
                // A cached header is kept if it is content-specific or hop-by-hop, or if the
                // network lacks that name.
                if (("Content-Length".equals(fieldName, true) ||
                            "Content-Encoding".equals(fieldName, true) ||
                            "Content-Type".equals(fieldName, true)) ||
                    !isEndToEndHeader(fieldName) || network[fieldName] == null
                ) {
                    result.add(fieldName, value)
                }
            }

            // Network end-to-end headers are always added, so the network value wins for names
            // present in both. For example, network "ETag: b" with cached "ETag: a" gives "ETag:
            // b". Network content-specific and hop-by-hop headers are not added here.
            for (i in 0 until network.size) {
                val fieldName = network.name(i)
                if ("Content-Length".equals(fieldName, true) || "Content-Encoding".equals(fieldName, true) ||
                    "Content-Type".equals(fieldName, true) || !isEndToEndHeader(fieldName)
                ) {
                    continue
                }
                result.add(fieldName, network.value(i))
            }

            return result.build()
        }

        @JvmStatic
        suspend fun runBlocking(owner: AppUtils, interceptors: List<suspend () -> Unit>, getNextResponse: Step) {
            // The collector receives the interceptors and an initially empty errors list. The
            // actions run afterwards are whatever errors holds once update returns, in list order.
            val errors = ArrayList<suspend () -> Unit>()
            val collector = ListCollector(interceptors, errors, null)
            getNextResponse.update(collector)

            // Run every collected action; the first failure is thrown with the later ones suppressed
            var failure: Throwable? = null
            errors.forEach { action ->
                try {
                    action()
                } catch (e: Throwable) {
                    // Every action runs even after a failure: the first Throwable is kept and
                    // later ones are attached to it through addSuppressed, so none are lost.
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }
            }

            failure?.let { throw it }
        }

        @JvmStatic
        fun triangleArea(points: FloatArray): Float {
            val x1 = points[0]
            val y1 = points[1]
            val x2 = points[2]
            val y2 = points[3]
            val x3 = points[4]
            val y3 = points[5]
            val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
            return if (area < 0) -area else area
        }

        @JvmStatic
        fun createStore(context: Context): PrefsStore {
            return PrefsStore(context);
        }

        @JvmStatic
        fun p_cross(x1: Float, y1: Float, x2: Float, y2: Float): Float = x1 * y2 - x2 * y1

        @JvmStatic
        fun lastItem(tree: NodeContainer): Node {
            val start = tree.resolve(tree.root, true)
            return generateSequence(start, Walk.children).last()
        }

        @JvmStatic
        fun obtainInstance(): ViewModelProvider.NewInstanceFactory {
            return ViewModelProvider.NewInstanceFactory.instance
        }
    }
}
