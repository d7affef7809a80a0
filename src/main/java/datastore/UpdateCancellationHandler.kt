/*
 * Fails the acknowledgement of an Update message with the given error, or with a
 * CancellationException when none is given. Messages of any other type are ignored.
 */
package datastore

import java.util.concurrent.CancellationException

public object UpdateCancellationHandler : (Message<*>, Throwable?) -> Unit {

    override fun invoke(msg: Message<*>, e: Throwable?) {
        when (msg) {
            is Update<*> -> {
                val cause = e ?: CancellationException(
                    "DataStore scope was cancelled before updateData could complete",
                )

                msg.ack.completeExceptionally(cause)
            }
            else -> Unit
        }
    }
}
