/*
 * Holds the arguments of one of nine composable calls and replays that call when invoked with a
 * Composer and a changed mask. Each constructor fixes a distinct switchId from 0 to 8 and spreads
 * its arguments over seven untyped slots. render switches on switchId, casts the slots back in the
 * callee's parameter order and makes the call. What a slot holds depends on the branch, so a
 * constructor and its branch of render must be edited together.
 */
package app.ui.compose4

import android.location.Location
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import app.analytics.CameraMode
import app.geo.MapPoint
import app.media.PhotoItem
import app.photos.PhotoUriList
import app.tracking.TrackingUiState
import app.ui.common.AuthButton
import app.ui.common.GoToNavigationPanel
import app.ui.components.AlertContent
import app.ui.components.ConfirmRow
import app.ui.components.NavigationSummaryContent
import app.ui.components.StepperScaffold
import app.ui.components.interleaveBits
import app.ui.dialog.AlertDialog
import app.ui.gallery.ScaledImage
import app.ui.photo.PhotoLocation
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import kotlin.jvm.internal.Lambda

// Re-invokes one of several composables with its captured arguments; switchId selects which one.
class NavigationContentLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Values 0 to 7 have explicit branches. Value 8, set only by the constructor taking a
     * DateTimePeriod, reaches NavigationSummaryContent through else.
     */
    @JvmField val switchId: Int
    /**
     * The slots first to seventh are typed only by the branch that reads them. For example,
     * seventh is the Modifier in every branch except 1, where it carries the CameraMode.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val changedFlags: Int
    /**
     * changedFlags and defaultFlags are stored as the caller passed them; render alters only
     * changedFlags.
     */
    @JvmField val defaultFlags: Int

    /**
     * StepperScaffold variant. Its arguments land in slots first to seventh in parameter order,
     * and it is the only constructor whose layout is a straight sequence.
     */
    constructor(
        state: TrackingUiState,
        callback: Function1<*, *>,
        action: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        secondCallback: Function1<*, *>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 6
        first = state
        second = callback
        third = action
        fourth = secondAction
        fifth = thirdAction
        sixth = secondCallback
        seventh = modifier
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * The changed parameter is left unread. Every branch ORs changedFlags with 1 before
     * interleaveBits, so 4 becomes 5.
     */
    fun render(composer: Composer, changed: Int) {
        when (switchId) {
            // first goes through uncast because the constructor for this branch accepts Any?, so
            // it may be null. The other slots hold the modifier, two callbacks, the alignment, the
            // text and the content.
            0 -> AuthButton(
                first,
                seventh as Modifier,
                second as Function1<*, *>,
                third as Alignment,
                fourth as String,
                sixth as Function1<*, *>,
                fifth as Function4<*, *, *, *, *>,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // This branch has no Modifier: seventh holds the CameraMode and sixth the photo list,
            // matching the constructor that takes a PhotoItem.
            1 -> PhotoLocation(
                first as PhotoItem,
                seventh as CameraMode,
                sixth as PhotoUriList,
                third as Location,
                fourth as MapPoint,
                fifth as PaddingValues,
                second as Function1<*, *>,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // Arguments are read in the constructor's own order: strings from fourth, first and
            // second, actions from sixth and third, then the Modifier and the Painter.
            2 -> AlertDialog(
                fourth as String,
                first as String,
                second as String,
                sixth as Function0<*>,
                third as Function0<*>,
                seventh as Modifier,
                fifth as Painter,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // first is passed uncast, as in branch 0, and can be null because its constructor
            // takes Any?.
            3 -> ScaledImage(
                sixth as PhotoUriList,
                first,
                second as Function1<*, *>,
                third as Function3<*, *, *, *>,
                fourth as Function3<*, *, *, *>,
                fifth as Function3<*, *, *, *>,
                seventh as Modifier,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // The four strings come from fourth, first, second and sixth; the constructor with
            // four leading String parameters fills them in that order.
            4 -> ConfirmRow(
                fourth as String,
                first as String,
                second as String,
                sixth as String,
                third as Function0<*>,
                fifth as Function0<*>,
                seventh as Modifier,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // Here second holds an action rather than a string, and the two Function2 contents
            // come from sixth and third.
            5 -> AlertContent(
                fourth as String,
                first as String,
                second as Function0<*>,
                sixth as Function2<*, *, *>,
                seventh as Modifier,
                third as Function2<*, *, *>,
                fifth as TextStyle,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // Each slot is read back in index order, mirroring its straight-line constructor.
            6 -> StepperScaffold(
                first as TrackingUiState,
                second as Function1<*, *>,
                third as Function0<*>,
                fourth as Function0<*>,
                fifth as Function0<*>,
                sixth as Function1<*, *>,
                seventh as Modifier,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // The first two arguments come from second and then first, because the constructor
            // stored the leading callback in second; fifth holds the GoToNavigationViewModel.
            7 -> GoToNavigationPanel(
                second as Function1<*, *>,
                first as Function0<*>,
                sixth as Function1<*, *>,
                third as Function0<*>,
                fourth as Function0<*>,
                seventh as Modifier,
                fifth as GoToNavigationViewModel,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            else -> NavigationSummaryContent(
                first as Int?,
                sixth as kotlinx.datetime.DateTimePeriod,
                fourth as String,
                third as String,
                fifth as Function0<*>,
                second as Function1<*, *>,
                seventh as Modifier,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )
        }
    }

    /**
     * Casts the untyped arguments and delegates to render; a composer that is not a Composer, or a
     * changed value that is not a Number, throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        render(composer as Composer, (changed as Number).toInt())
    }

    /**
     * ScaledImage variant. It puts the PhotoUriList in sixth and the untyped value in first, where
     * branch 3 reads them.
     */
    constructor(
        items: PhotoUriList,
        value: Any?,
        callback: Function1<*, *>,
        content: Function3<*, *, *, *>,
        secondContent: Function3<*, *, *, *>,
        thirdContent: Function3<*, *, *, *>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 3
        sixth = items
        first = value
        second = callback
        third = content
        fourth = secondContent
        fifth = thirdContent
        seventh = modifier
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * The only constructor taking a DateTimePeriod. value may be null, and render casts it to
     * Int?, so a null passes through.
     */
    constructor(
        value: Int?,
        spec: kotlinx.datetime.DateTimePeriod,
        text: String,
        secondText: String,
        action: Function0<*>,
        callback: Function1<*, *>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 8
        first = value
        sixth = spec
        fourth = text
        third = secondText
        fifth = action
        second = callback
        seventh = modifier
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * AuthButton variant. The Function4 content goes to fifth and the second callback to sixth,
     * where branch 0 reads them.
     */
    constructor(
        value: Any?,
        modifier: Modifier,
        callback: Function1<*, *>,
        alignment: Alignment,
        text: String,
        secondCallback: Function1<*, *>,
        content: Function4<*, *, *, *, *>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 0
        first = value
        seventh = modifier
        second = callback
        third = alignment
        fourth = text
        sixth = secondCallback
        fifth = content
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * Its four leading Strings keep overload resolution apart from the AlertDialog constructor,
     * which takes three Strings and ends with a Painter.
     */
    constructor(
        text: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        action: Function0<*>,
        secondAction: Function0<*>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 4
        fourth = text
        first = secondText
        second = thirdText
        sixth = fourthText
        third = action
        fifth = secondAction
        seventh = modifier
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * AlertDialog variant. The two actions are stored in sixth and then third, the order in which
     * branch 2 passes them on.
     */
    constructor(
        text: String,
        secondText: String,
        thirdText: String,
        action: Function0<*>,
        secondAction: Function0<*>,
        modifier: Modifier,
        painter: Painter,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 2
        fourth = text
        first = secondText
        second = thirdText
        sixth = action
        third = secondAction
        seventh = modifier
        fifth = painter
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * AlertContent variant: the action goes to second and the TextStyle to fifth.
     */
    constructor(
        text: String,
        secondText: String,
        action: Function0<*>,
        content: Function2<*, *, *>,
        modifier: Modifier,
        secondContent: Function2<*, *, *>,
        textStyle: TextStyle,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 5
        fourth = text
        first = secondText
        second = action
        sixth = content
        seventh = modifier
        third = secondContent
        fifth = textStyle
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * GoToNavigationPanel variant, the one constructor that captures a GoToNavigationViewModel,
     * which it stores in fifth.
     */
    constructor(
        callback: Function1<*, *>,
        action: Function0<*>,
        secondCallback: Function1<*, *>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        modifier: Modifier,
        viewModel: GoToNavigationViewModel,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 7
        second = callback
        first = action
        sixth = secondCallback
        third = secondAction
        fourth = thirdAction
        seventh = modifier
        fifth = viewModel
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * PhotoLocation variant. It takes no Modifier, so seventh holds the CameraMode.
     */
    constructor(
        photo: PhotoItem,
        cameraMode: CameraMode,
        photos: PhotoUriList,
        location: Location,
        point: MapPoint,
        padding: PaddingValues,
        callback: Function1<*, *>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 1
        first = photo
        seventh = cameraMode
        sixth = photos
        third = location
        fourth = point
        fifth = padding
        second = callback
        changedFlags = changed
        defaultFlags = defaults
    }
}
