/*
 * Stores the arguments of one of ten composable calls, each taking a Boolean flag and a Modifier,
 * and replays that call when invoked with a Composer and a changed mask. Constructors fix switchId
 * and spread the remaining arguments over four untyped slots. render switches on switchId and
 * casts the slots back for its callee. Switch values 6 and 7 share one constructor whose kind
 * argument picks between them, and branches 6 to 9 forward the mask differently from branches 0 to
 * 5.
 */
package app.ui.compose4

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.events.EventChannel
import app.navigation.ui.NavigationUiModel
import app.ui.buttons.CardButtons
import app.ui.buttons.PrimaryButtons
import app.ui.components.AnimatedVisibility
import app.ui.components.interleaveBits
import app.ui.contribution.ContributionRefusedContent
import app.ui.edit.EditFieldWithTitle
import app.ui.editable.ElementStyle
import app.ui.gallery.ScaledLabel
import app.ui.search.SearchFields
import app.ui.search.SearchOption
import app.ui.session.ShowSessionInfo
import app.ui.style.BackButtonStyle
import app.ui7.BackButtons
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2

// Re-invokes one of several composables that take a boolean flag; switchId selects which one.
class ToggleContentLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * 0 to 8 have explicit branches, and any other value reaches ShowSessionInfo. 6 and 7 are set
     * only through the kind parameter.
     */
    @JvmField val switchId: Int
    /**
     * Holds a receiver object in branches 1, 6, 7 and 8 and an ordinary argument otherwise; its
     * type is fixed only by the branch.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flag: Boolean
    /**
     * Holds a String in every branch except 3 and 5, where it holds an action.
     */
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val modifier: Modifier
    /**
     * Kept as the caller passed it; render sets bit 0 before forwarding it.
     */
    @JvmField val changedFlags: Int
    @JvmField val defaultFlags: Int

    /**
     * ContributionRefusedContent variant with switchId 3. value may be null, since branch 3 casts
     * it to Int?.
     */
    constructor(
        value: Int?,
        spec: kotlinx.datetime.DateTimePeriod,
        enabled: Boolean,
        action: Function0<*>,
        secondAction: Function0<*>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 3
        first = value
        second = spec
        flag = enabled
        third = action
        fourth = secondAction
        this.modifier = modifier
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * Ignores its changed parameter and uses the stored masks; every branch also passes flag and
     * modifier.
     */
    fun render(composer: Composer, changed: Int) {
        when (switchId) {
            // Branches 0 to 5 pass changedFlags with bit 0 set through interleaveBits, so 2
            // becomes 3 before conversion.
            0 -> AnimatedVisibility(
                flag,
                modifier,
                first as EnterTransition,
                second as ExitTransition,
                third as String,
                fourth as Function3<*, *, *, *>,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // BackButtonWithDescription is called on the BackButtons held in first, with the text
            // from third and the action from second.
            1 -> (first as BackButtons).BackButtonWithDescription(
                third as String,
                second as Function0<*>,
                modifier,
                flag,
                fourth as BackButtonStyle,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // first holds a Function1, and second and fourth hold the two Function0 actions, as
            // the constructor taking a leading String and Boolean stores them.
            2 -> EditFieldWithTitle(
                third as String,
                flag,
                first as Function1<*, *>,
                second as Function0<*>,
                fourth as Function0<*>,
                modifier,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            3 -> ContributionRefusedContent(
                first as Int?,
                second as kotlinx.datetime.DateTimePeriod,
                flag,
                third as Function0<*>,
                fourth as Function0<*>,
                modifier,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // The strings come from third and then first, and the two callbacks from second and
            // fourth.
            4 -> ScaledLabel(
                third as String,
                first as String,
                flag,
                second as Function1<*, *>,
                fourth as Function1<*, *>,
                modifier,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // The slots are passed in the order the NavigationUiModel constructor received them.
            5 -> k_2.j(
                first as NavigationUiModel,
                flag,
                modifier,
                second as Function1<*, *>,
                third as Function0<*>,
                fourth as Function0<*>,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // From here down, the mask is changedFlags with bit 0 set, passed without
            // interleaveBits, so 4 is passed as 5.
            6 -> (first as PrimaryButtons).PrimaryButton(
                second as Function0<*>,
                third as String,
                modifier,
                flag,
                fourth as EventChannel,
                composer,
                changedFlags or 1,
                defaultFlags,
            )

            // Same slot layout as branch 6 but with a CardButtons receiver. Both branches come
            // from the constructor taking kind, so kind must match the type stored in first, or
            // the cast throws ClassCastException.
            7 -> (first as CardButtons).Card(
                second as Function0<*>,
                third as String,
                modifier,
                flag,
                fourth as EventChannel,
                composer,
                changedFlags or 1,
                defaultFlags,
            )

            // second holds the SearchOption and fourth the Function3 content, as stored by the
            // constructor taking SearchFields.
            8 -> (first as SearchFields).SearchField(
                third as String,
                modifier,
                flag,
                second as SearchOption,
                fourth as Function3<*, *, *, *>,
                composer,
                changedFlags or 1,
                defaultFlags,
            )

            else -> ShowSessionInfo(
                third as String,
                first as Pair<*, *>,
                second as ElementStyle,
                flag,
                fourth as Function2<*, *, *>,
                modifier,
                composer,
                changedFlags or 1,
                defaultFlags,
            )
        }
    }

    /**
     * Casts the untyped arguments for render; a composer that is not a Composer, or a changed
     * value that is not a Number, throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        render(composer as Composer, (changed as Number).toInt())
    }

    /**
     * Shared by branches 6 and 7: kind 6 expects value to be a PrimaryButtons and kind 7 a
     * CardButtons. Other kinds route these slots to branches that cast them to different types.
     */
    constructor(
        value: Any?,
        action: Function0<*>,
        text: String,
        modifier: Modifier,
        enabled: Boolean,
        channel: EventChannel,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) : super(2) {
        switchId = kind
        first = value
        second = action
        third = text
        this.modifier = modifier
        flag = enabled
        fourth = channel
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * ShowSessionInfo variant, the only one with switchId 9, which render reaches through else.
     */
    constructor(
        text: String,
        state: Pair<*, *>,
        style: ElementStyle,
        enabled: Boolean,
        content: Function2<*, *, *>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 9
        third = text
        first = state
        second = style
        flag = enabled
        fourth = content
        this.modifier = modifier
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * ScaledLabel variant: the leading String goes to third and the second String to first.
     */
    constructor(
        text: String,
        secondText: String,
        enabled: Boolean,
        callback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 4
        third = text
        first = secondText
        flag = enabled
        second = callback
        fourth = secondCallback
        this.modifier = modifier
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * EditFieldWithTitle variant; its Function1 callback is stored in first, not second.
     */
    constructor(
        text: String,
        enabled: Boolean,
        callback: Function1<*, *>,
        action: Function0<*>,
        secondAction: Function0<*>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 2
        third = text
        flag = enabled
        first = callback
        second = action
        fourth = secondAction
        this.modifier = modifier
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * Variant for branch 5, built from a NavigationUiModel, which it holds in first.
     */
    constructor(
        uiModel: NavigationUiModel,
        enabled: Boolean,
        modifier: Modifier,
        callback: Function1<*, *>,
        action: Function0<*>,
        secondAction: Function0<*>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 5
        first = uiModel
        flag = enabled
        this.modifier = modifier
        second = callback
        third = action
        fourth = secondAction
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * SearchField variant with switchId 8; the SearchFields receiver is held in first.
     */
    constructor(
        fields: SearchFields,
        text: String,
        modifier: Modifier,
        enabled: Boolean,
        option: SearchOption,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 8
        first = fields
        third = text
        this.modifier = modifier
        flag = enabled
        second = option
        fourth = content
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * Back button variant with switchId 1. Unlike the back button in LabelContentLambda, it takes
     * no Painter.
     */
    constructor(
        buttons: BackButtons,
        text: String,
        action: Function0<*>,
        modifier: Modifier,
        enabled: Boolean,
        style: BackButtonStyle,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 1
        first = buttons
        third = text
        second = action
        this.modifier = modifier
        flag = enabled
        fourth = style
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * AnimatedVisibility variant without a scope receiver: the transitions occupy first and
     * second, and the label occupies third.
     */
    constructor(
        visible: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 0
        flag = visible
        this.modifier = modifier
        first = enter
        second = exit
        third = label
        fourth = content
        changedFlags = changed
        defaultFlags = defaults
    }
}
