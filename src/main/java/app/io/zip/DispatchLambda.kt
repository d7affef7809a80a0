/*
 * Implements a single one-argument function whose behaviour is picked by the integer kind, with
 * captured holding the object that behaviour works on. invoke casts its argument and captured to
 * the types each kind expects, so a mismatched pair fails with a ClassCastException. Kinds 18–19
 * go through reportSessionEvent and kinds 21–22 through configurePlayer, and those helpers switch
 * on kind again. Most branches return Unit for side effects, while kinds 0, 3, 4, 15, 16, 20, 23,
 * 24, 26 and the fallback return computed values.
 */
package app.io.zip

import android.location.Location
import android.media.MediaPlayer
import android.text.TextUtils

import auth.DisconnectedException

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import com.torrodex.outdoor.lorreren.ui.reviews.RouteReviewsViewModel
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteLeg
import com.mapbox.common.TelemetrySystemUtils
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.navigation.core.telemetry.events.FreeDriveEventType
import com.mapbox.navigation.core.telemetry.events.MetricsRouteProgress
import com.mapbox.navigation.core.telemetry.events.NavigationFreeDriveEvent
import com.mapbox.navigation.core.telemetry.events.NavigationRerouteEvent
import com.mapbox.navigation.core.telemetry.events.NavigationStepData
import com.mapbox.navigation.core.telemetry.events.PhoneState

import entries.Entry
import entries.EntrySource

import holder.DoubleHolder

import java.time.Clock
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.serialization.builtins.serializer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import model.DoubleUpdate

import outcome.Success

import remote.RemoteEntry

import reviewlist.ReviewItem

import sheet.ExpandSource

/**
 * Single-argument function shared by several call sites; [kind] selects the behaviour
 * and [captured] holds the value the selected behaviour works on.
 */
class DispatchLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

   /**
    * Kind 21 applies audio attributes built from captured; every other kind falls back to setting
    * a legacy stream type and ignores captured.
    */
   fun configurePlayer(player: MediaPlayer) {
      when (kind) {
         21 -> player.setAudioAttributes((captured as q50.y_2).f(r50.a_2.MediaPlayer))
         else -> {
            // AudioManager.STREAM_MUSIC
            player.setAudioStreamType(3)
         }
      }
   }

   /**
    * Kind 18 records a reroute of the route held in captured; any other kind, in practice 19,
    * records a free-drive event of the type held in captured.
    */
   fun reportSessionEvent(sessionMetadata: k40.r_2) {
      when (kind) {
         18 -> {
            yl.a_2.T("handleReroute", "MapboxNavigationTelemetry")
            val currentTimeMillis = System.currentTimeMillis()
            val rerouteCounter = sessionMetadata.e
            // The interval since the previous reroute is stored before the timestamp is
            // overwritten. For example, with b at 1,000,000 ms and now at 1,012,500 ms, c becomes
            // 12,500 and b becomes 1,012,500.
            rerouteCounter.c = (currentTimeMillis - rerouteCounter.b).toInt()
            rerouteCounter.b = currentTimeMillis
            // Counts reroutes within this session's metadata.
            rerouteCounter.a++
            val phoneState = PhoneState.newInstance(k40.q_2.a)
            val progress = MetricsRouteProgress(k40.q_2.k.b as v20.b_2)
            val stepData = NavigationStepData(progress)
            val event = NavigationRerouteEvent(phoneState, stepData)
            val route = captured as DirectionsRoute
            // Integer division truncates, so the 12,500 ms example reports 12 seconds.
            event.setSecondsSinceLastReroute(rerouteCounter.c / 1000)
            event.setNewDistanceRemaining(route.distance().toInt())
            event.setNewDurationRemaining(route.duration().toInt())
            val geometry = route.geometry()
            val encodedGeometry: String? = if (geometry != null) {
               if (TextUtils.isEmpty(geometry)) {
                  ""
               } else {
                  PolylineUtils.encode(l30.c_2.b(route), 5)
               }
            } else {
               null
            }
            event.setNewGeometry(encodedGeometry ?: "")
            k40.q_2.f(event, sessionMetadata)
            (k40.q_2.g as k40.f_2).c(yy.e_2(11, event))
         }
         else -> {
            val type = captured as FreeDriveEventType
            k40.q_2.e("createFreeDriveEvent $type")
            val phoneState = PhoneState.newInstance(k40.q_2.a)
            val event = NavigationFreeDriveEvent(phoneState)
            yl.a_2.T("populateFreeDriveEvent", "MapboxNavigationTelemetry")
            event.setEventType(type.type)
            // Uses the most recent entry of the list, or null when the list is empty, in which
            // case the event gets no location.
            val location = (k40.q_2.g as k40.f_2).a.lastOrNull() as Location?
            event.setLocation(if (location == null) null else a40.a_2.a(location))
            event.setEventVersion(7)
            event.setLocationEngine(k40.q_2.f)
            val portraitMonitor = k40.q_2.d
            // Both percentages default to 100 when no monitor is present.
            event.setPercentTimeInPortrait(if (portraitMonitor == null) 100 else portraitMonitor.b())
            val foregroundMonitor = k40.q_2.d
            event.setPercentTimeInForeground(if (foregroundMonitor != null) foregroundMonitor.a() else 100)
            // Simulation is flagged only when the engine name equals exactly the replay engine's
            // class name.
            event.setSimulation(k40.q_2.f == "com.mapbox.navigation.core.replay.ReplayLocationEngine")
            event.setNavigatorSessionIdentifier(sessionMetadata.a)
            event.setSessionIdentifier(sessionMetadata.b)
            event.setStartTimestamp(TelemetrySystemUtils.generateCreateDateFormatted(sessionMetadata.c))
            // fails while the navigation options are not initialized
            k40.q_2.c
            event.setAppMetadata(null)
            k40.q_2.i(event)
         }
      }
   }

   /**
    * Each branch expects p1 and captured to have the types cast below; kind 25 and any unlisted
    * kind fall through to the descriptor-element branch.
    */
   override fun invoke(p1: Any?): Any? {
      return when (kind) {
         0 -> {
            val entry = p1 as ZipEntry
            val stream = captured as ZipInputStream
            // ZipInputStream reports end of stream at the end of the current entry, so readBytes
            // returns only this entry's bytes and leaves the stream ready for the next entry.
            ArchiveEntry(entry.name, stream.readBytes())
         }
         1 -> {
            val disconnected = p1 as DisconnectedException
            timber.log.Timber.d("Logout: $disconnected")
            (captured as Continuation<Any?>).resumeWithException(disconnected)
            Unit
         }
         2 -> {
            val update = p1 as DoubleUpdate
            (captured as DoubleHolder).state.setValue(update.value)
            Unit
         }
         3 -> {
            val newState = p1 as o0.r1_2
            val model = captured as NavigationScreenViewModel
            // Only a transition into Expanded is tracked, as a drag; the branch returns true for
            // every state.
            if (newState == o0.r1_2.Expanded) {
               model.sheetTracker.track(ExpandSource.DRAG)
            }
            true
         }
         4 -> {
            val remoteEntry = (p1 as Success).value as RemoteEntry
            val source = captured as EntrySource
            val title = remoteEntry.title ?: ""
            // A missing title becomes an empty string and a missing date becomes the current UTC
            // instant.
            val date = remoteEntry.date ?: kotlinx.datetime.Instant(Clock.systemUTC().instant())
            Entry(title, date, remoteEntry.subtitle, remoteEntry.text, source)
         }
         5 -> {
            val scope = p1 as u2.h_2
            val anchor = (captured as u2.i_2).c
            ao.b_2.A0(scope.g, anchor)
            ao.b_2.B0(scope.f, scope.c.d)
            Unit
         }
         6 -> {
            val item = p1 as ReviewItem
            val model = captured as RouteReviewsViewModel
            model.reviewActions.onReviewSelected(model.routeId, item.content.review)
            Unit
         }
         7 -> {
            (captured as g1.f_2).a(false, true)
            Unit
         }
         8 -> {
            (captured as com.google.accompanist.permissions.e_2).d()
            Unit
         }
         9 -> {
            (captured as Ref.IntRef).element++
            Unit
         }
         10 -> {
            val builder = p1 as StringBuilder
            val message = (captured as mt.d_2).d as String?
            if (message != null) {
               // Null messages add nothing; each non-null message is followed by a newline.
               builder.append(message).append("\n")
            }
            Unit
         }
         11 -> {
            (p1 as ws.g_2).c(captured as fv.w_2)
            Unit
         }
         12 -> {
            val fatalHang = p1 as au.a_2
            zt.c_2.b()
            val context = su.h_2.b()
            try {
               // Attachments are inserted after the hang record, and only ids other than -1 are
               // written back to them.
               jx.d_2.e().f("fatal_hangs_table", xt.a_2.d(fatalHang))
               for (attachment in fatalHang.c.a as List<hy.d_2>) {
                  val id = fx.d_2.c(attachment, fatalHang.a)
                  if (id != -1L) {
                     attachment.a = id
                  }
               }
               xt.a_2.a(100, context)
            } catch (e: Exception) {
               // Any Exception during the inserts is logged and swallowed, so wt.c_2.f() still
               // runs afterwards.
               xd.f_2.q(0, "Failed to insert Fatal-Hang", e)
            }
            wt.c_2.f()
            Unit
         }
         13 -> {
            val node = p1 as rz.n_2
            val deepest = captured as Ref.ObjectRef<rz.n_2?>
            val current = deepest.element
            // Keeps whichever node has the larger d(); on a tie the incoming node replaces the
            // stored one.
            deepest.element = if (current != null && current.d() > node.d()) current else node
            Unit
         }
         14 -> {
            val owner = captured as o30.u_2
            val source = owner.a
            val group = source.g
            cu.a_2.k1(b40.d_2(source, owner.o, group))
         }
         15 -> {
            val waypoints = p1 as List<*>
            val remaining = waypoints.size - (captured as v20.b_2).l
            // The count is clamped to at least 1. With 5 waypoints and l of 2 it gives 3; with 2
            // waypoints and l of 2 the result 0 becomes 1.
            if (remaining >= 1) remaining else 1
         }
         16 -> {
            val pair = p1 as Pair<*, *>
            (pair.first as String) + ", " + (pair.second as String)
         }
         17 -> {
            val holder = captured as j40.y_2
            holder.d = null
            holder.e = null
            Unit
         }
         18 -> {
            reportSessionEvent(p1 as k40.r_2)
            Unit
         }
         19 -> {
            reportSessionEvent(p1 as k40.r_2)
            Unit
         }
         20 -> {
            val leg = p1 as RouteLeg
            val resources = captured as m50.k_2
            // A leg without annotation or numeric congestion yields an empty list. Ranges are
            // tested in the order low, heavy, severe, moderate, so a value matching several gets
            // the first label. Null values and values matching none become "unknown".
            leg.annotation()?.congestionNumeric()?.map { congestion ->
               when {
                  congestion != null && resources.a.j(congestion) -> "low"
                  congestion != null && resources.c.j(congestion) -> "heavy"
                  congestion != null && resources.d.j(congestion) -> "severe"
                  congestion != null && resources.b.j(congestion) -> "moderate"
                  else -> "unknown"
               }
            } ?: emptyList()
         }
         21 -> {
            configurePlayer(p1 as MediaPlayer)
            Unit
         }
         22 -> {
            configurePlayer(p1 as MediaPlayer)
            Unit
         }
         // The identity check stops a collection that contains itself from recursing forever in
         // toString.
         23 -> if (p1 === captured as AbstractCollection<*>) "(this Collection)" else p1.toString()
         24 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = captured as AbstractMap<*, *>
            val key = entry.key
            val keyText = if (key === map) "(this Map)" else key.toString()
            val value = entry.value
            // Key and value are each replaced by "(this Map)" when they are the map itself, giving
            // for example "(this Map)=1".
            keyText + "=" + (if (value !== map) value.toString() else "(this Map)")
         }
         // Returns the characters of the captured text covered by the range, end inclusive.
         26 -> (captured as CharSequence).substring(p1 as IntRange)
         27 -> {
            (captured as u80.i_2).c()
            Unit
         }
         28 -> {
            val builder = p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
            builder.element("type", String.serializer().descriptor)
            val serializer = captured as kotlinx.serialization.PolymorphicSerializer<*>
            // The value slot is a contextual descriptor named after the base class's simple name,
            // so the concrete serializer is resolved when encoding.
            builder.element(
               "value",
               kotlinx.serialization.descriptors.buildSerialDescriptor(
                  "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                  kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
               )
            )
            builder.annotations = serializer._annotations
            Unit
         }
         else -> {
            // index must be a valid element index of the descriptor.
            val index = (p1 as Number).toInt()
            val descriptor = captured as kotlinx.serialization.descriptors.SerialDescriptor
            // Produces text like "name: kotlin.String" from the element's name and its
            // descriptor's serial name.
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
         }
      }
   }
}
