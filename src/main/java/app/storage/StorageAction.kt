/*
 * Packs several storage and callback actions behind one function type, chosen by kind: 0 deletes
 * rows, 1 records a history entry for a path and writes the whole map, 2 sets a line-gradient
 * property on a map style, and 3 or any other kind passes an undelivered element to a handler. The
 * three generic fields are cast differently per kind, so callers must order arguments the way that
 * kind's branch reads them.
 */
package app.storage

import android.database.sqlite.SQLiteDatabase
import channels.ChannelSymbols
import channels.ElementChannel
import com.mapbox.maps.Style
import common.AppUtils
import expressions.ExpressionProvider
import history.ReadMessage
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import lines.LineGradientLayer
import records.HistoryEntry
import app.formatting.WhereArgument
import survey.SurveyUtils
import waiters.ContextWaiter

class StorageAction(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reorders its arguments so the layer id lands in firstArg and the provider in secondArg,
     * where kind 2 reads them.
     */
    constructor(lineLayer: LineGradientLayer?, provider: ExpressionProvider?, layerId: String?) :
        this(layerId, provider, lineLayer, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val db = o as SQLiteDatabase
                // Returns the number of deleted rows; firstArg is the table, secondArg the where
                // clause and thirdArg its arguments.
                return db.delete(
                    firstArg as String?,
                    secondArg as String?,
                    WhereArgument.toArray(thirdArg as List<*>?)
                )
            }
            1 -> {
                val path = o as String
                val files = firstArg as MutableMap<File, HistoryEntry?>
                // The map from firstArg is changed in place, so the caller's map also holds the
                // new entry, replacing any earlier entry for the same file.
                files[File(path)] = secondArg as HistoryEntry?
                val store = thirdArg as ReadMessage
                store.write(files)
                val iterator = files.entries.iterator()
                if (!iterator.hasNext()) {
                    return Unit
                }
                iterator.next()
                return Unit
            }
            2 -> {
                val style = o as Style
                val provider = secondArg as ExpressionProvider?
                val layerId = firstArg as String?
                if (provider != null) {
                    val expression = provider.toExpression()
                    // Throws if layerId is null while a provider is given; with no provider the
                    // style is left unchanged.
                    style.setStyleLayerProperty(layerId!!, "line-gradient", expression)
                }
                return Unit
            }
            3 -> {
                onUndelivered(o as Throwable?)
                return Unit
            }
            else -> {
                onUndelivered(o as Throwable?)
                return Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onUndelivered(cause: Throwable?) {
        when (kind) {
            3 -> {
                // When firstArg is the channel sentinel, no handler runs.
                if (firstArg !== ChannelSymbols.SENTINEL) {
                    val handler = (secondArg as ElementChannel).onUndeliveredElement
                    val context = (thirdArg as ContextWaiter).context
                    val undelivered = AppUtils.handleUndeliveredElement(handler, firstArg, null)
                    if (undelivered != null) {
                        SurveyUtils.executeAction(context, undelivered)
                    }
                }
            }
            else -> {
                // For other kinds firstArg is the handler, secondArg the element and thirdArg the
                // CoroutineContext, whereas kind 3 takes the handler from the channel.
                val action = firstArg as (Any?) -> Any?
                val context = thirdArg as CoroutineContext
                val undelivered = AppUtils.handleUndeliveredElement(action, secondArg, null)
                if (undelivered != null) {
                    SurveyUtils.executeAction(context, undelivered)
                }
            }
        }
    }
}
