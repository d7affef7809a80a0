/*
 * Gathers standalone helpers used across the app: type checks that throw ClassCastException, deep
 * array comparison, gzip, MD5 hex and URL query encoding, fragment lifecycle span timing, Firebase
 * messaging analytics, a Compose download prompt sheet, and a coroutine start helper. Most
 * functions work alone. The shared paths run from the asMutable checks and requireFunctionType
 * into throwClassCastException, from isFunctionOfArity into requireFunctionType, from
 * computeSpanBetween into resolveLifecycleSpan, and from sameValue into overflowToString. The only
 * state is the suppressLayoutSupported flag and the cached heartIcon, both mutable fields on the
 * object. Suppressing INVISIBLE_MEMBER and INVISIBLE_REFERENCE is what lets the coroutine helper
 * use library-internal declarations such as CompletedExceptionally and makeCompletingOnce.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.apm.FragmentSpanEvent
import app.location5.PermissionLevel
import app.logging.logError
import app.messaging.AnalyticsForwarder
import app.dispatch4.MultiRoleHandler
import app.ui.sheet.SettingsBottomSheet
import app.contribution.ui.TrackingButtonContent
import app.util.TypeChecks
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel
import com.torrodex.quechuafinder.R
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.Clock
import java.util.HashMap
import java.util.Locale
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.k_2
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableMap
import kotlin.jvm.internal.markers.KMutableSet
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object AppUtils {

  // Cleared once the hidden suppressLayout method turns out to be missing.
  @JvmField
  var suppressLayoutSupported: Boolean = true

  /**
   * Cache for HeartIcon: it stays null until the getter first builds the vector, and the getter
   * reuses it on every later read.
   */
  @JvmField
  var heartIcon: ImageVector? = null

  @JvmField
  var placeholderIcon: ImageVector? = null

  /**
   * Suppresses layout passes on the group. Below API 29 the method is hidden,
   * so it is only tried until it is found to be missing.
   */
  fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
    // From API 29, suppressLayout is public, so it is called directly without checking the flag.
    if (Build.VERSION.SDK_INT >= 29) {
      group.suppressLayout(suppress)
    } else if (suppressLayoutSupported) {
      try {
        group.suppressLayout(suppress)
      } catch (e: NoSuchMethodError) {
        // Once the flag is cleared, later calls below API 29 skip the attempt and do nothing, so
        // the failed lookup is paid at most once while the object lives.
        suppressLayoutSupported = false
      }
    }
  }

  /**
   * Builds a message such as "java.lang.String cannot be cast to kotlin.collections.MutableMap",
   * using "null" as the class name for a null value. It passes AppUtils's class name and the
   * exception to TypeChecks.trimStackTraceTo, then throws. It never returns, so callers can use it
   * as a guard branch.
   */
  fun throwClassCastException(value: Any?, requiredType: String): Nothing {
    val className = if (value == null) "null" else value::class.java.name

    val exception = ClassCastException(
      "$className cannot be cast to $requiredType",
    )
    TypeChecks.trimStackTraceTo(AppUtils::class.java.name, exception)
    throw exception
  }

  /**
   * Reads the given attribute from the activity animation style.
   */
  fun resolveAttributeResourceId(resId: Int, context: Context): Int {
    val attrs = context.obtainStyledAttributes(
      android.R.style.Animation_Activity,
      intArrayOf(resId),
    )

    // -1 is returned when the style holds no resource for the attribute.
    val animResource = attrs.getResourceId(0, -1)

    // The TypedArray must be recycled after reading. The id was copied out first, so nothing reads
    // the array afterwards.
    attrs.recycle()

    return animResource
  }

  /**
   * Maps the codes through sameValue: 1 gives "Clip", 2 gives "Ellipsis" and 3 gives "Visible".
   * Any other value, such as 0 or 4, gives "Invalid".
   */
  fun overflowToString(value: Int): String =
    if (sameValue(value, 1)) {
      "Clip"
    } else if (sameValue(value, 2)) {
      "Ellipsis"
    } else if (sameValue(value, 3)) {
      "Visible"
    } else {
      "Invalid"
    }

  @Composable
  fun DownloadPromptSheet(
    lorreRenSharedViewModel: LorreRenSharedViewModel,
    hideSheet: () -> Unit,
    modifier: Modifier = Modifier,
    model: DownloadBottomSheetViewModel = hiltViewModel(),
  ) {
    // In argument order, the lambdas hide the sheet, call setLocationPermissionState with true, do
    // nothing, and call it with false. The returned state supplies checkAndRequestForState as the
    // start action.
    val permissionState = k_2.z(
      PermissionLevel.FINE,
      { _ -> hideSheet() },
      { lorreRenSharedViewModel.setLocationPermissionState(true) },
      {},
      { lorreRenSharedViewModel.setLocationPermissionState(false) },
    )

    val uiState by model.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so startDownload runs once when the sheet enters composition and not again on
    // recomposition. The coroutine is cancelled if the sheet leaves composition first.
    LaunchedEffect(Unit) {
      model.startDownload(lorreRenSharedViewModel)
    }

    // Keying the remembered bound reference on permissionState keeps the same lambda instance
    // across recompositions until the state object changes.
    val startAction = remember(permissionState) { permissionState::checkAndRequestForState }

    // canStartRoute is passed as the button's recording flag. The stop action opens the bug report
    // screen before hiding the sheet.
    DownloadPromptContent(
      isRecording = uiState.canStartRoute,
      startAction = startAction,
      stopAction = {
        lorreRenSharedViewModel.showBugReportScreen()
        hideSheet()
      },
      onDismiss = hideSheet,
      modifier = modifier,
    )
  }

  /**
   * Takes all its input from parameters and holds no state. isRecording becomes
   * TrackingButtonContent's rideState.
   */
  @Composable
  fun DownloadPromptContent(isRecording: Boolean, startAction: () -> Unit, stopAction: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    SettingsBottomSheet(
      title = stringResource(R.string.route_sheet_start_navigation_download_prompt_title),
      modifier = modifier,
      subtitle = stringResource(R.string.route_sheet_start_navigation_download_prompt_subtitle),
      icon = painterResource(
        R.drawable.ill_download,
      ),
      onDismiss = onDismiss,
      actionContent = {
        TrackingButtonContent(
          rideState = isRecording,
          onStopRide = stopAction,
          onStartRide = startAction,
        )
      },
    )
  }

  /**
   * Uses the first signal carrying each name and returns null if either name is absent. The result
   * is the start signal's startTime plus the timestamp gap divided by 1000 with integer
   * truncation: timestamps 2000 and 5750 give 3750 / 1000 = 3. An end stamped before the start
   * gives a negative duration, not null.
   */
  fun computeSpanBetween(startSignalId: String, endSignalId: String, signals: List<FragmentSpanEvent>): Pair<Long, Long>? {
    val start = signals.firstOrNull { it.name == startSignalId } ?: return null
    val end = signals.firstOrNull { it.name == endSignalId } ?: return null

    val startTs = start.startTime
    val durationSec = (end.timestamp - start.timestamp) / 1000L

    return Pair(startTs, durationSec)
  }

  /**
   * Sets each found view to GONE and returns a map from each view to its visibility before the
   * change. Ids with no matching view are skipped, and a null activity or id array returns an
   * empty map.
   */
  fun hideViewsById(runtime: Activity?, ids: IntArray?): HashMap<View, Int> {
    val hidden = hashMapOf<View, Int>()
    if (runtime == null || ids == null) return hidden

    ids.forEach { id ->
      val view = runtime.findViewById<View>(id)
      if (view != null) {
        // The visibility is read before hiding. If an id repeats, the second pass reads GONE and
        // overwrites the value saved first.
        val previous = view.visibility
        hidden[view] = previous
        view.visibility = View.GONE
      }
    }

    return hidden
  }

  /**
   * Each supported callback name is paired with its "pre" and "post" signal names. The event is
   * built from the start time, the truncated duration and the callback name, in that order.
   * Unknown names, and pairs with a missing signal, give null.
   */
  fun resolveLifecycleSpan(lifecycle: String, signals: List<FragmentSpanEvent>): FragmentSpanEvent? {
    return when (lifecycle) {
      "onStart" -> computeSpanBetween("preStart", "postStart", signals)
        ?.let { FragmentSpanEvent(it.first, it.second, lifecycle) }

      "onActivityCreated" ->
        computeSpanBetween(
          "preActivityCreated",
          "postActivityCreated",
          signals,
        )?.let { FragmentSpanEvent(it.first, it.second, lifecycle) }

      "onViewStateRestored" ->
        computeSpanBetween(
          "preViewStateRestored",
          "postViewStateRestored",
          signals,
        )?.let { FragmentSpanEvent(it.first, it.second, lifecycle) }

      "onCreateView" ->
        computeSpanBetween("preCreateView", "postCreateView", signals)
          ?.let { FragmentSpanEvent(it.first, it.second, lifecycle) }

      "onAttach" ->
        computeSpanBetween("preAttach", "postAttach", signals)
          ?.let { FragmentSpanEvent(it.first, it.second, lifecycle) }

      "onCreate" ->
        computeSpanBetween("preCreate", "postCreate", signals)
          ?.let { FragmentSpanEvent(it.first, it.second, lifecycle) }

      "onResume" ->
        computeSpanBetween("preResume", "postResume", signals)
          ?.let { FragmentSpanEvent(it.first, it.second, lifecycle) }

      "onViewCreated" ->
        computeSpanBetween(
          "preViewCreated",
          "postViewCreated",
          signals,
        )?.let { FragmentSpanEvent(it.first, it.second, lifecycle) }

      else -> null
    }
  }

  /**
   * Only validates: the cast result is discarded, so a caller that needs a JsonEncoder must cast
   * again. Any other Encoder throws IllegalStateException naming its class.
   */
  fun requireJsonEncoder(encoder: Encoder) {
    encoder as? JsonEncoder
      ?: throw IllegalStateException(
        "This serializer can be used only with Json format." +
          "Expected Encoder to be JsonEncoder, got ${encoder::class}",
      )
  }

  /**
   * A null value adds nothing. Otherwise the value's toString text is appended, so 3 becomes "3".
   */
  fun appendQueryParam(builder: Uri.Builder, name: String, value: Any?) {
    value ?: return

    value.toString() ?: return

    builder.appendQueryParameter(name, value.toString())
  }

  /**
   * Unlike requireJsonEncoder, this returns the decoder already cast.
   */
  fun requireJsonDecoder(decoder: Decoder): JsonDecoder =
    decoder as? JsonDecoder
      ?: throw IllegalStateException(
        "This serializer can be used only with Json format." +
          "Expected Decoder to be JsonDecoder, got ${decoder::class}",
      )

  /**
   * Kotlin's read-only collection classes carry KMappedMarker, so a map that has it but lacks
   * KMutableMap is refused with a ClassCastException. Plain Java maps carry neither marker and
   * pass, and null passes through.
   */
  fun asMutableMap(map: java.util.AbstractMap<*, *>?): MutableMap<*, *>? {
    if (map is KMappedMarker && map !is KMutableMap) {
      throwClassCastException(map, "kotlin.collections.MutableMap")
    }
    return map
  }

  /**
   * Applies the same marker rule as asMutableMap, checking for KMutableCollection.
   */
  fun asMutableCollection(
    collection: java.util.AbstractCollection<*>?,
  ): MutableCollection<*>? {
    if (collection is KMappedMarker && collection !is KMutableCollection) {
      throwClassCastException(collection, "kotlin.collections.MutableCollection")
    }
    return collection
  }

  /**
   * Applies the marker rule, then casts. A ClassCastException from that cast goes through
   * TypeChecks.trimStackTraceTo and is rethrown.
   */
  fun asMutableSet(set: Set<*>?): MutableSet<*>? {
    if (set is KMappedMarker && set !is KMutableSet) {
      throwClassCastException(set, "kotlin.collections.MutableSet")
    }
    try {
      return set as MutableSet<*>?
    } catch (e: ClassCastException) {
      TypeChecks.trimStackTraceTo(AppUtils::class.java.name, e)
      throw e
    }
  }

  @Throws(IOException::class)
  fun gzipCompress(ipData: String): ByteArray {
    // The input length only sets the buffer's starting capacity, and the buffer grows as needed.
    val baos = ByteArrayOutputStream(ipData.length)
    val gzos = GZIPOutputStream(baos)
    gzos.write(ipData.toByteArray(charset("UTF-8")))
    // Closing the gzip stream finishes compression and writes the trailer. Reading baos before
    // this point would yield an incomplete stream.
    gzos.close()
    val compressed = baos.toByteArray()
    baos.close()
    return compressed
  }

  /**
   * null passes unchecked. Any other value must be a function of the given arity, or a
   * ClassCastException naming kotlin.jvm.functions.Function<arity> is thrown, such as Function2
   * for arity 2.
   */
  fun requireFunctionType(arity: Int, value: Any?) {
    if (value != null && !isFunctionOfArity(arity, value)) throwClassCastException(
      value,
      "kotlin.jvm.functions.Function$arity",
    )
  }

  /**
   * Returns the MD5 digest of the UTF-8 bytes as lowercase hex: 32 characters for the 16-byte
   * digest. A null input gives null.
   */
  @Throws(UnsupportedEncodingException::class)
  fun md5Hash(data: String?): String? {
    if (data == null) {
      return null
    }
    try {
      val algorithm = MessageDigest.getInstance("MD5")
      val bytes = data.toByteArray(charset("UTF-8"))
      algorithm.update(bytes, 0, bytes.size)
      val hash = algorithm.digest()
      val hexString = StringBuilder()
      for (aHash in hash) {
        // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints as "ff" rather
        // than as a negative number.
        hexString.append(String.format("%02x", 0xFF and aHash.toInt()))
      }
      return hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
      // If MD5 is unavailable, the error is logged only when it carries a message, and the method
      // falls through to return null.
      if (e.message != null) {
        logError(
          "IBG-Core",
          "Couldn't hash data",
        )
      }
    }

    return null
  }

  @OptIn(ExperimentalUnsignedTypes::class)
  fun deepArrayEquals(first: Array<*>?, second: Array<*>?): Boolean {
    // Identical references are equal, including two nulls. Otherwise both arrays must be non-null
    // and the same length.
    if (first === second) {
      return true
    } else if (first != null && second != null && first.size == second.size) {
      for (i in first.indices) {
        val t1: Any? = first[i]
        val t2: Any? = second[i]
        // Elements compare by identity first. After that, a null against a non-null fails, nested
        // object arrays recurse, and primitive or unsigned arrays of the same kind compare by
        // content.
        if (t1 !== t2) {
          if (t1 == null || t2 == null) return false
          if (t1 is Array<*> && t2 is Array<*>) {
            if (!deepArrayEquals(t1, t2)) return false
          } else if (t1 is ByteArray && t2 is ByteArray) {
            if (!java.util.Arrays.equals(t1 as ByteArray, t2 as ByteArray)) return false
          } else if (t1 is ShortArray && t2 is ShortArray) {
            if (!java.util.Arrays.equals(t1 as ShortArray, t2 as ShortArray)) return false
          } else if (t1 is IntArray && t2 is IntArray) {
            if (!java.util.Arrays.equals(t1 as IntArray, t2 as IntArray)) return false
          } else if (t1 is LongArray && t2 is LongArray) {
            if (!java.util.Arrays.equals(t1 as LongArray, t2 as LongArray)) return false
          } else if (t1 is FloatArray && t2 is FloatArray) {
            if (!java.util.Arrays.equals(t1 as FloatArray, t2 as FloatArray)) return false
          } else if (t1 is DoubleArray && t2 is DoubleArray) {
            if (!java.util.Arrays.equals(t1 as DoubleArray, t2 as DoubleArray)) return false
          } else if (t1 is CharArray && t2 is CharArray) {
            if (!java.util.Arrays.equals(t1 as CharArray, t2 as CharArray)) return false
          } else if (t1 is BooleanArray && t2 is BooleanArray) {
            if (!java.util.Arrays.equals(t1 as BooleanArray, t2 as BooleanArray)) return false
          } else if (t1 is UByteArray && t2 is UByteArray) {
            if (!t1.contentEquals(t2)) return false
          } else if (t1 is UShortArray && t2 is UShortArray) {
            if (!t1.contentEquals(t2)) return false
          } else if (t1 is UIntArray && t2 is UIntArray) {
            if (!t1.contentEquals(t2)) return false
          } else if (t1 is ULongArray && t2 is ULongArray) {
            if (!t1.contentEquals(t2)) return false
          } else {
            // Mismatched array kinds, such as an IntArray against a LongArray, land here.
            // Objects.equals then uses the element's own equals, which for arrays is identity.
            if (!java.util.Objects.equals(t1, t2)) return false
          }
        }
      }
      return true
    } else {
      return false
    }
  }

  /**
   * toIndex is an exclusive bound, so a value equal to size is allowed: with size 5, 5 passes and
   * 6 throws. Negative values are not checked here.
   */
  fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
      throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
  }

  fun sameValue(first: Int, second: Int) = first == second

  /**
   * Joins key=value pairs with "&". Only values are URL-encoded (UTF-8, with spaces as "+"); keys
   * go in as written, and a null key appears as "null". Order follows HashMap iteration, not
   * insertion. For example, {q="a b"} gives "q=a+b", and an empty map gives "".
   */
  fun buildQueryString(nonNullParams: HashMap<String?, String?>): String {
    val stringBuilder = java.util.ArrayList<String>()
    for ((key, value) in nonNullParams) {
      stringBuilder.add(
        key +
          "=" +
          try {
            java.net.URLEncoder.encode(value, "utf-8")
          } catch (e: java.io.UnsupportedEncodingException) {
            throw java.lang.IllegalStateException("Unable to encode using UTF-8")
          },
      )
    }
    return TextUtils.join("&", stringBuilder)
  }

  /**
   * Builds the 24 by 24 heart once and stores it in heartIcon; later reads return that stored
   * instance.
   */
  val HeartIcon: ImageVector
    get() {
      if (heartIcon != null) return requireNotNull(heartIcon)

      return ImageVector.Builder(
        name = "Heart",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
      ).apply {
        addPath(
          pathData = PathData {
            // The outline starts at the top of the right lobe, curves down to the tip at (12,
            // 21.5) and up the left side, then meets the notch at (12, 5) before returning to the
            // start.
            moveTo(16.5f, 3f)
            curveTo(19.538f, 3f, 22f, 5.5f, 22f, 9f)
            curveTo(22f, 16f, 14.5f, 20f, 12f, 21.5f)
            curveTo(9.5f, 20f, 2f, 16f, 2f, 9f)
            curveTo(2f, 5.5f, 4.5f, 3f, 7.5f, 3f)
            curveTo(9.36f, 3f, 11f, 4f, 12f, 5f)
            curveTo(13f, 4f, 14.64f, 3f, 16.5f, 3f)
            close()
          },
          fill = SolidColor(
            Color.Black,
          ),
        )
      }.build().also { heartIcon = it }
    }

  /**
   * Lambdas and function references that extend FunctionBase report their arity directly and are
   * checked first. Other values are matched against Function0 to Function22. A non-function gives
   * false, and a function matching none of these gets -1. For example, { a: Int, b: Int -> a }
   * checked with arity 2 gives true.
   */
  fun isFunctionOfArity(arity: Int, value: Any?): Boolean = (
    value is Function<*> &&
      (
        when (value) {
          is FunctionBase<*> -> value.arity
          is kotlin.Function0<*> -> 0
          is kotlin.Function1<*, *> -> 1
          is kotlin.Function2<*, *, *> -> 2
          is kotlin.Function3<*, *, *, *> -> 3
          is kotlin.Function4<*, *, *, *, *> -> 4
          is kotlin.Function5<*, *, *, *, *, *> -> 5
          is kotlin.Function6<*, *, *, *, *, *, *> -> 6
          is kotlin.Function7<*, *, *, *, *, *, *, *> -> 7
          is kotlin.Function8<*, *, *, *, *, *, *, *, *> -> 8
          is kotlin.Function9<*, *, *, *, *, *, *, *, *, *> -> 9
          is kotlin.Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
          is kotlin.Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
          is kotlin.Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
          is kotlin.Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
          is kotlin.Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
          is kotlin.Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
          is kotlin.Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
          is kotlin.Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
          is kotlin.Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
          is kotlin.Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
          is kotlin.Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
          is kotlin.Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
          is kotlin.Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 22
          else -> -1
        }
        ) == arity
    )

  /**
   * With a context, the configuration's layout direction decides. Without one, the first character
   * of the default locale's display name is tested for right-to-left directionality.
   */
  fun isRtlLayout(context: Context?): Boolean {
    return if (context != null) {
      context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    } else {
      val directionality = Character.getDirectionality(Locale.getDefault().displayName[0])
      directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
    }
  }

  /**
   * Does nothing when no default FirebaseApp exists. A null bundle is read as empty.
   */
  fun logMessagingEvent(bundle: Bundle?, eventName: String) {
    try {
      FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
      return
    }
    val data = bundle ?: Bundle()
    val fiamData = Bundle()
    // Campaign id and name are copied when present; label and channel only when non-empty.
    val analyticsCampaignId = data.getString("google.c.a.c_id")
    if (analyticsCampaignId != null) {
      fiamData.putString("_nmid", analyticsCampaignId)
    }
    val analyticsCampaignName = data.getString("google.c.a.c_l")
    if (analyticsCampaignName != null) {
      fiamData.putString("_nmn", analyticsCampaignName)
    }
    val analyticsMessageLabel = data.getString("google.c.a.m_l")
    if (!TextUtils.isEmpty(analyticsMessageLabel)) {
      fiamData.putString("label", analyticsMessageLabel)
    }
    val analyticsMessageChannel = data.getString("google.c.a.m_c")
    if (!TextUtils.isEmpty(analyticsMessageChannel)) {
      fiamData.putString("message_channel", analyticsMessageChannel)
    }
    val topic = data.getString("from")
    // Only a sender value starting with "/topics/" is recorded as the topic.
    val analyticsTopic = if (topic != null && topic.startsWith("/topics/")) topic else null
    if (analyticsTopic != null) {
      fiamData.putString("_nt", analyticsTopic)
    }
    val analyticsMessageTime = data.getString("google.c.a.ts")
    if (analyticsMessageTime != null) {
      // The timestamp and ttl strings are parsed as Int. Values that don't parse are left out
      // instead of failing the event.
      try {
        fiamData.putInt("_nmt", analyticsMessageTime.toInt())
      } catch (e: NumberFormatException) {
        // Do nothing
      }
    }
    val analyticsTtl = if (data.containsKey("google.c.a.udt")) {
      data.getString("google.c.a.udt")
    } else {
      null
    }
    if (analyticsTtl != null) {
      try {
        fiamData.putInt("_ndt", analyticsTtl.toInt())
      } catch (e: NumberFormatException) {
        // Do nothing
      }
    }
    // The message type is attached only for the "_nr" and "_nf" events.
    val analyticsMessageType = if (MultiRoleHandler.hasNotificationFlag(data)) "display" else "data"
    if ("_nr" == eventName || "_nf" == eventName) {
      fiamData.putString("_nmc", analyticsMessageType)
    }
    if (Log.isLoggable(
        "FirebaseMessaging",
        Log.DEBUG,
      )
    ) {
      fiamData.toString()
    }
    val app = FirebaseApp.getInstance()
    // Forwards the assembled bundle together with the AnalyticsConnector from the default app.
    AnalyticsForwarder.logToAnalytics(app.get(AnalyticsConnector::class.java), eventName, fiamData)
  }

  /**
   * Reads the UTC system clock and converts the java.time Instant to a kotlinx.datetime Instant.
   */
  fun nowUtc(): Instant = Clock.systemUTC().instant().toKotlinInstant()

  /**
   * An exceptional completion state is handed to createFailure with its cause. Any other value is
   * returned unchanged.
   */
  fun unwrapResult(result: Any?): Any? {
    return if (result is CompletedExceptionally) {
      createFailure(result.cause)
    } else {
      result
    }
  }

  /**
   * False for a null intent and for the direct-boot receive action. Otherwise true only when the
   * extra "google.c.a.e" is exactly "1".
   */
  fun isAnalyticsEnabled(intent: Intent?) =
    intent != null &&
      "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action &&
      (intent.extras?.getString("google.c.a.e") == "1")

  /**
   * Runs the block in place and returns its result, or COROUTINE_SUSPENDED
   * while the coroutine still waits for suspended work or children.
   */
  fun startUndispatchedOrReturn(
    coroutine: ScopeCoroutine<*>,
    receiver: ScopeCoroutine<*>,
    block: (Any?, Any?) -> Any?,
  ): Any? {
    // Any throwable, including the ClassCastException from requireFunctionType, becomes an
    // exceptional result instead of escaping, so it completes the coroutine as a failure.
    val result: Any? = try {
      requireFunctionType(2, block)
      block.invoke(receiver, coroutine)
    } catch (e: Throwable) {
      CompletedExceptionally(e, false)
    }
    var outcome: Any? = COROUTINE_SUSPENDED
    // If the block suspended, the coroutine is left unfinished and COROUTINE_SUSPENDED is
    // returned.
    if (result !== outcome) {
      val state = coroutine.makeCompletingOnce(result)
      // While children are still running, the result stays COROUTINE_SUSPENDED. Once completed, a
      // failure is rethrown to the caller, and any other state is unboxed into the returned value.
      if (state !== COMPLETING_WAITING_CHILDREN) {
        if (state is CompletedExceptionally) {
          throw state.cause
        }
        outcome = state.unboxState()
      }
    }
    return outcome
  }

}
