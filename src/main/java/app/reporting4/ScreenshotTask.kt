/*
 * Runs one of several deferred jobs, picked by kind, on five loosely typed slots that each branch
 * casts to the types it needs. Kind 2 decodes a stored screenshot and re-enqueues itself as kind
 * 3, which stamps the image with a time, wraps it in a ScreenshotEvent, shrinks it and queues it
 * on the screenshot storer's executor. Kind 0 gathers root view captures and passes their
 * flattened nodes to a callback, and kind 1 records a status update. A slot whose value does not
 * match its branch's cast throws ClassCastException.
 */
package app.reporting4

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import json.ValueSupplier
import app.create.support.CaptureNode
import app.executor.BackgroundExecutor
import app.executor.NamedExecutorService
import app.di.factories.StorageFactory
import app.hiking.ui.CallKitHelper
import app.logging.CoreLogger
import app.repro.ReproStorage
import app.repro.Session
import app.repro.UpdateMessage
import app.screenshots.ScreenshotBuilder
import app.tasks.LoggingRunnable
import app.utils.SharedUtils
import com.instabug.library.util.TimeUtils
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl
import events.ScreenshotEvent
import kotlin.jvm.internal.Ref
import session.di.DiSdkComponent
import session.storage.ScreenshotStorer
import java.io.Serializable
import java.util.concurrent.CountDownLatch

/**
 * Each slot means something different per kind, so callers must place values in the order the
 * matching branch casts them.
 */
class ScreenshotTask(
    val target: Any?,
    val firstArg: Serializable?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val self = target as UpdateMessage
                val status = firstArg as String
                val taggedHandler = thirdArg as String
                // Records against the source's current value, then passes the four string slots in
                // slot order.
                self.record(self.source.current(), status, secondArg as String, taggedHandler, fourthArg as String)
            }
            3 -> {
                val self = target as UpdateMessage
                val viewOrientation = firstArg as String
                val bitmap = secondArg as Bitmap?
                val session = thirdArg as Session
                val screenName = fourthArg as String
                // A nonzero pending timestamp wins; otherwise the session's last event time is
                // used, and the current time only when the session has no events.
                var timestamp = self.pendingTimestamp
                if (timestamp == 0L) {
                    timestamp = if (session.lastEvent() != null) {
                        session.lastEvent()!!.timestamp
                    } else {
                        TimeUtils.currentTimeMillis()
                    }
                }
                val builder = ScreenshotBuilder(bitmap)
                builder.screenName = screenName
                builder.timestamp = timestamp
                builder.viewOrientation = viewOrientation
                val event: ScreenshotEvent? =
                    if ((if (builder.bitmap as Bitmap? != null && builder.screenName != null && builder.timestamp != 0L) builder else null) == null) {
                        null
                    } else {
                        // A timestamp of 1234 gives the name sr_1234.jpeg.
                        val fileName = "sr_%s.jpeg".format(builder.timestamp)
                        // Keeps the part after the last dot, so com.example.MainActivity yields
                        // MainActivity; a name without dots is kept whole.
                        val simpleName = builder.screenName!!.split(".").lastOrNull() ?: "NA"
                        ScreenshotEvent(
                            builder.bitmap as Bitmap?,
                            fileName,
                            simpleName,
                            builder.screenName ?: "NA",
                            builder.viewOrientation!!,
                            builder.timestamp
                        )
                    }
                if (event != null) {
                    val screenshotStorer: ScreenshotStorer = DiSdkComponent.screenshotStorer
                    // Scaling and submission failures are caught and logged, so they do not escape
                    // this runnable.
                    runCatching {
                        val scaler = screenshotStorer.scaler
                        var scaled: Bitmap? = null
                        val original = event.bitmap
                        if (original != null) {
                            // Quarter size, but no edge below the scaler's minimum
                            val width = original.width
                            val height = original.height
                            val w = width.toDouble()
                            // Both edges are normally cut to a quarter, so 1080 by 1920 becomes
                            // 270 by 480; the fallback below multiplies both edges by one ratio,
                            // which keeps the aspect ratio.
                            var newWidth = w * 0.25
                            val h = height.toDouble()
                            var newHeight = 0.25 * h
                            val minSize = scaler.b
                            if (newWidth < minSize || newHeight < minSize) {
                                val ratio = minSize / (if (width > height) height else width)
                                newWidth = w * ratio
                                newHeight = h * ratio
                            }
                            val newSize = Pair(newWidth.toInt(), newHeight.toInt())
                            scaled = Bitmap.createScaledBitmap(original, newSize.first, newSize.second, true)
                        }
                        // The queued event carries the scaled copy, or null when it had no bitmap.
                        event.bitmap = scaled
                        val executor = screenshotStorer.executor
                        (executor as NamedExecutorService).execute(
                            LoggingRunnable(executor, "Failure while storing screenshot", screenshotStorer, event, 5),
                            "SR-ordered-exec"
                        )
                    }.exceptionOrNull()?.let { error ->
                        CoreLogger.logError(
                            "Something went wrong while saving session replay screenshot",
                            error,
                            0,
                            error,
                            "IBG-Core"
                        )
                    }
                }
                // Cleared on every kind 3 run, even when no event was made, so the next capture
                // picks a fresh time.
                self.pendingTimestamp = 0L
            }
            2 -> {
                val self = target as UpdateMessage
                val fileName = firstArg as String
                val viewOrientation = secondArg as String
                val session = thirdArg as Session
                val screenName = fourthArg as String
                // decodeFile returns null when the file is missing or cannot be decoded, and kind
                // 3 then builds no event.
                val bitmap = BitmapFactory.decodeFile(
                    (StorageFactory.storage() as ReproStorage).directoryPath() + "/" + fileName
                )
                // Reorders the slots into kind 3's layout: orientation, bitmap, session, screen
                // name.
                BackgroundExecutor.execute(ScreenshotTask(self, viewOrientation, bitmap, session, screenName, 3))
            }
            0 -> {
                val facade = target as ScreenshotGate
                val rootViewsReturnableExecutables = firstArg as ArrayList<ValueSupplier>
                val rootViewHierarchy = secondArg as CaptureNode
                val activity = thirdArg as Activity
                val item = fourthArg as (ArrayList<Any?>) -> Unit
                // When the gate is cancelled, the work is skipped and the callback is never
                // invoked.
                if (!facade.cancelled) {
                    val flattened = ArrayList<Any?>()
                    for (supplier in rootViewsReturnableExecutables) {
                        var node: CaptureNode? = null
                        try {
                            node = supplier.get() as CaptureNode?
                        } catch (ex: Exception) {
                            // no-op
                        }
                        // A supplier that throws leaves node null, and that null is still added to
                        // the hierarchy's children.
                        rootViewHierarchy.children.add(node)
                        // Excluded activities still get their nodes attached but add nothing to
                        // the flattened list, so the callback may receive an empty list.
                        if (!CallKitHelper.isExcluded(activity)) {
                            flattened.addAll(SharedUtils.flattenViewTree(node))
                        }
                    }
                    item.invoke(flattened)
                }
            }
            else -> {
                // Every kind outside 0 to 3 forwards its five slots, cast in order, to this call.
                AnnotationManagerImpl.b(
                    target as AnnotationManagerImpl,
                    firstArg as ScreenCoordinate,
                    secondArg as List<*>,
                    thirdArg as CountDownLatch,
                    fourthArg as Ref.ObjectRef<*>
                )
            }
        }
    }

}
