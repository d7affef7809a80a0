package coroutinedb

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Runs a DAO query off the main thread; cancelling the calling coroutine cancels the query
 * through [signal].
 */
object QueryExecutor {

    @JvmStatic
    suspend fun <R> executeWithCancellation(database: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, false, signal, callable)
}
