/*
 * Draws route lines on a Mapbox map and fades out the part of the primary route behind the user,
 * as a map component run by its lifecycle hooks. The constructor builds one configuration from
 * width tables and optional colours, and the same configuration creates both the line state and
 * the renderer. onStart applies the location, then either draws or clears the routes, then applies
 * progress. Drawing and clearing run as coroutines launched from job holders inside the state.
 * updateLocation produces an update value, and only that value reaches the renderer, and only
 * while the map style is loaded.
 */
package app.ui.screens

import app.compose.content.LorreRenLambda

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal

import geo.toPoint

import androidx.compose.ui.graphics.Color

import route.waypoints.d0_2
import route.waypoints.i0_2
import route.waypoints.j0_2
import route.waypoints.k0_2
import route.waypoints.l0_2
import route.waypoints.m0_2
import route.waypoints.q_2
import route.waypoints.v_2
import route.waypoints.z_2

import location.UserLocation

import m50.a0_2
import m50.e_2
import m50.f_2
import m50.n_2
import m50.t_2
import m50.u_2
import m50.y_2

import app.map.camera.MapComponent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.toArgb

/**
 * The constructor arguments routes, location and offsetData are only stored here and are applied
 * in onStart. A colour left null keeps whatever value the line builder already has.
 */
class VanishingPointPresenter(
    private val mapView: MapView,
    routes: kotlinx.collections.immutable.ImmutableList<t20.h_2>,
    private val location: UserLocation?,
    private val offsetData: v20.b_2?,
    vanishingPointColorHex: Color?,
    casingColorHex: Color?,
    flatRouteCasingColorHex: Color?,
    flatRouteColorHex: Color?,
) : MapComponent {
    /**
     * Kept as a plain List so that onStart can test it for emptiness and pass it straight to
     * setRoutes.
     */
    private val routes: List<t20.h_2> = routes

    /**
     * Built from the shared configuration and read or changed by every method below: the last
     * point, timestamps, job holders and vanishing offset all live in it.
     */
    private val state: d0_2

    /**
     * Built from the same configuration as state, and used only in updateLocation to apply a
     * computed value to the current style.
     */
    private val factory: i0_2

    init {
        val sourceId = h50.a_2.x
        val layerId = h50.a_2.y
        val beforeId = h50.a_2.c
        val selectedIndex = emptyList<Nothing>()
        // Each table is a list of float pairs whose first values rise, given to g50.l_2.b. Two
        // shapes repeat: a six-pair list from 4.0 to 22.0 and a five-pair list from 10.0 to 22.0.
        // Each variable builds its own list, so editing one table leaves the others unchanged.
        val selectedOffset = g50.l_2.b(
            listOf(
                u_2(4.0f, 3.0f),
                u_2(10.0f, 4.0f),
                u_2(13.0f, 6.0f),
                u_2(16.0f, 10.0f),
                u_2(19.0f, 14.0f),
                u_2(22.0f, 18.0f)
            )
        )
        val selectedOffsetZoomed = g50.l_2.b(
            listOf(
                u_2(10.0f, 7.0f),
                u_2(14.0f, 10.5f),
                u_2(16.5f, 15.5f),
                u_2(19.0f, 24.0f),
                u_2(22.0f, 29.0f)
            )
        )
        val unselectedOffset = g50.l_2.b(
            listOf(
                u_2(4.0f, 3.0f),
                u_2(10.0f, 4.0f),
                u_2(13.0f, 6.0f),
                u_2(16.0f, 10.0f),
                u_2(19.0f, 14.0f),
                u_2(22.0f, 18.0f)
            )
        )
        val unselectedOffset2 = g50.l_2.b(
            listOf(
                u_2(4.0f, 3.0f),
                u_2(10.0f, 4.0f),
                u_2(13.0f, 6.0f),
                u_2(16.0f, 10.0f),
                u_2(19.0f, 14.0f),
                u_2(22.0f, 18.0f)
            )
        )
        val routeBaseDash = g50.l_2.b(
            listOf(
                u_2(10.0f, 7.0f),
                u_2(14.0f, 10.5f),
                u_2(16.5f, 15.5f),
                u_2(19.0f, 24.0f),
                u_2(22.0f, 29.0f)
            )
        )
        val routeActiveDash = g50.l_2.b(
            listOf(
                u_2(
                    4.0f,
                    3.0f
                ), u_2(10.0f, 4.0f), u_2(13.0f, 6.0f), u_2(16.0f, 10.0f), u_2(19.0f, 14.0f), u_2(
                    22.0f,
                    18.0f
                )
            )
        )
        // Each colour that is not null is turned into an ARGB int and written into one builder
        // field. The vanishing-point colour goes into both e and j. The call to a() then produces
        // the finished value.
        val routeBase = m50.j_2().apply {
            if (vanishingPointColorHex != null) {
                e = vanishingPointColorHex.run { a.toArgb() }
            }
            if (vanishingPointColorHex != null) {
                j = vanishingPointColorHex.run { a.toArgb() }
            }
            if (casingColorHex != null) {
                w = casingColorHex.run { a.toArgb() }
            }
            if (flatRouteCasingColorHex != null) {
                u = flatRouteCasingColorHex.run { a.toArgb() }
            }
            if (flatRouteColorHex != null) {
                v = flatRouteColorHex.run { a.toArgb() }
            }
        }.a()
        // The arguments are positional, so their order must match the t_2 constructor: line
        // values, the two ids, the tables and then beforeId.
        val definition = t_2(
            routeBase,
            sourceId,
            layerId,
            selectedIndex,
            selectedOffset,
            selectedOffsetZoomed,
            unselectedOffset,
            unselectedOffset2,
            routeBaseDash,
            routeActiveDash,
            beforeId,
            1.0,
            7.0
        )

        val context = mapView.context
        val builder = e_2(context)
        builder.b = "road-label"
        builder.d = true

        val highlightModel = builder.a

        val animationGifDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(highlightModel, sourceId)
        val startLineImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(highlightModel, layerId)

        val animationOptions = if (builder.d) {
            m0_2().apply {
                c = 3
            }
        } else null

        // All remaining builder fields are copied into the configuration without change.
        val evaluationStrategy = builder.c
        val animationName = builder.b
        val animationRenderFrequency = builder.e
        val renderFrequency = builder.f
        val animationThresholdDistance = builder.g
        val constantRenderFrequency = builder.h
        val animationRenderIcon = builder.i
        val iconSize = builder.j

        val factoryConfig = f_2(
            definition,
            evaluationStrategy,
            animationGifDrawable!!,
            startLineImage!!,
            animationName,
            animationOptions,
            animationRenderFrequency,
            false,
            false,
            false,
            renderFrequency,
            animationThresholdDistance,
            constantRenderFrequency,
            animationRenderIcon,
            iconSize,
            false,
            0.0
        )

        // state and factory receive the same f_2 instance, so they share one definition and one
        // set of resources.
        state = d0_2(factoryConfig)
        factory = i0_2(factoryConfig)
    }

    /**
     * Location is applied only when present. An empty route list clears the lines instead of
     * drawing. With null offsetData, updateProgress resets the vanishing offset to 0.0.
     */
    override fun onStart() {
        location?.let(::updateLocation)
        if (routes.isEmpty()) clearRoutes() else setRoutes(routes)
        updateProgress(offsetData)
    }

    /**
     * Nothing is paused or released on stop, and jobs already launched keep running.
     */
    override fun onStop() {}

    override fun onCreate() {}

    /**
     * Gives the two job holders of state to ao.b_2.R, the same helper that setRoutes calls on the
     * first holder before it draws.
     */
    override fun onDestroy() {
        ao.b_2.R(state.i.a)
        ao.b_2.R(state.k.a)
    }

    /**
     * A null z-index is returned, so the component gives no explicit draw order.
     */
    override fun zIndex(): Int? = null

    /**
     * Launches the q_2 job on Main in the first job holder's scope. Unlike setRoutes, it does not
     * first pass the holder's a to ao.b_2.R.
     */
    private fun clearRoutes() {
        val callback = RouteLineCallback(this, 1)
        val api = state
        api.i.b.launch(Dispatchers.Main, block = q_2(api, callback, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Public, so it can be called again after onStart. Each route is wrapped by m50.g_2, and the
     * job already held is passed to ao.b_2.R before the new draw job is launched on Main. Each
     * call site passes a different int to RouteLineCallback.
     */
    fun setRoutes(routes: List<t20.h_2>) {
        val callback = RouteLineCallback(this, 2)
        val api = state
        val routeData = routes.map { m50.g_2(it) }
        val jobControl = api.i
        ao.b_2.R(jobControl.a)
        val drawJob = v_2(api, routeData, emptyList(), 0, callback, null)
        jobControl.b.launch(Dispatchers.Main, block = drawJob as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Builds an Expected: an error describes why nothing was computed, and a value carries the new
     * line expressions.
     */
    private fun updateLocation(location: UserLocation) {
        val point: Point = location.toPoint()
        val api = state
        val nanoTime = System.nanoTime()
        val options = api.a
        val vanishingLine = options.f
        val expected: Expected<m50.o_2, y_2>
        // All three checks must pass. The vanishing line is absent or its c is not 3. No more than
        // 1.5E9 ns (1.5 s) have passed since api.f. At least options.l ns have passed since api.g.
        // For example, if api.f was set 2 s ago, then 2E9 > 1.5E9 and the update is refused.
        if ((vanishingLine?.c ?: 0) != 3 && !(nanoTime - api.f > 1.5E9) && nanoTime - api.g >= options.l) {
            // Points are compared with equals, so a repeated fix skips all further work.
            if (point == api.q) {
                expected = ExpectedFactory.createError(
                    m50.o_2("Provided point is equal to the last update, skipping recalculation.")
                )
            } else {
                // The point is stored before computing, so repeating it is skipped even if this
                // attempt yields no update.
                api.q = point
                val route: DirectionsRoute? = api.b?.d
                // Example: a route distance of 3000 gives 30.0 / 3000 = 0.01. Without a route,
                // 1e-11 is used instead.
                val minStep: Double? = if (route != null) 30.0 / route.distance() else null
                val offsetStep = minStep ?: 1e-11
                val primaryRoute = api.b
                val vanishing = options.f
                var update: a0_2? = null
                if (primaryRoute != null) {
                    // If no distances can be derived for the primary route, update stays null and
                    // the result becomes an error.
                    val distances = g50.l_2.o.invoke(primaryRoute)
                    if (distances != null) {
                        val softGradient = options.i
                        val resources = options.a
                        // The soft-gradient path rebuilds segments and produces traveled, casing
                        // and trail lines through l0_2 and k0_2, with casing and trail told apart
                        // by 1 and 0.
                        if (softGradient) {
                            val segments = api.r.u(api.m, api.d, m50.d_2(options))
                            if (vanishing != null) {
                                val restrictedData = api.e
                                val legIndex = api.m
                                val gradientFlag = options.j
                                val startIndex = vanishing.a
                                // The offset is computed only when vanishing.a is present, and it
                                // is converted to Int as the start index.
                                val offset = if (startIndex != null) {
                                    vanishing.a(point, distances, startIndex.toInt())
                                } else null
                                if (offset != null) {
                                    val offsetValue = offset.toDouble()
                                    vanishing.b = offsetValue
                                    val routeResources = resources.a
                                    val traveled = l0_2(offsetValue, routeResources, offsetStep, gradientFlag, segments)
                                    val casing = k0_2(offsetValue, segments, routeResources, legIndex, 1)
                                    val trail = k0_2(offsetValue, segments, routeResources, legIndex, 0)
                                    // Restricted sections are added only when state holds
                                    // restricted data.
                                    val restricted = if (restrictedData != null) {
                                        g50.l_2.j(restrictedData, offsetValue, legIndex, options)
                                    } else null
                                    update = a0_2(
                                        l50.u_2(traveled, 2), l50.u_2(casing, 2), l50.u_2(trail, 2), restricted,
                                        null, null
                                    )
                                }
                            }
                        } else if (vanishing != null) {
                            val startIndex = vanishing.a
                            val offset = if (startIndex != null) {
                                vanishing.a(point, distances, startIndex.toInt())
                            } else null
                            if (offset != null) {
                                val offsetValue = offset.toDouble()
                                vanishing.b = offsetValue
                                // The plain path wraps one literal [0.0, offset] into four line
                                // values, tagged 4 through 7, plus two j0_2 results tagged 1 and
                                // 0.
                                val expression = literal(listOf(0.0, offsetValue))
                                val traveledLine = g50.b_2(expression, 4)
                                val casingLine = g50.b_2(expression, 5)
                                val trailLine = g50.b_2(expression, 6)
                                val trailCasingLine = g50.b_2(expression, 7)
                                val routeResources = resources.a
                                val restricted = j0_2(offsetValue, routeResources, 1)
                                val violated = j0_2(offsetValue, routeResources, 0)
                                update = a0_2(
                                    traveledLine, casingLine, trailLine, trailCasingLine,
                                    l50.u_2(restricted, 2), l50.u_2(violated, 2)
                                )
                            }
                        }
                    }
                }
                // Stamped after any attempt that passed the point check, even one with no update,
                // so the options.l window restarts either way.
                api.g = System.nanoTime()
                if (update == null) {
                    expected = ExpectedFactory.createError(m50.o_2("No expression generated for update."))
                } else {
                    val clear = l50.g_2.g
                    // Falls back to offset 0.0 when there is no vanishing line.
                    val dataId = g50.l_2.h(api.b, vanishing?.b ?: 0.0)
                    // Fields are reordered here as b, c, a, which the n_2 constructor order
                    // requires. The primary entry passes 16, while the alternatives pass 112.
                    val primary = n_2(update.b, update.c, update.a, update.d, update.e, update.f, 16)
                    // Both alternative entries are filled with l50.g_2.g in every slot.
                    val alternatives = listOf(
                        n_2(
                            l50.u_2(clear, 0), l50.u_2(clear, 0), l50.u_2(clear, 0),
                            l50.u_2(clear, 0), null, null, 112
                        ),
                        n_2(
                            l50.u_2(clear, 0), l50.u_2(clear, 0), l50.u_2(clear, 0), l50.u_2(clear, 0),
                            null, null, 112
                        )
                    )
                    expected = ExpectedFactory.createValue(y_2(primary, alternatives, dataId))
                }
            }
        } else {
            expected = ExpectedFactory.createError(
                m50.o_2("Vanishing point state is disabled or the update doesn't fall within the configured interval window.")
            )
        }
        // onValue runs only for a value, so error results are dropped without effect, and nothing
        // is applied while the style is not loaded.
        val style = mapView.getMapboxMap().getStyle()
        if (style != null) {
            val view = factory
            expected.onValue(androidx.fragment.app.f_2(2, view, style))
        }
    }

    /**
     * Null data resets progress and rebuilds the line values from the stored segments. Non-null
     * data is queued as a job.
     */
    private fun updateProgress(data: v20.b_2?) {
        val api = state
        if (data == null) {
            val options = api.a
            val vanishing = options.f
            // Resetting the offset to 0.0 makes the whole route count as not yet travelled.
            if (vanishing != null) {
                vanishing.b = 0.0
            }
            val softGradient = options.i
            // Segments are rebuilt only in soft-gradient mode, and otherwise state's own segments
            // are used unchanged.
            val segments = if (softGradient) {
                api.r.u(api.m, api.d, m50.d_2(options))
            } else {
                api.d
            }
            val trail = z_2(api, segments)
            val casing = l50.y_2(api, 2)
            val traveled = if (softGradient) z_2(segments, api) else l50.y_2(api, 1)
            // Restricted lines exist only when state's restricted data is not empty.
            val restricted = if (api.e.isEmpty()) null else l50.y_2(api)
            val clear = l50.g_2.e
            val dataId = g50.l_2.h(api.b, 0.0)
            val primary = n_2(
                l50.u_2(casing, 0), l50.u_2(traveled, 0), l50.u_2(trail, 0),
                restricted?.let { l50.u_2(it, 0) }, null, null, 112
            )
            val alternatives = listOf(
                n_2(l50.u_2(clear, 0), l50.u_2(clear, 0), l50.u_2(clear, 0), l50.u_2(clear, 0), null, null, 112),
                n_2(l50.u_2(clear, 0), l50.u_2(clear, 0), l50.u_2(clear, 0), l50.u_2(clear, 0), null, null, 112)
            )
            // The resulting value is built but not rendered.
            ExpectedFactory.createValue<m50.o_2, y_2>(y_2(primary, alternatives, dataId))
        } else {
            // onResult carries the state, the callback and the data, and onCancel wraps the same
            // callback. g20.a_2 pairs them into one queue entry.
            val callback = RouteLineCallback(this, 0)
            val onResult = LorreRenLambda(api, callback, data, 16)
            val onCancel = sj.o_2(25, callback)
            val job = g20.a_2(onResult, onCancel)
            val queue = api.l
            val current = queue.c
            // The current entry's b is invoked before that entry is replaced, so queue.c only ever
            // holds the newest job.
            if (current != null) {
                current.b.invoke()
            }
            queue.c = job
            // Unlike setRoutes and clearRoutes, this launch passes no dispatcher, so the context
            // of queue.a decides where it runs.
            queue.a.launch(block = g20.b_2(queue, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
