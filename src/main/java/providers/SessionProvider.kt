/*
 * Each invoke builds a new SessionRecord; instance is one shared provider.
 */
package providers

import app.anr.SessionRecord

class SessionProvider: Function0<Any> {
    override fun invoke(): Any = SessionRecord()

    companion object {
        val instance: SessionProvider = SessionProvider()
    }
}
