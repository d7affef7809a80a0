/*
 * Wraps three one-argument callbacks in one class, and the constructor used decides which one
 * invoke runs. One forwards pointer moves to a velocity tracker and a channel. Another registers
 * paging accessibility actions for a PagerState. The third copies columns from a cursor into a
 * report, then loads that report's rows from the attachments table and hands them to the report.
 * The three fields source, target and flag are reused by every variant, with different types each
 * time.
 */
package app.content

import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlin.jvm.internal.Lambda

// Each constructor sets its own kind, which selects the body run by invoke.
class ReportLambda : Lambda<Any?>, kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The Context constructor sets 3, but invoke sends every kind other than 0 and 1 to the cursor
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds a velocity tracker for kind 0, the pager state for kind 1, and the cursor for kind 3.
     */
    @JvmField
    val source: Any?

    @JvmField
    val flag: Boolean

    /**
     * Holds the channel for kind 0, the coroutine scope for kind 1, and the Context for kind 3.
     */
    @JvmField
    val target: Any?

    constructor(context: Context, cursor: jx.b_2, flag: Boolean) : super(1) {
        kind = 3
        source = cursor
        this.flag = flag
        target = context
    }

    constructor(source: Any?, channel: kotlinx.coroutines.channels.Channel<*>, flag: Boolean) : super(1) {
        kind = 0
        this.source = source
        target = channel
        this.flag = flag
    }

    constructor(flag: Boolean, state: androidx.compose.foundation.pager.PagerState, scope: kotlinx.coroutines.CoroutineScope) : super(1) {
        kind = 1
        this.flag = flag
        source = state
        target = scope
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val event = o as androidx.compose.ui.input.pointer.PointerInputChange
                (source as androidx.compose.ui.input.pointer.util.VelocityTracker).addPointerInputChange(event)
                // Every change reaches the tracker, including a release, but only non-release
                // changes are consumed and sent as deltas.
                if (!event.changedToUpIgnoreConsumed()) {
                    val value = event.positionChange()
                    // Consumed before sending, so later pointer handlers see this movement as
                    // already used.
                    event.consume()
                    (target as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(
                        DeltaEvent(if (flag) h1.c_2.h(-1.0f, value) else value)
                    )
                }
            }
            1 -> {
                val receiver = o as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                val state = source as androidx.compose.foundation.pager.PagerState
                val scope = target as kotlinx.coroutines.CoroutineScope
                // The receiver is cast to SemanticsConfiguration so that set can be called on it
                // directly.
                val config = receiver as androidx.compose.ui.semantics.SemanticsConfiguration
                // flag picks which pair of SemanticsActions keys is registered; each key gets its own h0.n_2
                // index from 0 to 3.
                if (flag) {
                    config.set(androidx.compose.ui.semantics.SemanticsActions.PageUp, androidx.compose.ui.semantics.AccessibilityAction(null, h0.n_2(state, scope, 0)))
                    config.set(androidx.compose.ui.semantics.SemanticsActions.PageDown, androidx.compose.ui.semantics.AccessibilityAction(null, h0.n_2(state, scope, 1)))
                } else {
                    config.set(androidx.compose.ui.semantics.SemanticsActions.PageLeft, androidx.compose.ui.semantics.AccessibilityAction(null, h0.n_2(state, scope, 2)))
                    config.set(androidx.compose.ui.semantics.SemanticsActions.PageRight, androidx.compose.ui.semantics.AccessibilityAction(null, h0.n_2(state, scope, 3)))
                }
            }
            else -> {
                val report = o as q10.b_2
                val cursor = source as Cursor
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
                // and nothing in this branch catches that before the attachments query.
                report.d = cursor.getInt(
                    cursor.getColumnIndexOrThrow("termination_state")
                )
                report.e = (source as Cursor).getString(
                    (source as Cursor).getColumnIndexOrThrow("temporary_server_token")
                )
                val string = (source as Cursor).getString(
                    (source as Cursor).getColumnIndexOrThrow("state")
                )
                // A null state column leaves g null, and that null is then passed to hy.i_2.f when
                // flag is set.
                report.g = string?.let { Uri.parse(it) }
                if (flag) {
                    report.f = hy.i_2.f(
                        report.g,
                        target as Context
                    )
                }
                // The report's b value, turned into a string, is the only selection argument,
                // matching report_id exactly.
                val str = report.b.toString()
                val db = gx.a_2.a().c()
                val arrayList = ArrayList<hy.d_2>()
                // Declared outside try so that finally can close it even when the query itself
                // throws.
                var attachmentsCursor: Cursor? = null

                try {
                    db.p()
                    // The two trailing nulls are passed as the query's last two arguments.
                    attachmentsCursor = db.K(
                        "attachments",
                        fx.d_2.a,
                        "report_id=?",
                        arrayOf(str),
                        null,
                        null
                    )
                    // An empty or null result skips the loop, so the report still receives an
                    // empty list.
                    if (attachmentsCursor != null && attachmentsCursor.moveToFirst()) {
                        do {
                            val attachment = hy.d_2()
                            // getColumnIndex returns -1 for a missing column instead of throwing,
                            // unlike the reads of the report columns above.
                            attachment.a = attachmentsCursor.getInt(attachmentsCursor.getColumnIndex("_id"))
                            attachment.b = attachmentsCursor.getString(attachmentsCursor.getColumnIndex("name"))
                            // An enum valueOf throws for a name matching no constant. That ends
                            // the loop, but the attachments already added are kept and still
                            // passed to the report.
                            attachment.f = hy.b_2.valueOf(
                                attachmentsCursor.getString(attachmentsCursor.getColumnIndex("attachment_state"))
                            )
                            attachment.h = attachmentsCursor.getString(attachmentsCursor.getColumnIndex("duration"))
                            attachment.d = attachmentsCursor.getString(attachmentsCursor.getColumnIndex("url"))
                            attachment.c = attachmentsCursor.getString(attachmentsCursor.getColumnIndex("local_path"))
                            // Worked case: 1 or -1 gives true here, while encrypted below turns -1
                            // into false, because it needs a value above zero.
                            attachment.g = attachmentsCursor.getInt(attachmentsCursor.getColumnIndex("video_encoded")) != 0
                            attachment.e = hy.c_2.valueOf(
                                attachmentsCursor.getString(attachmentsCursor.getColumnIndex("type"))
                            )
                            attachment.i = attachmentsCursor.getInt(attachmentsCursor.getColumnIndex("encrypted")) > 0
                            arrayList.add(attachment)
                        } while (attachmentsCursor.moveToNext())
                    }
                    // Reached only when every row was read without an exception, whereas db.w in
                    // finally runs on both paths.
                    db.P()
                } catch (e: Exception) {
                    com.instabug.library.util.InstabugSDKLogger.e(
                        "AttachmentsDbHelper",
                        "Error while retrieving attachments: ${e.message}"
                    )
                    xd.f_2.q(
                        0,
                        "Error while retrieving attachments: ${e.message}",
                        e
                    )
                } finally {
                    attachmentsCursor?.close()
                    db.w()
                    synchronized(db) {}
                }
                // Runs after finally on both paths, so the report may receive a list that an
                // exception cut short.
                report.c.p(arrayList)
            }
        }
        return Unit
    }
}
