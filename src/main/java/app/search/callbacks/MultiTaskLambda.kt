/*
 * Packs many unrelated callbacks into one class: the constructor's kind picks a branch, and target
 * is the object that branch casts and works on. invoke switches on kind; kinds 0, 1, 19 and 25 go
 * through runAction, and kinds 11, 12 and 14 go through createSchema, which each switch on kind
 * again to pick their action. Every other kind from 0 to 28 computes and returns its value inline,
 * while a kind outside that range falls through to the end of invoke and handles target as a
 * SerialDescriptorImpl. A target of the wrong type for its kind fails with ClassCastException at
 * the cast.
 */
package app.search.callbacks

import analytics.AppUtils
import android.app.ApplicationExitInfo
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.logging.SdkUtils
import com.torrodex.outdoor.search.ui.SearchViewModel
import com.instabug.survey.R
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.navigation.route.internal.RouterWrapper
import com.mapbox.navigator.SubgraphEdge
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import n40.g0_2
import app.flow3.y4_2
import app.flow3.z4_2

/**
 * kind is a val, so an instance runs the same branch on every call; target is untyped, and each
 * branch casts it to the type it expects.
 */
class MultiTaskLambda(val kind: Int, val target: Any?) : (() -> Any?) {

    /**
     * Runs SQL through target's b member. Kind 11 creates the non_fatal pair of tables and kind 12
     * the custom trace tables, while any other kind (invoke sends 14 here) drops and recreates the
     * non_fatal pair. With CREATE TABLE IF NOT EXISTS, kinds 11 and 12 leave tables that already
     * exist, and their rows, untouched.
     */
    fun createSchema() {
        when(kind) {
            11 -> {
                val task = target as wv.a_2
                task.b.execSQL(
                    "CREATE TABLE IF NOT EXISTS non_fatal ( " +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "exception_type TEXT," +
                            "declaring_class TEXT," +
                            "file_name TEXT," +
                            "method_name TEXT," +
                            "message TEXT," +
                            "stackTrace TEXT," +
                            "line_number INTEGER," +
                            "priority INTEGER DEFAULT 0)"
                )
                // This table is created after non_fatal, which its foreign key references; the key
                // declares ON DELETE CASCADE, so with SQLite foreign keys enabled, deleting a
                // non_fatal row also deletes its occurrences.
                task.b.execSQL(
                    "CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( " +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "reported_at INTEGER," +
                            "state_file TEXT," +
                            "non_fatal_id INTEGER, " +
                            "CONSTRAINT non_fatal_id," +
                            " " +
                            "FOREIGN KEY (non_fatal_id) REFERENCES non_fatal(id) ON DELETE CASCADE )"
                )
            }
            12 -> {
                val task = target as wv.a_2
                // duration defaults to -1, so a trace row inserted without a duration holds -1
                // rather than NULL.
                task.b.execSQL(
                    "CREATE TABLE IF NOT EXISTS diagnostics_custom_traces " +
                            "( " +
                            "trace_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "name TEXT," +
                            "start_time INTEGER," +
                            "started_on_bg INTEGER," +
                            "ended_on_bg INTEGER," +
                            "duration INTEGER default -1 )"
                )

                // Attributes point to a trace through trace_id, and the cascading key lets
                // deleting a trace also remove its attribute rows when foreign keys are enforced.
                task.b.execSQL(
                    "CREATE TABLE IF NOT EXISTS custom_traces_attributes " +
                            "( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "trace_id INTEGER," +
                            "attribute_key TEXT," +
                            "attribute_value TEXT," +
                            "CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES diagnostics_custom_traces(trace_id) ON DELETE CASCADE" +
                            " )"
                )
            }
            else -> {
                ex.d_2.h("non_fatal_state")
                val task = target as wv.a_2
                // Both drops discard every stored row; IF EXISTS keeps them from failing when a
                // table is missing, and the tables are then recreated with the same definitions as
                // kind 11.
                task.b.execSQL("DROP TABLE IF EXISTS non_fatal")
                task.b.execSQL("DROP TABLE IF EXISTS non_fatal_occurrence")
                task.b.execSQL(
                    "CREATE TABLE IF NOT EXISTS non_fatal ( " +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "exception_type TEXT," +
                            "declaring_class TEXT," +
                            "file_name TEXT," +
                            "method_name TEXT," +
                            "message TEXT," +
                            "stackTrace TEXT," +
                            "line_number INTEGER," +
                            "priority INTEGER DEFAULT 0)"
                )
                task.b.execSQL(
                    "CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( " +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "reported_at INTEGER," +
                            "state_file TEXT," +
                            "non_fatal_id INTEGER, " +
                            "CONSTRAINT non_fatal_id," +
                            " " +
                            "FOREIGN KEY (non_fatal_id) REFERENCES non_fatal(id) ON DELETE CASCADE )"
                )
            }
        }
    }

    /**
     * Branches that act and return nothing; invoke sends kinds 0, 1, 19 and 25 here. Kind 0 starts
     * a refresh, kind 1 calls target's e function, kind 19 resumes a continuation, and every other
     * kind, including 25, takes the last branch that reports a skipped update.
     */
    fun runAction() {
        when(kind) {
            0 -> {
                val model = target as SearchViewModel
                // launch returns at once; the refresh runs later in viewModelScope and is
                // cancelled along with that scope.
                model.viewModelScope.launch(block = SearchRefreshJob(model))
            }
            1 -> {
                (target as fk.b_2).e.invoke()
            }
            19 -> {
                // Resuming with Result.success(Unit) lets the coroutine suspended on this
                // continuation go on with a Unit result.
                @Suppress("UNCHECKED_CAST")
                (target as Continuation<Any?>).resumeWith(Result.success(Unit))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = target as w40.a_2<Expected<m50.o_2, Any>>
                // The consumer gets an error Expected carrying the skip message instead of a
                // value, and the same message is then handed to yl.a_2.X together with the tag
                // "MapboxRouteLineApi".
                val expected: Expected<m50.o_2, Any> = ExpectedFactory.createError(
                    m50.o_2("Skipping #updateWithRouteProgress because a newer one is available."),
                )
                consumer.accept(expected)
                yl.a_2.X(
                    "Skipping #updateWithRouteProgress because a newer one is available.",
                    "MapboxRouteLineApi",
                )
            }
        }
    }

    /**
     * Branches that only act return Unit; the others return their own computed value, and those
     * values have unrelated types, hence Any?.
     */
    override fun invoke(): Any? {
        when(kind) {
            0 -> {
                runAction()
                return Unit
            }
            1 -> {
                runAction()
                return Unit
            }
            2 -> {
                val source = target as uk.a_2
                return i.a_2(
                    2,
                    source,
                )
            }
            3 -> {
                // True for every value of target's b.g except z4_2.Hidden.
                return (target as y4_2).b.g.value != z4_2.Hidden
            }
            4 -> {
                // Parses a thread header line: group 1 is the quoted name, group 2 the prio
                // digits, group 3 the tid digits and group 4 a word of letters. Each optional part
                // sits in (?: )*, so a missing field leaves its group null. Example: "main" prio=5
                // tid=1 Runnable yields main, 5, 1 and Runnable.
                val matcher = Pattern.compile(
                    "^\"(.*)\"(?: daemon)*" +
                            "(?: prio=(\\d+))*" +
                            "(?: tid=(\\d+))*" +
                            "(?: ([a-zA-Z]+))*(?: .*)*",
                ).matcher((target as ir.y_2).a)
                // The matcher is returned after find(), so its groups are already filled; if
                // find() returned false, calling group on it throws IllegalStateException.
                matcher.find()
                return matcher
            }
            5 -> {
                return zz.a_2(kr.b_2.h)
            }
            6 -> {
                // The caller receives the raw stream and has to close it; the platform returns
                // null when it kept no trace for this exit.
                return (target as ApplicationExitInfo).getTraceInputStream()
            }
            7 -> {
                // b is called first, and its result is the argument to c, whose result is
                // returned.
                return (target as xs.h_2).c.invoke((target as xs.h_2).b.invoke())
            }
            8 -> {
                // The name passed to function a is "CaptorExecutor" followed by the result of b(),
                // and a's result is returned.
                return (target as lt.e_2).a.invoke(
                    "CaptorExecutor" + (target as lt.e_2).b(),
                )
            }
            9 -> {
                // Each call creates a new Handler bound to the target Looper, so work posted to it
                // runs on that Looper's thread.
                return Handler((target as Looper))
            }
            10 -> {
                // Resets the two values held in c and d: the AtomicLong to 0 and the AtomicBoolean
                // to false; either cast fails if the value holds another type.
                val flags = target as wt.f_2
                (flags.c.value as AtomicLong).set(0L)
                (flags.d.value as AtomicBoolean).set(false)
                return Unit
            }
            11 -> {
                createSchema()
                return Unit
            }
            12 -> {
                createSchema()
                return Unit
            }
            13 -> {
                return kx.c_2((target as kx.c_2).b, 5)
            }
            14 -> {
                createSchema()
                return Unit
            }
            15 -> {
                return (target as d00.p_2).o()
            }
            16 -> {
                val provider = target as x00.a_2
                // The string is looked up on every call, from the resources of whatever
                // provider.t.b() returns at that moment.
                val string = provider.t.b().resources.getString(R.string.ib_action_select)
                return t3.h_2(16, string)
            }
            17 -> {
                // When c says waypoints are per route, d's waypoints are used and a's are the
                // fallback if d returns null; otherwise a's are used. Because of the == true test,
                // a null from waypointsPerRoute() counts as false.
                return if (
                    (target as t20.h_2).c.waypointsPerRoute() == true
                ) {
                    (target as t20.h_2).d.waypoints() ?: (target as t20.h_2).a.waypoints()
                } else {
                    (target as t20.h_2).a.waypoints()
                }
            }
            18 -> {
                // Tests the location's variant flags one after another and converts the first that
                // matches into an e30 value; a location that matches none of them throws
                // IllegalArgumentException.
                val dranoVo = target as x20.b_2
                val location = dranoVo.f.location
                if (location.isMatchedGantryLocation) {
                    val list = ex.a_2.R(location.matchedGantryLocation.positions)
                    return e30.a_2(
                        list,
                        location.matchedGantryLocation.shape,
                    )
                } else if (location.isMatchedPointLocation) {
                    val matchedPoint = ex.a_2.Q(location.matchedPointLocation.position)
                    val point = matchedPoint.b
                    return e30.d_2(matchedPoint, point)
                } else if (location.isMatchedPolygonLocation) {
                    val entries = ex.a_2.R(location.matchedPolygonLocation.entries)
                    val exits = ex.a_2.R(location.matchedPolygonLocation.exits)
                    return e30.e_2(
                        entries,
                        exits,
                        location.matchedPolygonLocation.shape,
                    )
                } else if (location.isMatchedPolylineLocation) {
                    val path = location.matchedPolylineLocation.path
                    // The polyline and OpenLR line branches build their path the same way, from
                    // the edges, the begin and end percentages and the length.
                    val polylinePath = w20.c_2(
                        path.edges,
                        path.percentAlongBegin,
                        path.percentAlongEnd,
                        path.length,
                    )

                    return e30.f_2(
                        polylinePath,
                        location.matchedPolylineLocation.shape,
                    )
                } else if (location.isOpenLRLineLocation) {
                    val path = location.openLRLineLocation.path
                    val linePath = w20.c_2(
                        path.edges,
                        path.percentAlongBegin,
                        path.percentAlongEnd,
                        path.length,
                    )

                    return e30.b_2(
                        linePath,
                        location.openLRLineLocation.shape,
                    )
                } else if (location.isOpenLRPointAlongLineLocation) {
                    val pointAlongLineLocation = location.openLRPointAlongLineLocation
                    // The point's position along the graph is built from one edge id and a
                    // percentage along that edge.
                    val graphPosition = w20.d_2(
                        pointAlongLineLocation.position.edgeId,
                        pointAlongLineLocation.position.percentAlong,
                    )

                    // Side of road and orientation go through the generated enum ordinal tables.
                    return e30.c_2(
                        graphPosition,
                        location.openLRPointAlongLineLocation.coordinate,
                        when (w20.e_2.`$SwitchMap$com$mapbox$navigator$match$openlr$SideOfRoad`[location.openLRPointAlongLineLocation.sideOfRoad.ordinal]) {
                            // Table value n becomes 4 - n, so 1 gives 3 and 4 gives 0; any value
                            // outside 1 to 4 throws NoWhenBranchMatchedException.
                            1 -> 3
                            2 -> 2
                            3 -> 1
                            4 -> 0
                            else -> throw NoWhenBranchMatchedException()
                        },
                        when (w20.e_2.`$SwitchMap$com$mapbox$navigator$match$openlr$Orientation`[location.openLRPointAlongLineLocation.orientation.ordinal]) {
                            // This mapping is (n + 2) mod 4, so 1 gives 3 and 2 gives 0, which
                            // differs from the side-of-road mapping above.
                            1 -> 3
                            2 -> 0
                            3 -> 1
                            4 -> 2
                            else -> throw NoWhenBranchMatchedException()
                        },
                    )
                } else if (location.isRouteAlertLocation) {
                    return e30.h_2(
                        6,
                        location.routeAlertLocation.shape,
                    )
                } else if (location.isMatchedSubgraphLocation) {
                    val enters = ex.a_2.R(location.matchedSubgraphLocation.enters)
                    val exits = ex.a_2.R(location.matchedSubgraphLocation.exits)
                    val edges = location.matchedSubgraphLocation.edges
                    // The LinkedHashMap keeps the source map's iteration order; each value is cast
                    // to SubgraphEdge, so any other type throws ClassCastException, and its fields
                    // are copied into e30.i_2.
                    val linkedHashMap = LinkedHashMap<Any?, e30.i_2>()
                    for ((key, subgraphEdge) in edges.entries) {
                        val subgraphEdgeValue = subgraphEdge as SubgraphEdge
                        linkedHashMap[key] = e30.i_2(
                            subgraphEdgeValue.id,
                            subgraphEdgeValue.innerEdgeIds,
                            subgraphEdgeValue.outerEdgeIds,
                            subgraphEdgeValue.shape,
                            subgraphEdgeValue.length,
                        )
                    }

                    return e30.j_2(
                        enters,
                        exits,
                        linkedHashMap,
                        location.matchedSubgraphLocation.shape,
                    )
                } else {
                    throw IllegalArgumentException("Unsupported object location type.")
                }
            }
            19 -> {
                runAction()
                return Unit
            }
            20 -> {
                return t20.j_2.c((target as s30.f_2).a)
            }
            21 -> {
                return (target as c40.c_2).b.value
            }
            22 -> {
                // Kind 22 passes the kind == 22 test, so this branch always takes target as
                // h40.h_2 and returns b.a().
                return if (kind == 22) {
                    (target as h40.h_2).b.a()
                } else {
                    (target as RouterWrapper).threadController.a()
                }
            }
            23 -> {
                return (target as g0_2).b.invoke((target as g0_2).c.value)
            }
            24 -> {
                // Kind 24 fails the kind == 22 test, so this branch always takes target as a
                // RouterWrapper and returns a() from its threadController.
                return if (kind == 22) {
                    (target as h40.h_2).b.a()
                } else {
                    (target as RouterWrapper).threadController.a()
                }
            }
            25 -> {
                runAction()
                return Unit
            }
            26 -> {
                // Kind 26 passes its test and treats target as an array; kind 27 below fails the
                // same test and treats target as an Iterable.
                return if (kind == 26) {
                    (target as Array<*>).iterator()
                } else {
                    (target as Iterable<*>).iterator()
                }
            }
            27 -> {
                return if (kind == 26) {
                    (target as Array<*>).iterator()
                } else {
                    (target as Iterable<*>).iterator()
                }
            }
            28 -> {
                // An open polymorphic descriptor with no type parameters is built on every call;
                // it is then paired with the serializer's baseClass in y80.b_2.
                val serializer = target as kotlinx.serialization.PolymorphicSerializer<*>
                val descriptor = SdkUtils.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    kotlinx.serialization.descriptors.PolymorphicKind.OPEN,
                    arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(),
                    zf.c_2(
                        28,
                        serializer,
                    ),
                )
                return y80.b_2(
                    descriptor,
                    serializer.baseClass,
                )
            }
        }

        // Every kind not returned from above ends here, and its target must be a SerialDescriptorImpl.
        val descriptor = target as kotlinx.serialization.descriptors.SerialDescriptorImpl
        return AppUtils.computeTypeHash(descriptor, descriptor.typeParametersDescriptors)
    }
}
