/*
 * Packs many composable bodies into one function object: first and second hold a case's arguments,
 * changed holds the caller's change flags, and caseIndex chooses the body. invoke takes either a
 * Composer with flags, which goes to invokeContent, or, only when caseIndex is 2, a subcompose
 * measure scope with constraints. That measure path wraps the scope in a
 * BoxWithConstraintsScopeImpl and subcomposes a new case-1 instance that runs the stored content
 * with it. Most composer cases cast first and second to the types they expect and pass them on
 * with flags shifted into the callee's bit positions.
 */
package app.compose.content

import actions.ActionItem
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.navigation.material.BottomSheetNavigator
import composeext.invalidApplier
import composeext.rememberSaveableStateHolder
import composeutil.StateAction
import composeutil.updateChangedFlags
import groupoutlines.endGroups
import itemlists.ItemList
import kotlin.jvm.internal.Lambda
import lambdas.composableLambda
import lambdas.composableLambdaInstance
import layoutoutlines.startMaterializedContent
import lazystate.SaveableHolder
import liststate.ListStateHolder
import locals.CompositionLocalProvider
import materialui.ContentLambda
import materialui.Icon
import materialui.LocalThemeColors
import materialui.MessageData
import materialui.ProvideTextStyle
import materialui.ScopeHolder
import materialui.ScopeProvider
import materialui.ThemeColors
import materialui.TypographySet
import materialui.defaultAnimationSpec
import screenmodels.ScreenModel
import screens.Screen
import spacing.SpacingScopeImpl
import spacing.SpacingValues
import textmodel.RichText
import textmodel.TextAppearance
import textui.DefaultHandle
import textui.InlineChildren
import theme.AppTextStyles
import androidx.compose.foundation.layout.padding

// Several composable bodies share this class; caseIndex selects which one runs.
class ComposeLambda(val first: Any?, val second: Any?, val changed: Int, val caseIndex: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores the modifier as first and the possibly null content as second under case 5, so
     * invokeContent can fall back to DefaultHandle when content is null.
     */
    constructor(content: Function2<Any?, Any?, Any?>?, modifier: Modifier, changed: Int) :
        this(modifier, content, changed, 5)

    /**
     * Stores the content as first and the progress state as second under case 7, where
     * progress.value is read as a Float on each run.
     */
    constructor(content: Function3<Any?, Any?, Any?, Any?>, changed: Int, progress: State<*>) :
        this(content, progress, changed, 7)

    /**
     * Runs the composable body chosen by caseIndex, with flags as the change flags of this call;
     * case 2 never reaches a branch of its own here, because invoke sends it to the measure path.
     */
    @Suppress("UNCHECKED_CAST")
    fun invokeContent(composer: Composer, flags: Int) {
        val caseIndex = this.caseIndex
        val changed = this.changed
        val second = this.second
        val first = this.first
        when (caseIndex) {
            0 -> {
                // The canvas gets first as its modifier and second as its draw callback; changed
                // gets its lowest bit set before updateChangedFlags, so 6 becomes 7.
                androidx.compose.foundation.Canvas(
                    first as Modifier,
                    second as Function1<*, *>,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return
            }

            1 -> {
                // Skips the body only when the masked flags equal exactly 2 and the composer
                // allows skipping; flags 2 gives 2 and 0xb = 2 and skips, while flags 3 gives 3
                // and runs.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(
                    second as BoxWithConstraintsScopeImpl,
                    composer,
                    (changed shr 6) and 0x70
                )
                return
            }

            3 -> {
                StateAction(
                    first as Function0<*>,
                    second as ListStateHolder,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return
            }

            4 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val holder = first as SaveableHolder
                val stateHolder = rememberSaveableStateHolder(composer)
                // The freshly remembered holder has to be stored before content runs, so content
                // sees the current one through holder.wrappedHolder.
                holder.wrappedHolder.value = stateHolder
                (second as Function3<Any?, Any?, Any?, Any?>).invoke(
                    holder,
                    composer,
                    ((changed shl 3) and 0x70) or 8
                )
                return
            }

            5 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val content = second as Function2<Any?, Any?, Any?>?
                if (content == null) {
                    composer.startReplaceableGroup(1275643833)
                    DefaultHandle(first as Modifier, composer, (changed shr 3) and 0xe)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1275643903)
                    content.invoke(composer, (changed shr 6) and 0xe)
                    composer.endReplaceableGroup()
                }
                return
            }

            6 -> {
                InlineChildren(
                    first as RichText,
                    second as List<*>,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return
            }

            7 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val progress = second as State<*>
                val animationSpec = defaultAnimationSpec
                // progress.value must be a Number; it is turned into a Float before content gets
                // it.
                content.invoke((progress.value as Number).toFloat(), composer, (changed shr 6) and 0x70)
                return
            }

            8 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(
                    (second as ScopeHolder).scope,
                    composer,
                    (changed shr 9) and 0x70
                )
                return
            }

            9 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Takes the body style from first and wraps second in a remembered composable
                // lambda under a fixed key before it is provided.
                ProvideTextStyle(
                    (first as TypographySet).bodyStyle,
                    composableLambda(
                        composer,
                        181426554,
                        ContentLambda(second as Function2<Any?, Any?, Any?>, changed, 8)
                    ),
                    composer,
                    48
                )
                return
            }

            10 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(
                    (second as ScopeProvider).scope,
                    composer,
                    (changed shr 9) and 0x70
                )
                return
            }

            11 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Provides first as LocalThemeColors only while second composes.
                CompositionLocalProvider(
                    arrayOf<ProvidedValue<*>>(LocalThemeColors provides (first as ThemeColors)),
                    second as Function2<Any?, Any?, Any?>,
                    composer,
                    8 or ((changed shr 15) and 0x70)
                )
                return
            }

            12 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val content = first as Function3<Any?, Any?, Any?, Any?>
                // second must not be null, since the !! below throws before content runs.
                val data = second as MessageData?
                content.invoke(data!!, composer, (changed shr 3) and 0x70)
                return
            }

            13 -> {
                ProvideTextStyle(
                    first as TextAppearance,
                    second as Function2<Any?, Any?, Any?>,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return
            }

            14 -> {
                val values = first as Array<ProvidedValue<*>>
                CompositionLocalProvider(
                    values.copyOf(),
                    second as Function2<Any?, Any?, Any?>,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return
            }

            15 -> {
                (first as ComposableLambdaImpl).invoke(second, composer, updateChangedFlags(changed) or 1)
                return
            }

            16 -> {
                androidx.compose.ui.platform.ProvideAndroidCompositionLocals(
                    first as AndroidComposeView,
                    second as Function2<Any?, Any?, Any?>,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return
            }

            17 -> {
                ItemList(first as List<*>, second as Collection<*>, composer, updateChangedFlags(changed or 1))
                return
            }

            18 -> {
                Screen(
                    first as androidx.compose.foundation.layout.j1_2,
                    second as ScreenModel,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return
            }

            19 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ProvideTextStyle(
                    (first as AppTextStyles).textStyle,
                    second as Function2<Any?, Any?, Any?>,
                    composer,
                    (changed shr 9) and 0x70
                )
                return
            }

            20 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Builds a box layout node by hand, padded on all sides by spacing.base plus
                // spacing.extra; for example 8 and 4 give 12 dp.
                val modifier = Modifier
                val spacing = first as SpacingValues
                val paddedModifier = modifier.padding(androidx.compose.ui.unit.Dp(spacing.base + spacing.extra))
                val content = second as Function3<Any?, Any?, Any?, Any?>
                // Box layout node with its measure policy and composition locals
                composer.startReplaceableGroup(733328855)
                // Children are aligned top start and the minimum constraints are not passed on to
                // them.
                val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration come from the composition
                // locals at this point and are pushed into the node below.
                val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as Density
                val layoutDirection = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection) as LayoutDirection
                val viewConfiguration =
                    composer.consume(androidx.compose.ui.platform.LocalViewConfiguration) as androidx.compose.ui.platform.ViewConfiguration
                val factory = ComposeUiNode.Constructor
                val materialized = androidx.compose.ui.layout.materializerOf(paddedModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A node is created only while inserting; on recomposition the existing node in
                // the slot table is used again.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                // Each Updater.set applies its setter only on insert or when the value differs
                // from the one remembered for it.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                startMaterializedContent(0, materialized, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                composer.startReplaceableGroup(-2137368960)
                // Content receives SpacingScopeImpl as its scope, with its flags shifted into
                // place and or 6 added.
                content.invoke(SpacingScopeImpl, composer, ((changed shr 6) and 0x70) or 6)
                composer.endReplaceableGroup()
                // The content's own group is closed first, so endGroups runs after everything
                // opened inside the node.
                endGroups(composer, false, true, false, false)
                return
            }

            21 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val icon = first as Function2<Any?, Any?, Any?>?
                if (icon != null && (second as ActionItem).state != 3) {
                    composer.startReplaceableGroup(-1382340556)
                    icon.invoke(composer, (changed shr 18) and 0xe)
                    composer.endReplaceableGroup()
                } else {
                    val item = second as ActionItem
                    if (item.icon != null) {
                        val state = item.state
                        // The item's own icon is drawn only for states 2 and 3; every other state
                        // leaves an empty group.
                        if (state == 3 || state == 2) {
                            composer.startReplaceableGroup(-1382340308)
                            Icon(item.icon, null, null, 0L, composer, 48, 12)
                            composer.endReplaceableGroup()
                            return
                        }
                    }
                    composer.startReplaceableGroup(-1382340092)
                    composer.endReplaceableGroup()
                }
                return
            }

            else -> {
                // Every caseIndex without its own branch lands here, and first's destination must
                // be a BottomSheetNavigator.Destination, or the cast throws.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val backStackEntry = first as NavBackStackEntry
                val destination = backStackEntry.destination
                val sheetDestination = destination as BottomSheetNavigator.Destination
                val columnScope = second as ColumnScope
                // Keeps only the low changed bits and sets 0x40, so changed = 6 gives 0x46.
                val contentFlags: Int = (changed and 0xe) or 0x40
                sheetDestination.content(columnScope, backStackEntry, composer, contentFlags)
                return
            }
        }
    }

    /**
     * Entry point for both the measure path of case 2 and every composer case, with arity 2
     * matching Lambda(2).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (caseIndex) {
            2 -> {
                // Measures the content with a scope that exposes the incoming constraints
                val measureScope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val boxScope = BoxWithConstraintsScopeImpl(measureScope, constraints)
                // The constant Unit slot id makes every measure pass reuse the same subcomposition
                // instead of creating a new one.
                val measurables = measureScope.subcompose(
                    unit,
                    composableLambdaInstance(
                        ComposeLambda(second as Function3<*, *, *, *>, boxScope, changed, 1),
                        true,
                        -1945019079
                    )
                )
                // The stored MeasurePolicy measures the subcomposed children with the same
                // constraints that were passed in.
                return with(first as MeasurePolicy) { measureScope.measure(measurables, constraints) }
            }

            else -> {
                // Every other case is treated as a composable call, and Unit is returned.
                invokeContent(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
        }
    }
}
