package eventitem

import com.torrodex.membersdk.common.DiagnosticEntry
import com.torrodex.membersdk.common.TrackedEvent
import eventlist.LastEventType

/**
 * One row of the last events viewer: a tracked [event] (analytics list) or a diagnostic [entry]
 * (diagnostics list), as [type] says.
 */
class LastEventItem(val event: TrackedEvent?, val entry: DiagnosticEntry?, val type: LastEventType) {
    /** The row's first line: the event's name or the entry's title. */
    val title: String
        get() = when (type) {
            LastEventType.ANALYTICS -> event!!.name
            LastEventType.DIAGNOSTIC -> entry!!.title
        }

    /** The row's second line: the event's properties (key=value, one a line) or the entry's detail. */
    val detail: String
        get() = when (type) {
            LastEventType.ANALYTICS -> event!!.properties.entries.joinToString("\n") { "${it.key}=${it.value}" }
            LastEventType.DIAGNOSTIC -> entry!!.detail
        }
}
