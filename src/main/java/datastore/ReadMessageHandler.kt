package datastore

/** Handles each message taken from the store's actor queue. */
internal fun <T> DataStoreImpl<T>.handleMessage(): suspend (Message<T>) -> Unit = { msg ->
    when (msg) {
        is Read<T> -> {
            when (val currentState = state.value) {
                is Data<*> -> Unit
                is ReadException<*> -> {
                    // Only retry when the failure seen by the reader is still the current one.
                    if (currentState === msg.lastState) {
                        readAndInitOrPropagateFailure()
                    }
                }
                // An uninitialized store always reads. Cached Data skips the read, so extra Read
                // messages cost nothing.
                UnInitialized -> readAndInitOrPropagateFailure()
                is Final<*> -> throw IllegalStateException("Can't read in final state.")
                else -> Unit
            }
        }

        is Update<T> -> handleUpdate(msg)

        else -> Unit
    }
}
