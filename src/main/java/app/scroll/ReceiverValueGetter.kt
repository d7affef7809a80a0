/*
 * A property reference whose get reads the current value of its receiver, which must be a Compose
 * State.
 */
package app.scroll

import kotlin.jvm.internal.PropertyReference0Impl

import androidx.compose.runtime.State

class ReceiverValueGetter(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (receiver as State<*>).value
    }
}
