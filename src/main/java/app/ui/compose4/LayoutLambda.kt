/*
 * Holds a list of items and reads it according to caseIndex when invoked with one argument. Cases
 * 0 to 3 and 5 to 7 treat the argument as a Compose placement scope and place the listed children.
 * Case 4 passes the argument to each item as a function, and case 9 writes one track point per
 * record to an XmlSerializer. Cases 10 and 11 index into the list or search it. Every other case
 * turns the route step at an index into a waypoint at its maneuver location.
 */
package app.ui.compose4

import com.mapbox.api.directions.v5.models.DirectionsWaypoint
import com.mapbox.api.directions.v5.models.LegStep
import app.context.NoOpXmlWriter
import app.callbacks3.DispatchLambda
import app.tracking.entity.RecordEntity
import app.ui.writeTag
import java.util.Locale
import org.xmlpull.v1.XmlSerializer

class LayoutLambda(
    private val caseIndex: Int,
    private val items: List<Any?>,
) : Function1<Any?, Any?> {
    /**
     * Cases 0 and 3 use place, which keeps the child at the left edge. Case 1 and the fallback use
     * placeRelative, so in right-to-left layouts the child lands at the mirrored start edge
     * instead.
     */
    fun layoutChildren(layout: androidx.compose.ui.layout.Placeable.PlacementScope) {
        when (caseIndex) {
            // Each item must be a androidx.compose.ui.layout.Placeable; a different type fails the cast.
            1 -> for (item in items as List<androidx.compose.ui.layout.Placeable>) {
                with(layout) { item.placeRelative(0, 0, 0.0f) }
            }
            // Each item must be a Pair whose first is placed at the second, an IntOffset.
            2 -> items?.forEach { item ->
                val pair = item as Pair<androidx.compose.ui.layout.Placeable, androidx.compose.ui.unit.IntOffset>
                with(layout) { pair.first.place(pair.second, 0.0f) }
            }
            0, 3 -> for (item in items as List<androidx.compose.ui.layout.Placeable>) {
                with(layout) { item.place(0, 0, 0.0f) }
            }
            5 -> for (item in items as List<androidx.compose.ui.layout.Placeable>) {
                androidx.compose.ui.layout.Placeable.PlacementScope.e(layout, item, 0, 0)
            }
            else -> {
                // Walks indices 0 to lastIdx. An empty list gives lastIdx -1 and places nothing.
                val lastIdx = items.lastIndex
                if (lastIdx >= 0) {
                    var i = 0
                    while (true) {
                        with(layout) { (items[i] as androidx.compose.ui.layout.Placeable).placeRelative(0, 0, 0.0f) }
                        if (i == lastIdx) break
                        i++
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0, 1, 2, 3, 5, 6, 7 -> {
                layoutChildren(p1 as androidx.compose.ui.layout.Placeable.PlacementScope)
            }
            4 -> {
                // Calls each item in list order with the same argument, and each item must be a
                // Function1.
                for (item in items) {
                    (item as Function1<Any?, Any?>).invoke(p1)
                }
                Unit
            }
            9 -> {
                val serializer = p1 as XmlSerializer
                val entities = items
                // Writes one trkpt element per record in list order, and DispatchLambda case 9
                // produces each element's content.
                for (entity in entities as List<RecordEntity>) {
                    serializer.writeTag(
                        "trkpt",
                        DispatchLambda(
                            9,
                            entity,
                            NoOpXmlWriter.SECOND_INSTANCE,
                        ),
                    )
                }
                Unit
            }
            10 -> {
                // An index outside the list throws IndexOutOfBoundsException; otherwise the
                // element is read and null is returned.
                items[(p1 as Number).toInt()]
                null
            }
            11 -> {
                // Lowercases with Locale.ROOT so the match does not depend on the device language:
                // "Trk" becomes "trk", and the result is whether the list holds that string.
                val key = (p1 as String).lowercase(Locale.ROOT)
                items.contains(key as Any)
            }
            else -> {
                // An index past the list, a null step or a step without a maneuver location all
                // yield null rather than throwing.
                val step = items.getOrNull((p1 as Number).toInt()) as LegStep?
                val point = step?.maneuver()?.location()
                if (point != null) {
                    // rawLocation takes longitude before latitude, so a point at latitude 48.1 and
                    // longitude 11.5 becomes [11.5, 48.1].
                    DirectionsWaypoint.builder()
                        .name("")
                        .rawLocation(
                            doubleArrayOf(
                                point.longitude(),
                                point.latitude(),
                            ),
                        )
                        .build()
                } else {
                    null
                }
            }
        }
    }
}
