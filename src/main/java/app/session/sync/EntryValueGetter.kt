/*
 * Maps a SessionItem to its id, returned as a nullable Any.
 */
package app.session.sync

import app.session.SessionItem

internal object EntryValueGetter : (SessionItem) -> Any? {
    override fun invoke(entry: SessionItem): Any? = entry.id
}
