package app.create.support

import app.compose.content.t_2
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.r0_2
import androidx.lifecycle.n1_2
import androidx.lifecycle.v1_2
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel
import app.completion2.CompletionActionRef
import completion.CompletionEffect
import app.completion2.CompletionFields
import app.completion2.CompletionInputRef
import completion.CompletionScreenContent
import app.completion2.CompletionUiState
import completion.GuardedInput
import d1.p_2
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import m1.g_2
import app.profile.settings.e2_2
import app.profile.settings.f2_2
import app.profile.settings.p0
import app.profile.settings.q0
import app.flow3.o2_2
import reporting.ConfigHolder
import compose.lambdas.c0_2
import compose.lambdas.l_2
import compose.lambdas.m_2
import compose.lambdas.s2_2
import compose.lambdas.z1_2
import app.stats.HapticSnackbarController
import snackbar.SnackbarLocals
import theme.ThemeLocals
import theme.ThemeTokens
import app.flow5.a4_2
import app.flow5.b4_2
import app.flow5.o0_2
import app.flow5.z3_2

object AppUtils {

    @JvmField
    var configHolder: ConfigHolder? = null

    @JvmField
    var launchIntent: Intent? = null

    @JvmField
    var activeType: Int = 0

    @JvmField
    var cachedUserIcon: g_2? = null

    @JvmField
    var cachedItems: ArrayList<Any?>? = null

    @JvmField
    var announcements: ArrayList<Any?>? = null

    @JvmStatic
    fun ColumnContainer(
        changed: Int,
        defaults: Int,
        composer: m_2,
        modifier: p_2?,
        content: () -> Unit,
    ) {
        val composerImpl = composer as s0.b0_2
        composerImpl.e0(1522913405)
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.i(content)) 32 else 16
        }
        var currentModifier = modifier
        // A parameter reported unchanged sets bit 1 (modifier) or bit 4 (content); a changed one
        // sets bit 2 or 5 instead. The body is skipped only when bits 1 and 4 are set and bits 0,
        // 3 and 6 are clear. The restart lambda passes changed or 1, so a rerun never passes this
        // test.
        if ((dirty and 0x5b) == 18 && composerImpl.D()) {
            composerImpl.W()
        } else {
            if (modifierDefault != 0) {
                // The default modifier is applied only when the body runs, never on the skip path.
                currentModifier = d1.m_2.c
            }
            val paddedModifier = androidx.compose.foundation.layout.a_2.t(
                androidx.compose.foundation.layout.c_2.e(currentModifier),
                0.0f,
                8,
                1,
            )
            composerImpl.d0(-483455358)
            val measurePolicy = e0.a0_2.a(e0.l_2.c, d1.a_2.m, composerImpl)
            composerImpl.d0(-1323940314)
            val compositeKeyHash = composerImpl.N
            val localMap = composerImpl.p()
            val nodeFactory = x1.l_2.b
            val skippableContent = androidx.compose.ui.layout.a_2.n(paddedModifier)
            // Emitting a layout node requires the applier to be an s0.e_2; any other applier ends
            // here with an exception.
            if (composerImpl.a !is s0.e_2) {
                ao.b_2.p0()
                throw NullPointerException()
            }
            composerImpl.g0()
            // While inserting, a new node is created from nodeFactory; otherwise the existing node
            // is used.
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.r0()
            }
            p00.a_2.G(composerImpl, measurePolicy, x1.l_2.g)
            p00.a_2.G(composerImpl, localMap, x1.l_2.f)
            val setKeyHash = x1.l_2.j
            // The key hash is written on insertion, or when the stored value differs from the
            // current compositeKeyHash.
            if (composerImpl.M || composerImpl.G() != compositeKeyHash) {
                q6.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            w8.c_2.B(0, skippableContent, s2_2(composerImpl), composerImpl, 2058660585)
            val providedValues = arrayOfNulls<z1_2>(1)
            val providedLocal = r0.w_2.a
            composerImpl.d0(-1310829534)
            val tokens = composerImpl.m(ThemeLocals.LocalThemeTokens) as ThemeTokens
            composerImpl.v(false)
            providedValues[0] = providedLocal.b(tokens.providedValue)
            np.a_2.a(
                providedValues,
                re.d0_2.N(composerImpl, -1544716109, { _: m_2, _: Int -> content() }),
                composerImpl,
                56,
            )
            q6.a_2.z(composerImpl, false, true, false, false)
        }
        val finalModifier = currentModifier
        val scope = composerImpl.x()
        if (scope != null) {
            scope.d = { nextComposer: m_2, _: Int ->
                ColumnContainer(changed or 1, defaults, nextComposer, finalModifier, content)
            }
        }
    }

    /**
     * An IntArray is widened into a new LongArray, for example [1, -2] becomes [1L, -2L]. A
     * LongArray comes back as the same instance, and null or any other type yields null.
     */
    @JvmStatic
    fun toLongArray(serializable: Serializable?): LongArray? {
        return when (serializable) {
            is IntArray -> LongArray(serializable.size) {
                serializable[it].toLong()
            }

            is LongArray -> {
                serializable
            }

            else -> {
                null
            }
        }
    }

    /** Adds up the elevation of all parent views and updates the drawable when it changed. */
    @JvmStatic
    fun accumulateParentOffsets(view: View, state: cn.h_2) {
        val location = state.a.b
        // Nothing is summed unless state.a.b exists and its flag a is set.
        if (location != null && location.a) {
            var result = 0f
            var parent: ViewParent? = view.parent
            // The walk stops at the first parent that is not a View, such as the view root.
            while (parent is View) {
                result += s3.r0_2.i(parent)
                parent = parent.parent
            }
            val displayable = state.a

            // state.o() runs only when the sum differs from the stored m, so an unchanged
            // hierarchy triggers no update.
            if (displayable.m != result) {
                displayable.m = result
                state.o()
            }
        }
    }

    // Runs the remaining migration steps for the stored version.
    @JvmStatic
    fun applyMigrations16(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            // Each case runs the tail of the version-12 list, starting at the first step that
            // version still needs. A new step must therefore be appended to every case, in order.
            // Old versions not listed here, such as 13 and 16, go to fallbackMigrate.
            12 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    kq.b_2(15), oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16),
                    oq.b_2(16), rq.b_2(16),
                ),
            ).j(database)

            14 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16),
                    rq.b_2(16),
                ),
            ).j(database)

            15 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16)),
            ).j(database)

            17 -> gu.b_2(24, arrayOf<hx.a_2>(lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16))).j(database)

            18 -> gu.b_2(24, arrayOf<hx.a_2>(oq.a_2(16), oq.b_2(16), rq.b_2(16))).j(database)

            19 -> gu.b_2(24, arrayOf<hx.a_2>(oq.b_2(16), rq.b_2(16))).j(database)

            // A single remaining step runs directly instead of through gu.b_2.
            20 -> rq.b_2(16).j(database)

            else -> fallbackMigrate(database, oldVersion, newVersion)
        }
    }

    /**
     * Copies until read returns -1 and returns the total byte count; neither stream is closed. For
     * 20,000 bytes and bufferSize 8192, the reads give 8192, 8192 and 3616, so 20000 is returned.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyWithBuffer(bufferSize: Int, input: InputStream, output: OutputStream): Long {
        val buffer = ByteArray(bufferSize)
        var read = input.read(buffer)
        var copied = 0L
        while (read >= 0) {
            // Only the read count is written, since a read may fill the buffer partly.
            output.write(buffer, 0, read)
            copied += read.toLong()
            read = input.read(buffer)
        }
        return copied
    }

    @JvmStatic
    fun runCoroutineBlock(coroutine: f2_2, block: (f2_2, f2_2) -> Any?): Any? {
        val handle: p0 = d8.c_2.M(coroutine.d.context).j(coroutine.e, coroutine, coroutine.c)
        coroutine.a0(false, true, q0(0, handle))

        // Exceptions from block are wrapped in m80.u_2 rather than thrown here, so the state
        // machine below decides what escapes.
        var result: Any? = try {
            block(coroutine, coroutine)
        } catch (failure: Throwable) {
            m80.u_2(failure, false)
        }

        var outcome: Any? = n70.a_2.COROUTINE_SUSPENDED
        // A suspended block returns COROUTINE_SUSPENDED as is, without touching the coroutine's
        // state.
        if (result !== outcome) {
            val state = coroutine.f0(result)
            // When f0 answers m80.e0_2.e, the result stays COROUTINE_SUSPENDED.
            if (state !== m80.e0_2.e) {
                if (state is m80.u_2) {
                    val cause = state.a
                    // A failure is rethrown unless its cause is an e2_2 owned by this coroutine.
                    // In that case an exception thrown by block itself wins, and otherwise block's
                    // plain result is returned.
                    if (cause !is e2_2 || cause.a !== coroutine) {
                        throw cause
                    }
                    if (result is m80.u_2) {
                        throw result.a
                    }
                } else {
                    // Any other state is unwrapped with h0 and becomes the return value.
                    result = m80.e0_2.h0(state)
                }
                outcome = result
            }
        }
        return outcome
    }

    @JvmStatic
    fun applyMigrations17(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every list is the matching applyMigrations16 list with kq.b_2(17) appended, so version
        // 21 runs only that step.
        when (oldVersion) {
            12 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    kq.b_2(15), oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16),
                    oq.b_2(16), rq.b_2(16), kq.b_2(17),
                ),
            ).j(database)

            14 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16),
                    rq.b_2(16), kq.b_2(17),
                ),
            ).j(database)

            15 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16),
                    kq.b_2(17),
                ),
            ).j(database)

            17 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16), kq.b_2(17)),
            ).j(database)

            18 -> gu.b_2(24, arrayOf<hx.a_2>(oq.a_2(16), oq.b_2(16), rq.b_2(16), kq.b_2(17))).j(database)

            19 -> gu.b_2(24, arrayOf<hx.a_2>(oq.b_2(16), rq.b_2(16), kq.b_2(17))).j(database)

            20 -> gu.b_2(24, arrayOf<hx.a_2>(rq.b_2(16), kq.b_2(17))).j(database)

            21 -> kq.b_2(17).j(database)

            else -> fallbackMigrate(database, oldVersion, newVersion)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        // Uses an 8192-byte buffer and discards the copied count.
        copyWithBuffer(8192, input, output)
    }

    /**
     * True when there is no previous value, or when previous is a4_2 and current is z3_2. False
     * for current a4_2 over previous z3_2. Otherwise true if c or d differ, or if previous ranks
     * higher than current for loadType.
     */
    @JvmStatic
    fun shouldReplaceLocation(current: b4_2, previous: b4_2?, loadType: o0_2): Boolean {
        return previous == null ||
                previous is a4_2 && current is z3_2 ||
                (current !is a4_2 || previous !is z3_2) &&
                (current.c != previous.c || current.d != previous.d || previous.a(loadType) > current.a(loadType))
    }

    @JvmStatic
    fun CompletionBottomSheet(
        goToSportInputBottomSheet: (Any?) -> Unit,
        onClose: () -> Unit,
        goToCreations: () -> Unit,
        modifier: p_2?,
        model: CompletionViewModel?,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as s0.b0_2
        composerImpl.e0(-567822863)
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.i(goToSportInputBottomSheet)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.i(onClose)) 32 else 16
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.i(goToCreations)) 256 else 128
        }
        val modifierDefault = defaults and 8
        var currentModifier: p_2?
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
            currentModifier = modifier
        } else if ((changed and 0x1c00) == 0) {
            currentModifier = modifier
            dirty = dirty or if (composerImpl.g(modifier)) 2048 else 1024
        } else {
            currentModifier = modifier
        }
        val modelDefault = defaults and 0x10
        val currentModel: CompletionViewModel?
        if (modelDefault == 16 &&
            ((if (modelDefault != 0) dirty or 0x2000 else dirty) and 0xb6db) == 9362 &&
            composerImpl.D()
        ) {
            composerImpl.W()
            currentModel = model
        } else {
            composerImpl.Y()
            val resolvedModel: CompletionViewModel?
            if ((changed and 1) != 0 && !composerImpl.C()) {
                composerImpl.W()
                resolvedModel = model
            } else {
                if (modifierDefault != 0) {
                    currentModifier = d1.m_2.c
                }
                if (modelDefault != 0) {
                    composerImpl.d0(1890788296)
                    val owner: v1_2? = p4.b_2.a(composerImpl)
                    if (owner == null) {
                        // Resolving the default model requires an owner in composition.
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val factory = ks.c_2.K(owner, composerImpl)
                    composerImpl.d0(1729797275)
                    // Only owners of type androidx.lifecycle.p_2 supply their own creation extras;
                    // any other owner gets o4.a_2.b.
                    val extras = if (owner is androidx.lifecycle.p_2) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        o4.a_2.b
                    }
                    val viewModel: n1_2 = m00.f_2.i0(CompletionViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.v(false)
                    composerImpl.v(false)
                    resolvedModel = viewModel as CompletionViewModel
                } else {
                    resolvedModel = model
                }
            }
            composerImpl.w()
            // An explicitly passed model must not be null; !! throws otherwise.
            val uiState = f00.c_2.C(resolvedModel!!.uiState, composerImpl)
            val context = composerImpl.m(r0_2.b) as Context
            val snackbarController = composerImpl.m(SnackbarLocals.LocalSnackbarController) as HapticSnackbarController
            currentModel = resolvedModel
            c0_2.e(
                currentModel,
                CompletionEffect(
                    resolvedModel,
                    onClose,
                    goToSportInputBottomSheet,
                    snackbarController,
                    context,
                    goToCreations,
                    uiState,
                    null,
                ),
                composerImpl,
            )
            composerImpl.d0(2080344739)
            val remembered = composerImpl.G()
            val empty = l_2.a
            // The slot holds l_2.a on first composition, so the interaction source is created once
            // and reused afterwards.
            val interactionSource = (if (remembered === empty) t_2.g(composerImpl) else remembered) as d0.m_2
            composerImpl.v(false)
            val clickableModifier = androidx.compose.foundation.a_2.f(
                currentModifier,
                interactionSource,
                null,
                false,
                null,
                rememberDensityState(composerImpl),
                28,
            )
            val state = uiState.value as CompletionUiState?
            val fields = resolvedModel.fields.value as CompletionFields?
            val onBack = rememberCallback(rememberDensityState(composerImpl), CompletionActionRef(0, resolvedModel), composerImpl)
            val onInput = rememberCallback(rememberDensityState(composerImpl), CompletionActionRef(1, resolvedModel), composerImpl)
            val onNext = CompletionInputRef(0, resolvedModel)
            val onCloseInput = CompletionInputRef(1, resolvedModel)
            val onOpenSheet = CompletionActionRef(2, resolvedModel)
            val guard = rememberDensityState(composerImpl)
            val selectInput = CompletionInputRef(2, resolvedModel)
            composerImpl.d0(-420715400)
            composerImpl.d0(642825432)
            // GuardedInput is rebuilt only when guard or selectInput reports a change, or when the
            // slot is still empty.
            val invalid = composerImpl.i(guard) or composerImpl.i(selectInput)
            var guardedInput = composerImpl.G()
            if (invalid || guardedInput === empty) {
                guardedInput = GuardedInput(guard, selectInput)
                composerImpl.p0(guardedInput)
            }
            @Suppress("UNCHECKED_CAST")
            val onSelect = guardedInput as (Any?) -> Unit
            composerImpl.v(false)
            composerImpl.v(false)
            CompletionContent(
                state,
                fields,
                onBack,
                onNext,
                onCloseInput,
                onOpenSheet,
                onInput,
                onSelect,
                rememberCallback(rememberDensityState(composerImpl), CompletionActionRef(3, resolvedModel), composerImpl),
                clickableModifier,
                composerImpl,
                8,
                0,
            )
        }
        val finalModifier = currentModifier
        val scope = composerImpl.x()
        if (scope != null) {
            // The rerun receives the resolved model and changed or 1, so the branch above can
            // reuse that model instead of creating another.
            scope.d = { nextComposer: m_2, _: Int ->
                CompletionBottomSheet(
                    goToSportInputBottomSheet,
                    onClose,
                    goToCreations,
                    finalModifier,
                    currentModel,
                    nextComposer,
                    changed or 1,
                    defaults,
                )
            }
        }
    }

    @JvmStatic
    fun createTreatment(family: Int): f00.c_2 {
        // Only family 1 yields cn.d_2; 0 and every other value yield cn.j_2.
        if (family != 0) {
            if (family != 1) {
                return cn.j_2()
            }
            return cn.d_2()
        }
        return cn.j_2()
    }

    @JvmStatic
    fun applyMigrations18(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The version-12 list has 13 steps, and each later case drops from its front; version 26
        // runs only kq.b_2(18).
        when (oldVersion) {
            12 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    kq.b_2(15), oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16),
                    oq.b_2(16), rq.b_2(16), kq.b_2(17), lq.a_2(17), oq.a_2(17), oq.b_2(17),
                    rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            14 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16),
                    rq.b_2(16), kq.b_2(17), lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17),
                    kq.b_2(18),
                ),
            ).j(database)

            15 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16),
                    kq.b_2(17), lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            17 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16), kq.b_2(17),
                    lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            18 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    oq.a_2(16), oq.b_2(16), rq.b_2(16), kq.b_2(17), lq.a_2(17),
                    oq.a_2(17), oq.b_2(17), rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            19 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    oq.b_2(16), rq.b_2(16), kq.b_2(17), lq.a_2(17), oq.a_2(17),
                    oq.b_2(17), rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            20 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    rq.b_2(16), kq.b_2(17), lq.a_2(17), oq.a_2(17), oq.b_2(17),
                    rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            21 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    kq.b_2(17), lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17),
                    kq.b_2(18),
                ),
            ).j(database)

            22 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17), kq.b_2(18)),
            ).j(database)

            23 -> gu.b_2(24, arrayOf<hx.a_2>(oq.a_2(17), oq.b_2(17), rq.b_2(17), kq.b_2(18))).j(database)

            24 -> gu.b_2(24, arrayOf<hx.a_2>(oq.b_2(17), rq.b_2(17), kq.b_2(18))).j(database)

            25 -> gu.b_2(24, arrayOf<hx.a_2>(rq.b_2(17), kq.b_2(18))).j(database)

            26 -> kq.b_2(18).j(database)

            else -> fallbackMigrate(database, oldVersion, newVersion)
        }
    }

    @JvmStatic
    fun CompletionContent(
        uiState: CompletionUiState?,
        fields: CompletionFields?,
        onBack: () -> Unit,
        onNext: (Any?) -> Unit,
        onClose: (Any?) -> Unit,
        onOpenSheet: () -> Unit,
        onInput: () -> Unit,
        onSelect: (Any?) -> Unit,
        onSubmit: () -> Unit,
        modifier: p_2?,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as s0.b0_2
        composerImpl.e0(-394422678)
        // No skip check exists here, so the body runs on every call.
        val currentModifier: p_2? = if ((defaults and 0x200) != 0) {
            d1.m_2.c
        } else {
            modifier
        }
        o2_2.j(
            currentModifier,
            null,
            0L,
            0L,
            null,
            0.0f,
            re.d0_2.N(
                composerImpl,
                -115405394,
                CompletionScreenContent(onBack, onInput, uiState, fields, onOpenSheet, onNext, onClose, onSelect, onSubmit),
            ),
            composerImpl,
            ((changed shr 27) and 0xe) or 0x180000,
            62,
        )
        val scope = composerImpl.x()
        if (scope != null) {
            scope.d = { nextComposer: m_2, _: Int ->
                CompletionContent(
                    uiState,
                    fields,
                    onBack,
                    onNext,
                    onClose,
                    onOpenSheet,
                    onInput,
                    onSelect,
                    onSubmit,
                    currentModifier,
                    nextComposer,
                    changed or 1,
                    defaults,
                )
            }
        }
    }
}
