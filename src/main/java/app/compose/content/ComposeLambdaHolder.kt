/*
 * Packs many small three-argument Compose lambdas into one class. The entry point u casts its
 * three parameters and branches on caseIndex. It either handles a case inline or hands off to
 * createComposedModifier, renderContent, renderBottomBar or renderSwitch, which branch on
 * caseIndex again. The captured values firstArg and secondArg are set once in the constructor, and
 * each case casts them to the type it expects, so a holder built with values of the wrong type
 * fails with a ClassCastException when invoked. Every branch starts and ends its replaceable
 * groups in matching pairs and reads remembered slots in a fixed order, which recomposition
 * depends on.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose.content

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel
import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import com.torrodex.quechuafinder.R
import androidx.compose.material.Text
import app.flow3.z6
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Three-parameter composable lambda; [caseIndex] selects which body runs,
 * [firstArg] and [secondArg] are its captured values.
 */
class ComposeLambdaHolder(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : kotlin.jvm.internal.Lambda<Any?>(3), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a Modifier for caseIndex 0, 1 and any other value (u sends 2 here) from firstArg and
     * secondArg. Each branch opens one outer replaceable group and ends it just before returning
     * its result.
     */
    fun createComposedModifier(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer): androidx.compose.ui.Modifier {
        // Composer.Empty is what rememberedValue returns for a slot never written, and every
        // remember block below compares against it by identity.
        val empty: vz.a_2 = androidx.compose.runtime.Composer.Empty
        return when (caseIndex) {
            0 -> {
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                // Case 0 takes the indication from firstArg, or f2_2.a when firstArg is null, and
                // binds it to the interaction source in secondArg. p1_2 wraps the resulting
                // instance.
                composerImpl.startReplaceableGroup(-353972293)
                val indication = firstArg as androidx.compose.foundation.Indication?
                val instance = (indication ?: f2_2.a).rememberUpdatedInstance(secondArg as androidx.compose.foundation.interaction.InteractionSource, composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                val instanceChanged = composerImpl.changed(instance)
                var remembered = composerImpl.rememberedValue()
                // A new p1_2 is built on first composition (empty slot) or when changed reports a
                // different instance. Otherwise the stored wrapper is returned, so the same
                // instance keeps yielding the same object.
                if (instanceChanged || remembered === empty) {
                    remembered = p1_2(instance)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceableGroup()
                val result = remembered as p1_2
                composerImpl.endReplaceableGroup()
                result
            }
            1 -> {
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                // Case 1 opens three nested groups here. The innermost holds the coroutine scope,
                // the middle one is closed after the scope is read, and the outer one is closed
                // just before returning.
                composerImpl.startReplaceableGroup(-102778667)
                composerImpl.startReplaceableGroup(773894976)
                composerImpl.startReplaceableGroup(-492369756)
                var scopeHolder = composerImpl.rememberedValue()
                // The holder built from createCompositionCoroutineScope is stored only while the slot is empty and is
                // never rebuilt here, so coroutineScope stays the same for as long as the slot
                // lives.
                if (scopeHolder === empty) {
                    val context: kotlinx.coroutines.CoroutineScope = androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composerImpl)
                    val holder = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(context)
                    composerImpl.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                composerImpl.endReplaceableGroup()
                // The scope is read from the remembered holder on each composition. Because it
                // comes from createCompositionCoroutineScope, it is cancelled when the holder
                // leaves the composition rather than when this branch recomposes.
                val coroutineScope: kotlinx.coroutines.CoroutineScope = (scopeHolder as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(-492369756)
                var pressHolder = composerImpl.rememberedValue()
                // pressState starts from structuralEqualityPolicy() and, like the scope holder, is created only when
                // the slot is empty.
                if (pressHolder === empty) {
                    pressHolder = androidx.compose.runtime.mutableStateOf(null, structuralEqualityPolicy())
                    composerImpl.updateRememberedValue(pressHolder)
                }
                composerImpl.endReplaceableGroup()
                val pressState = pressHolder as androidx.compose.runtime.MutableState<*>
                // rememberUpdatedState keeps the latest firstArg callback in a State. The pointer
                // handler built below therefore calls the current callback even though the handler
                // is keyed only on interactionSource.
                val onClickState = androidx.compose.runtime.rememberUpdatedState(firstArg as kotlin.jvm.functions.Function1<*, *>, composerImpl)
                val interactionSource = secondArg as androidx.compose.foundation.interaction.MutableInteractionSource
                composerImpl.startReplaceableGroup(511388516)
                // Boolean or does not short-circuit, so changed runs for both keys on every pass.
                // This keeps the composer's slot reads in the same order whether or not the first
                // key changed.
                val keysChanged = composerImpl.changed(pressState) or composerImpl.changed(interactionSource)
                var disposeEffect = composerImpl.rememberedValue()
                // The u_2(11, ...) value handed to DisposableEffect is rebuilt when either pressState or
                // interactionSource changes, so it always captures the current pair.
                if (keysChanged || disposeEffect === empty) {
                    disposeEffect = u_2(11, pressState, interactionSource)
                    composerImpl.updateRememberedValue(disposeEffect)
                }
                composerImpl.endReplaceableGroup()
                // DisposableEffect is keyed on interactionSource alone. A new interactionSource
                // disposes the previous effect and runs the currently remembered one.
                androidx.compose.runtime.DisposableEffect(interactionSource, disposeEffect as kotlin.jvm.functions.Function1<*, *>, composerImpl)
                // pointerInput restarts its handler only when interactionSource changes. Press
                // state and callback are passed as State objects, so new values reach the running
                // handler without a restart.
                val result = androidx.compose.ui.Modifier.pointerInput(
                    interactionSource,
                    l0.z1_2(coroutineScope, pressState, interactionSource, onClickState, null)
                )
                composerImpl.endReplaceableGroup()
                result
            }
            else -> {
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                // Reached for caseIndex 2 and any other value. firstArg supplies a target, an
                // Animatable follows it, and secondArg turns a provider of the animated value into
                // the returned Modifier.
                composerImpl.startReplaceableGroup(759876635)
                val targetProvider = firstArg as kotlin.jvm.functions.Function0<*>
                val animationSpec: w.p_2 = n0.r_2.a
                // The value returned by q6.a_2.n is treated as the slot value. When it is
                // Composer.Empty, a derivedStateOf over firstArg is stored, which recalculates
                // only when states read inside firstArg change.
                var targetHolder = q6.a_2.n(composerImpl, -1589795249, -492369756)
                if (targetHolder === empty) {
                    targetHolder = androidx.compose.runtime.derivedStateOf(targetProvider)
                    composerImpl.updateRememberedValue(targetHolder)
                }
                composerImpl.endReplaceableGroup()
                val targetState = targetHolder as State<*>
                composerImpl.startReplaceableGroup(-492369756)
                var animatableHolder = composerImpl.rememberedValue()
                // The Animatable is created once, starting from the target value at first
                // composition. That value must be an Offset or the cast fails.
                if (animatableHolder === empty) {
                    val initial = targetState.value as androidx.compose.ui.geometry.Offset
                    val initialOffset = initial
                    val converter: androidx.compose.animation.core.TwoWayConverter<*, *> = n0.r_2.b
                    val threshold = n0.r_2.c
                    val visibilityThreshold = h1.c_2(threshold)
                    animatableHolder = androidx.compose.animation.core.Animatable(initialOffset, converter, visibilityThreshold, 8)
                    composerImpl.updateRememberedValue(animatableHolder)
                }
                composerImpl.endReplaceableGroup()
                val animatable = animatableHolder as androidx.compose.animation.core.Animatable<*, *>
                // The key Unit is a constant, so this effect is not restarted by later
                // changes; n0.q_2 is handed the targetState holder itself rather than its current
                // value.
                androidx.compose.runtime.LaunchedEffect(Unit, n0.q_2(targetState, animatable, null), composerImpl)
                val animatedValue: w.n_2 = animatable.asState()
                composerImpl.endReplaceableGroup()
                val modifierFactory = secondArg as kotlin.jvm.functions.Function1<Any?, Any?>
                composerImpl.startReplaceableGroup(1157296644)
                // changed compares the State object returned by asState, not the animated value.
                // The v1_2 wrapper is therefore rebuilt only when a different State object
                // appears, not on every animation frame.
                val valueChanged = composerImpl.changed(animatedValue)
                var valueProvider = composerImpl.rememberedValue()
                if (valueChanged || valueProvider === empty) {
                    valueProvider = v1_2(animatedValue, 6)
                    composerImpl.updateRememberedValue(valueProvider)
                }
                composerImpl.endReplaceableGroup()
                // secondArg is invoked on each pass that reaches this line, and its result must be
                // a Modifier or the cast fails.
                val result = modifierFactory.invoke(valueProvider) as androidx.compose.ui.Modifier
                composerImpl.endReplaceableGroup()
                result
            }
        }
    }

    /**
     * Renders screen content inside the given padding for caseIndex 4, 11, 14, 15 and 16, and
     * through the default branch for any other value (u sends 17 there). Every branch first folds
     * whether paddingValues changed into changed, then skips its body when the composer allows it.
     */
    fun renderContent(paddingValues: androidx.compose.foundation.layout.PaddingValues, composer: androidx.compose.runtime.Composer, changed: Int) {
        val empty: vz.a_2 = androidx.compose.runtime.Composer.Empty
        val modifierCompanion = androidx.compose.ui.Modifier
        when (caseIndex) {
            4 -> {
                var dirty = changed
                // When the bits under mask 0xe are zero, the composer is asked whether
                // paddingValues changed. It ORs in 4 if so and 2 if not. Example: changed 0 with
                // equal padding gives dirty 2.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as androidx.compose.runtime.ComposerImpl).changed(paddingValues)) 4 else 2
                }
                // The body is skipped only when dirty masked by 0x5b equals exactly 18 and the
                // composer is skipping. Example: changed 16 with unchanged padding gives 16 or 2 =
                // 18, so it can skip. Changed 0 gives 2 and never skips, and a changed padding
                // adds 4, which also blocks skipping.
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Only the padding bits of dirty are forwarded, with 0x40 added. Example: dirty 18
                // gives 18 and 0xe = 2, then 2 or 0x40 = 66.
                hc.o_2.b(paddingValues, firstArg as androidx.navigation.NavHostController, null, secondArg as kotlin.jvm.functions.Function0<*>, composer, dirty and 0xe or 0x40, 4)
            }
            11 -> {
                // Same folding as case 4, written as a single expression; the later branches
                // repeat it unchanged.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.ComposerImpl).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Case 11 applies the padding through the modifier and passes firstArg as the
                // content value and secondArg as the callback.
                val modifier = modifierCompanion.padding(paddingValues)
                ot.b_2.E(firstArg as kf.w_2, modifier, secondArg as kotlin.jvm.functions.Function1<*, *>, composer, 0, 0)
            }
            14 -> {
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.ComposerImpl).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = modifierCompanion.padding(paddingValues).fillMaxSize(
                )
                // firstArg is invoked on every pass that is not skipped to get the refreshing
                // flag. A result that is not a Boolean fails the cast.
                val refreshing = (firstArg as kotlin.jvm.functions.Function0<*>).invoke() as Boolean
                f00.c_2.b(3, modifier, secondArg as androidx.compose.foundation.pager.PagerState, refreshing, uh.d_2.a, composer, 24582, 0)
            }
            15 -> {
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.ComposerImpl).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = modifierCompanion.padding(paddingValues)
                // Reading State.value during composition records the read, so a new value in
                // secondArg's state recomposes this branch. Only field a of the mi.o_2 value is
                // passed on.
                val enabled = ((secondArg as State<*>).value as mi.o_2).a
                val model = firstArg as SettingsViewModel
                val listener1 = mi.l_2(1, model)
                val listener2 = mi.l_2(2, model)
                val listener3 = mi.l_2(3, model)
                val listener4 = mi.l_2(4, model)
                val listener5 = mi.l_2(5, model)
                val listener6 = mi.l_2(6, model)
                val listener7 = mi.l_2(7, model)
                val listener8 = mi.l_2(8, model)
                m80.e0_2.I(
                    enabled, listener1, listener2, listener3, listener4, listener5, listener6, listener7,
                    mi.m_2(0, model), modifier, listener8, composer, 0, 0, 0
                )
            }
            16 -> {
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.ComposerImpl).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Case 16 obtains platformHelper from the composer and uses it twice: for the
                // row's click handler and for the first callback handed to re.d0_2.m.
                val platformHelper = androidx.compose.ui.platform.y1_2.a(composer)
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                composerImpl.startReplaceableGroup(2119777258)
                val rememberedSource = composerImpl.rememberedValue()
                // The interaction source is created on first composition and kept for the life of
                // the slot; later inputs never replace it.
                val interactionSource = (if (rememberedSource === empty) androidx.compose.foundation.interaction.MutableInteractionSource().also { composerImpl.updateRememberedValue(it) } else rememberedSource) as androidx.compose.foundation.interaction.MutableInteractionSource
                composerImpl.endReplaceableGroup()
                val fillModifier = modifierCompanion.fillMaxWidth()
                composerImpl.startReplaceableGroup(2119777533)
                val helperChanged = composerImpl.changed(platformHelper)
                var onClickHolder = composerImpl.rememberedValue()
                // The click handler is rebuilt only when platformHelper changes. Otherwise the
                // stored Function0 is reused, so clickable receives the same lambda instance
                // across recompositions.
                if (helperChanged || onClickHolder === empty) {
                    onClickHolder = b4.w_2(29, platformHelper)
                    composerImpl.updateRememberedValue(onClickHolder)
                }
                val onClick = onClickHolder as kotlin.jvm.functions.Function0<*>
                composerImpl.endReplaceableGroup()
                // fillMaxWidth and clickable come before padding in the chain, so the clickable
                // area includes the padded region.
                val modifier = androidx.compose.foundation.layout.a_2.o(
                    fillModifier.clickable(interactionSource, null, onClick = onClick).padding(
                        paddingValues
                    )
                )
                // secondArg's value is read during composition, so a change in it recomposes this
                // branch. The value must be an si.f_2.
                val value = (secondArg as State<*>).value as si.f_2
                val model = firstArg as NorleRaViewModel
                // The strings give the method name and its JVM descriptor (one String parameter,
                // void return). They must match NorleRaViewModel.onCommentChange if it is
                // renamed or its parameter changes.
                val onCommentChange = si.n_2(
                    1, model, NorleRaViewModel::class.java,
                    "onCommentChange", "onCommentChange(Ljava/lang/String;)V", 0
                )
                // The rating callback pairs the model with index 2. The z4.a_2 callback is built
                // fresh on every pass from index 19, platformHelper and model.
                val onRatingChange = si.m_2(2, model)
                re.d0_2.m(value, z4.a_2(19, platformHelper, model), onCommentChange, onRatingChange, modifier, composerImpl, 0, 0)
            }
            else -> {
                // Default branch (u sends 17): a box-style layout node is emitted inline. It
                // holds, in this order, an optional no-results text, optional loaders and the
                // results list.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.ComposerImpl).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = modifierCompanion.padding(paddingValues)
                val state = firstArg as sj.r_2
                val onItemClick = secondArg as kotlin.jvm.functions.Function1<*, *>
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                composerImpl.startReplaceableGroup(733328855)
                // The box measures its children with TopStart alignment and false for the second
                // flag. The policy is remembered for those inputs.
                val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val nodeConstructor: () -> androidx.compose.ui.node.ComposeUiNode = androidx.compose.ui.node.ComposeUiNode.Constructor
                val skippableContent: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
                // Node work proceeds only when the composer's applier is an Applier; otherwise
                // invalidApplier is called first.
                if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                // On first composition (inserting) a node is created from the constructor. On
                // recomposition the node already at this position is reused instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                // Updater.set writes the measure policy and the composition locals to the node
                // when inserting or when the stored value differs. Unchanged values cause no
                // write.
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash: kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Int, Unit> = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The hash is written only when inserting is set or the stored value differs from
                // compositeKeyHash; an unchanged hash is not written again.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    q6.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // The materialized modifier content and a SkippableUpdater for the node go to
                // w8.c_2.B before any child is emitted.
                w8.c_2.B(0, skippableContent, androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composerImpl), composerImpl, 2058660585)
                // Each optional child sits in its own replaceable group that is started and ended
                // whether or not the child is shown. Later children therefore keep the same group
                // positions when an earlier one is hidden.
                composerImpl.startReplaceableGroup(673865117)
                // When state.d is true, a message is formatted from the string resource with
                // state.a as its single argument. It is padded 20 dp horizontally and 12 dp
                // vertically.
                if (state.d) {
                    val noResultsModifier = modifierCompanion.padding(androidx.compose.ui.unit.Dp(20f), androidx.compose.ui.unit.Dp(12f))
                    val text = androidx.compose.ui.res.stringResource(R.string.search_screen_no_results, arrayOf<Any?>(state.a), composerImpl)
                    composerImpl.startReplaceableGroup(1711981310)
                    // Typography and colors come from composition locals. consume records each
                    // read, so a change in either local recomposes this text.
                    val typography = composerImpl.consume(jk.l_2.b) as jk.q_2
                    composerImpl.endReplaceableGroup()
                    val textStyle: androidx.compose.ui.text.TextStyle = typography.m
                    composerImpl.startReplaceableGroup(-1750181571)
                    val colors = composerImpl.consume(jk.f_2.c) as jk.m_2
                    composerImpl.endReplaceableGroup()
                    Text(
                        text, noResultsModifier, colors.n(), 0L, null, i2.c0_2.i, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, textStyle, composerImpl, 196656, 0, 65496
                    )
                }
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(673865611)
                // state.c is checked independently of state.d, so the loaders and the no-results
                // text can both appear. The loaders get 12 dp of horizontal padding.
                if (state.c) {
                    val loaders = kk.d_2.b
                    val loaderModifier = modifierCompanion.padding(horizontal = androidx.compose.ui.unit.Dp(12f))
                    composerImpl.startReplaceableGroup(1513403754)
                    // One 4f value feeds both spacing Dp keys and both raw spacing arguments of
                    // kk.b_2.
                    val spacing = 4f
                    composerImpl.startReplaceableGroup(1711981310)
                    val typography = composerImpl.consume(jk.l_2.b) as jk.q_2
                    composerImpl.endReplaceableGroup()
                    val labelStyle: androidx.compose.ui.text.TextStyle = typography.n
                    val horizontalSpacing = androidx.compose.ui.unit.Dp(spacing)
                    val verticalSpacing = androidx.compose.ui.unit.Dp(spacing)
                    composerImpl.startReplaceableGroup(1618982084)
                    val styleChanged = composerImpl.changed(horizontalSpacing) or composerImpl.changed(verticalSpacing) or composerImpl.changed(labelStyle)
                    var styleHolder = composerImpl.rememberedValue()
                    // The style holder is rebuilt when either spacing or the label style changes.
                    // With constant spacing, only a new labelStyle from typography triggers a
                    // rebuild.
                    if (styleChanged || styleHolder === empty) {
                        styleHolder = kk.b_2(spacing, spacing, labelStyle)
                        composerImpl.updateRememberedValue(styleHolder)
                    }
                    composerImpl.endReplaceableGroup()
                    val loaderStyle = styleHolder as kk.b_2
                    composerImpl.endReplaceableGroup()
                    loaders.b(loaderModifier, null, null, loaderStyle, composerImpl, 6, 6)
                }
                composerImpl.endReplaceableGroup()
                // The results list applies paddingValues on its own modifier, in addition to the
                // padding already on the box.
                val listModifier = modifierCompanion.padding(paddingValues)
                val results: kotlinx.collections.immutable.ImmutableList<*> = state.b
                composerImpl.startReplaceableGroup(673866019)
                // changedInstance compares onItemClick by identity. A new lambda instance rebuilds
                // the v.s0_2 wrapper; the same instance keeps the stored one.
                val callbackChanged = composerImpl.changedInstance(onItemClick)
                var onClickHolder = composerImpl.rememberedValue()
                if (callbackChanged || onClickHolder === empty) {
                    onClickHolder = v.s0_2(18, onItemClick)
                    composerImpl.updateRememberedValue(onClickHolder)
                }
                val onClick = onClickHolder as kotlin.jvm.functions.Function1<*, *>
                composerImpl.endReplaceableGroup()
                ak.h_2.c(results, listModifier, onClick, composerImpl, 0, 0)
                // This is the last step of the branch. Nothing before it in the branch ends the
                // groups 733328855 and -1323940314 or the reusable node opened above.
                q6.a_2.z(composerImpl, false, true, false, false)
            }
        }
    }

    /**
     * Fills row content for caseIndex 6 and, through its default branch, for every index that u
     * does not match, meaning values outside 0 to 17.
     */
    fun renderBottomBar(rowScope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (caseIndex) {
            6 -> {
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.ComposerImpl).changed(rowScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Case 6 takes the list of actions from firstArg and the color set from secondArg.
                // Each action becomes an IconButton when it has a painter and a TextButton
                // otherwise.
                val actions = firstArg as kotlinx.collections.immutable.ImmutableList<*>
                val colors = secondArg as gk.d_2
                for (element in actions as Iterable<*>) {
                    val action = element as gk.a_2
                    val icon: androidx.compose.ui.graphics.painter.Painter? = action.a
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    // Both groups are started for every action, even when one is empty, so each
                    // action occupies the same group structure on every composition.
                    composerImpl.startReplaceableGroup(-1048779146)
                    val shown: kotlin.Unit?
                    if (icon == null) {
                        shown = null
                    } else {
                        androidx.compose.material3.IconButton(
                            wc.d_2(action, 0), null, false, null, null,
                            androidx.compose.runtime.internal.composableLambda(composerImpl, 459869113, true, z6(icon, action, colors, 4)), composerImpl, 196608, 30
                        )
                        // shown records whether the icon branch ran, and it is the only input to
                        // the text-button group below. Exactly one button is therefore emitted per
                        // action.
                        shown = Unit
                    }
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceableGroup(-1048779159)
                    // Actions without an icon are shown as text buttons
                    if (shown == null) {
                        val contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.material.ButtonDefaults.TextButtonContentPadding
                        // colors.b is the only color taken from secondArg for the text button; the
                        // other color arguments are passed as 0L.
                        val buttonColors: androidx.compose.material.ButtonColors = androidx.compose.material.ButtonDefaults.textButtonColors(0L, colors.b, 0L, composerImpl, 5)
                        androidx.compose.material.TextButton(
                            wc.d_2(action, 1), buttonColors,
                            androidx.compose.runtime.internal.composableLambda(composerImpl, -2048763657, true, v.h_2(6, action)), composerImpl, 382
                        )
                    }
                    composerImpl.endReplaceableGroup()
                }
            }
            else -> {
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as androidx.compose.runtime.ComposerImpl).changed(rowScope)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Default branch: firstArg is the item list and secondArg the color set. One
                // BottomNavigationItem is emitted per item, in list order.
                val colors = secondArg as fk.a_2
                for (element in firstArg as List<*>) {
                    val item = element as fk.b_2
                    val selected = item.a
                    // Selected items use colors.c for the label and colors.b for the icon;
                    // unselected items use colors.d for both. Example: an item with a = false gets
                    // colors.d as both label and icon color.
                    val labelColor = if (selected) colors.c else colors.d
                    val iconColor = if (selected) colors.b else colors.d
                    // dirty and 0xe keeps only the rowScope bits, which are then ORed with the
                    // fixed 0x180c00 before being passed on.
                    androidx.compose.material.BottomNavigationItem(
                        rowScope, selected, sj.o_2(1, item),
                        androidx.compose.runtime.internal.composableLambda(composer, -2078712086, true, fk.c_2(item, iconColor, 0)), null, false,
                        androidx.compose.runtime.internal.composableLambda(composer, -68193747, true, fk.c_2(item, labelColor, 1)), false, null, 0L, 0L,
                        composer, dirty and 0xe or 0x180c00, 0, 984
                    )
                }
            }
        }
    }

    /**
     * Renders a field driven by isActive for caseIndex 8, and through the default branch for
     * caseIndex 12, which u sends here.
     */
    fun renderSwitch(isActive: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (caseIndex) {
            8 -> {
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.ComposerImpl).changed(isActive)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val fieldColors: qk.c_2
                // Colors come from B when isActive is true and from W otherwise. Each call sits
                // inside its own startReplaceableGroup and endReplaceableGroup pair.
                if (isActive) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    composerImpl.startReplaceableGroup(-692407988)
                    fieldColors = yz.h_2.B(composerImpl)
                    composerImpl.endReplaceableGroup()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    composerImpl.startReplaceableGroup(-692407935)
                    fieldColors = yz.h_2.W(composerImpl)
                    composerImpl.endReplaceableGroup()
                }
                val field = qk.f_2.a
                // A null sport gives a null name, which becomes an empty string value. Otherwise
                // the name is the string resource with id sport.b.
                val sport = firstArg as hd.c_2?
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                // The resource lookup sits in its own group, which is started and ended whether or
                // not sport is null, so the group layout does not depend on the sport.
                composerImpl.startReplaceableGroup(-692407810)
                val sportName: String?
                if (sport == null) {
                    sportName = null
                } else {
                    sportName = androidx.compose.ui.res.stringResource(sport.b, composerImpl)
                }
                composerImpl.endReplaceableGroup()
                val value = sportName ?: ""
                val label = androidx.compose.ui.res.stringResource(R.string.contribution_edit_field_sport, composerImpl)
                val helperText = androidx.compose.ui.res.stringResource(R.string.contribution_sport_field_helper, composerImpl)
                // value, label and helper text are all resolved strings. secondArg is cast to the
                // field's interaction source, and fieldColors comes from the isActive branch
                // above.
                field.a(
                    value, label, xd.h_2.d, null, helperText, null, false, 0, true, false, null, null, null,
                    secondArg as androidx.compose.foundation.interaction.MutableInteractionSource, fieldColors, null, xd.p_2.a, composerImpl, 100663680, 1575936, 40680
                )
            }
            else -> {
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as androidx.compose.runtime.ComposerImpl).changed(isActive)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Default branch (u sends 12): only the isActive bits of dirty are forwarded,
                // together with the two captured values.
                xd.f_2.v(isActive, firstArg as gh.t_2, null, secondArg as kotlin.jvm.functions.Function1<*, *>, composer, dirty and 0xe, 4)
            }
        }
    }

    /**
     * Entry point with three untyped arguments whose types depend on caseIndex. Each branch casts
     * them before use, so arguments meant for a different case fail with a ClassCastException.
     * Branches 0 to 2 return a Modifier and all others return Unit.
     */
    override fun u(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        return when (caseIndex) {
            0 -> createComposedModifier(p1 as androidx.compose.ui.Modifier, p2 as androidx.compose.runtime.Composer)
            1 -> createComposedModifier(p1 as androidx.compose.ui.Modifier, p2 as androidx.compose.runtime.Composer)
            2 -> createComposedModifier(p1 as androidx.compose.ui.Modifier, p2 as androidx.compose.runtime.Composer)
            // Case 3 applies a typeface span to the Spannable in firstArg over the range from p2
            // to p3. Both bounds arrive as Number and are narrowed with toInt.
            3 -> {
                val spanStyle = p1 as androidx.compose.ui.text.SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = firstArg as Spannable
                val resolveTypeface = secondArg as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>
                // Missing span attributes default here: weight to FontWeight.Normal, style to 0 and
                // synthesis to 1.
                val fontWeight = spanStyle.fontWeight ?: androidx.compose.ui.text.font.FontWeight.Normal
                val fontStyle = androidx.compose.ui.text.font.FontStyle(spanStyle.fontStyle?.value ?: 0)
                val fontSynthesis = androidx.compose.ui.text.font.FontSynthesis(spanStyle.fontSynthesis?.value ?: 1)
                // resolveTypeface receives family, weight, style and synthesis, in that order, and
                // must return a Typeface. A null fontFamily is passed through unchanged.
                val typeface = resolveTypeface.invoke(spanStyle.fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
                spannable.setSpan(androidx.compose.ui.text.android.style.TypefaceSpan(typeface), start, end, 33)
                unit
            }
            4 -> {
                renderContent(p1 as androidx.compose.foundation.layout.PaddingValues, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                unit
            }
            // Case 5 builds one navigation item per destination in ic.a_2.a. An item is marked
            // selected when the current destination in firstArg matches, and the whole list is
            // then handed to fk.d_2.a.
            5 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val bottomBar = fk.d_2.a
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                composerImpl.startReplaceableGroup(1550739177)
                val destinations: Iterable<*> = ic.a_2.a
                val currentEntry = firstArg as androidx.navigation.NavDestination?
                val navController = secondArg as androidx.navigation.NavController
                // The initial capacity is the destination count when destinations is a Collection,
                // and 10 otherwise. Example: a list of 4 destinations gives capacity 4.
                val items = ArrayList<fk.b_2>(if (destinations is Collection<*>) destinations.size else 10)
                for (element in destinations) {
                    val destination = element as sc.a_2
                    // Each destination's work sits in its own group, so the group layout repeats
                    // once per destination in iteration order.
                    composerImpl.startReplaceableGroup(-1082427002)
                    var selected = false
                    // When firstArg is null no scan runs, so every item is unselected and gets the
                    // destination.b icon.
                    if (currentEntry != null) {
                        val iterator = iu.a_2.D(currentEntry).iterator()
                        while (iterator.hasNext()) {
                            // A destination matches when any entry from D(currentEntry) has id
                            // equal to destination.d; the first match stops the scan.
                            if ((iterator.next() as androidx.navigation.NavDestination).id == destination.d) {
                                selected = true
                                break
                            }
                        }
                    }
                    // A second scan applies the same id test to choose the icon: destination.c
                    // when a match is found, destination.b otherwise.
                    var inHierarchy = false
                    if (currentEntry != null) {
                        val iterator = iu.a_2.D(currentEntry).iterator()
                        while (iterator.hasNext()) {
                            if ((iterator.next() as androidx.navigation.NavDestination).id == destination.d) {
                                inHierarchy = true
                                break
                            }
                        }
                    }
                    val icon: androidx.compose.ui.graphics.vector.VectorPainter
                    if (inHierarchy) {
                        composerImpl.startReplaceableGroup(-30829209)
                        icon = androidx.compose.ui.graphics.vector.rememberVectorPainter(destination.c, composerImpl)
                        composerImpl.endReplaceableGroup()
                    } else {
                        composerImpl.startReplaceableGroup(-30829137)
                        icon = androidx.compose.ui.graphics.vector.rememberVectorPainter(destination.b, composerImpl)
                        composerImpl.endReplaceableGroup()
                    }
                    val label = androidx.compose.ui.res.stringResource(destination.a, composerImpl)
                    // The click callback captures the current destination, this destination and
                    // navController, and it is built fresh on every composition.
                    val onClick = w1_2(currentEntry, destination, navController, 8)
                    val item = fk.b_2(selected, icon, label, onClick)
                    composerImpl.endReplaceableGroup()
                    items.add(item)
                }
                composerImpl.endReplaceableGroup()
                // The bar receives the list only after every destination has been processed.
                bottomBar.a(items, null, d8.c_2.X(composerImpl), composerImpl, 8, 2)
                unit
            }
            6 -> {
                renderBottomBar(p1 as androidx.compose.foundation.layout.RowScope, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                unit
            }
            // Case 7 does not read p1. It skips only when changed masked by 0x51 equals 16 and the
            // composer is skipping. Example: changed 16 can skip, while 17 or 0 always runs the
            // body.
            7 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val state = firstArg as wd.x_2
                // Only state.a.a and state.b.c are taken from firstArg; secondArg is passed as the
                // callback.
                vt.a_2.g(state.a.a, state.b.c, secondArg as kotlin.jvm.functions.Function0<*>, null, composer, 0, 8)
                unit
            }
            8 -> {
                renderSwitch(p1 as Boolean, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                unit
            }
            9 -> {
                // Case 9 treats p1 as a map scope. Both location icons are loaded as Drawables,
                // and the route overlay is drawn only when secondArg holds a route.
                val mapScope = p1 as wa.a_2
                val composer = p2 as androidx.compose.runtime.Composer
                val locationIcon: Drawable = m70.h_2.r(R.drawable.ic_my_location_navigation, composer, 0)
                val locationDisabledIcon: Drawable = m70.h_2.r(R.drawable.ic_my_location_navigation_disable, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                composerImpl.startReplaceableGroup(-1750181571)
                val localColors: androidx.compose.runtime.CompositionLocal<*> = jk.f_2.c
                val colors = composerImpl.consume(localColors) as jk.m_2
                composerImpl.endReplaceableGroup()
                // lineColor is derived from colors.j(), the same base color the icon uses. The
                // colors local is consumed twice, each time in its own group.
                val lineColor = jk.f_2.a(colors.j(), null, ee.e_2.e, 7)
                composerImpl.startReplaceableGroup(-1750181571)
                val iconColors = composerImpl.consume(localColors) as jk.m_2
                composerImpl.endReplaceableGroup()
                com.google.crypto.tink.internal.u_2.b(
                    mapScope, null, locationIcon, null, locationDisabledIcon, true, iconColors.j(),
                    androidx.compose.ui.unit.Dp(26f), true, lineColor, null, firstArg as kotlin.jvm.functions.Function1<*, *>, null, null, null, composer,
                    113476104, 0, 14853
                )
                val route: he.a_2? = (secondArg as ee.o_2).a
                // With a null route nothing is drawn after the controls, and the group below is
                // never opened.
                if (route != null) {
                    yl.a_2.e(mapScope, "geometry", route.d, 0.0f, 0L, null, 0.0, composer, 56, 60)
                    // The start marker uses the first point of route.d. An empty point list gives
                    // null, so no marker is drawn, although the geometry call above still runs.
                    val startPoint = route.d.firstOrNull() as ja.b_2?
                    composerImpl.startReplaceableGroup(-1058071130)
                    if (startPoint != null) {
                        re.d0_2.g(
                            mapScope, "start", p00.a_2.m(R.drawable.ic_point_depart, composerImpl), startPoint,
                            0.0, 0.0f, null, composerImpl, 1794616
                        )
                    }
                    composerImpl.endReplaceableGroup()
                }
                unit
            }
            // Case 10 applies the same change-bit folding and 0x5b skip test as renderContent,
            // here to the modifier in p1.
            10 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as androidx.compose.runtime.Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.ComposerImpl).changed(modifier)) 4 else 2
                }
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val state = firstArg as ef.a_2
                val toastState: ze.c_2 = state.i
                val onAction = secondArg as kotlin.jvm.functions.Function1<*, *>
                // changed shl 3 and 0x70 moves the modifier bits from mask 0xe to mask 0x70.
                // Example: changed 6 gives 48, and 48 and 0x70 stays 48.
                np.a_2.h(toastState, modifier, cf.o_2(onAction, state, 1), composer, changed shl 3 and 0x70, 0)
                unit
            }
            11 -> {
                renderContent(p1 as androidx.compose.foundation.layout.PaddingValues, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                unit
            }
            12 -> {
                renderSwitch(p1 as Boolean, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                unit
            }
            13 -> {
                // Case 13 uses the same 0x51 skip test as case 7 and does not read p1.
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                tr.c_2.z(firstArg as gh.s_2, secondArg as gh.c_2, jh.g_2.INITIALIZED, null, kh.f_2.c, composer, 24960, 8)
                unit
            }
            14 -> {
                renderContent(p1 as androidx.compose.foundation.layout.PaddingValues, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                unit
            }
            15 -> {
                renderContent(p1 as androidx.compose.foundation.layout.PaddingValues, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                unit
            }
            16 -> {
                renderContent(p1 as androidx.compose.foundation.layout.PaddingValues, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                unit
            }
            17 -> {
                renderContent(p1 as androidx.compose.foundation.layout.PaddingValues, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                unit
            }
            else -> {
                renderBottomBar(p1 as androidx.compose.foundation.layout.RowScope, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                unit
            }
        }
    }
}
