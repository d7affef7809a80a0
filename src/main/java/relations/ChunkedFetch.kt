package relations

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray

/**
 * Splits a relation key map that is too large for one statement (SQLite allows 999 bound
 * parameters) into chunks and runs [fetch] on each chunk, copying the loaded values back.
 */
object ChunkedFetch {

    @JvmStatic
    fun <K : Any, V> forEachMapChunk(map: ArrayMap<K, V>, fetch: (ArrayMap<K, V>) -> Unit) {
        recursiveFetchArrayMap(map, false, fetch)
    }

    @JvmStatic
    fun <V> forEachLongMapChunk(map: LongSparseArray<V>, fetch: (LongSparseArray<V>) -> Unit) {
        recursiveFetchLongSparseArray(map, true, fetch)
    }
}
