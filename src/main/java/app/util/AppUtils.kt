package app.util

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.context.TagTextWriter
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlSerializer

/**
 * Shared helpers of the app's coroutine, Room and XML code, called from Kotlin and Java alike
 * (hence the static members).
 */
object AppUtils {

    /**
     * Starts [block] in [scope]. The [mask] marks the arguments left at their defaults: bit 1 the
     * [context] (none added), bit 2 the [start] mode (CoroutineStart.DEFAULT); otherwise [start] is
     * a CoroutineStart ordinal.
     */
    @JvmStatic
    fun launchCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job {
        val launchContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val launchStart = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        return scope.launch(launchContext, launchStart, block)
    }

    /** Starts [block] in [scope] with the scope's own context and an immediate start. */
    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)

    /** Cancels every job running under [context], leaving its own job active. */
    @JvmStatic
    fun cancelChildren(context: CoroutineContext) {
        context.cancelChildren()
    }

    /** Runs [block] on [context] and returns its result. */
    @JvmStatic
    suspend fun <T> withDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /** Runs [block] on [context] and returns its result (same as [withDispatcher]). */
    @JvmStatic
    suspend fun <T> withContextDispatch(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /** Runs [block] to its end, blocking the calling thread. */
    @JvmStatic
    fun <T> runBlockingDefault(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    /** Sends every value of [flow] to [collector]. */
    @JvmStatic
    suspend fun <T> emitToCollector(flow: Flow<T>, collector: FlowCollector<T>) {
        collector.emitAll(flow)
    }

    /** Runs the Room query [callable] off the main thread; [signal] cancels it with the caller. */
    @JvmStatic
    suspend fun <R> executeWithCancellation(
        database: RoomDatabase,
        signal: CancellationSignal,
        callable: Callable<R>,
    ): R = CoroutinesRoom.execute(database, false, signal, callable)

    /** Runs [block] inside one transaction of [database]. */
    @JvmStatic
    suspend fun <R> runInTransaction(database: RoomDatabase, block: suspend () -> R): R =
        database.withTransaction(block)

    /** The result of the query [callable], read again each time one of [tableNames] changes. */
    @JvmStatic
    fun <R> createTableFlow(database: RoomDatabase, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(database, false, tableNames, callable)

    /** Writes the element `<name>…</name>`, its text given by [writer]. */
    @JvmStatic
    fun writeTag(serializer: XmlSerializer, name: String, writer: TagTextWriter) {
        serializer.startTag(null, name)
        writer.writeTo(serializer)
        serializer.endTag(null, name)
    }

    /** Whether [first] and [second] are equal, two nulls counting as equal. */
    @JvmStatic
    fun equalsNullable(first: Any?, second: Any?): Boolean = first == second

    /** Throws when the parameter [name] was given a null [value]. */
    @JvmStatic
    fun requireNonNullParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /** Throws when [value] is null. */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
