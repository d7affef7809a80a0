/*
 * Implements twelve three-argument suspend bodies in one coroutine class, for paging merges, UI
 * state building, press handling and stream emission. invoke never runs this instance. It builds a
 * new one with p3 as completion, stores p1 and p2 in firstArg and secondArg, and calls
 * invokeSuspend. The stream cases do the same through collectWithValue or collectWithArgs.
 * invokeSuspend switches on caseId, and the cases that suspend use label as their resume point and
 * keep the collector in firstArg between steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow3

import app.cache.store.GpxExporter
import app.sync.CompletionFlowCollector
import app.concurrency.CoroutineHelpers
import app.database.QueryStatement
import app.explore.ExploreSearchBlock
import app.flow2.PartitionedFlow
import app.gestures.PressScope
import app.geometry.PointOffset
import app.hints.HintPriority
import app.map.search.SearchesChange
import app.paging.PageLoadType
import app.paging.ViewportHintEntry
import app.search.state.SearchRoutesBlock
import app.catalog.RecordLoader
import app.stream.BlockStream
import app.stream.ChannelBlockStream
import app.stream.Stream
import app.stream.StreamCollector
import app.sync.CreationSyncRepository
import app.sync.SyncStreamBlock
import tracking.SessionUiModel
import tracking.TrackingDataUiModel
import app.tracking.entity.SessionWithEvents
import app.tracking.TrackingUiState
import app.util.AppUtils
import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel
import com.torrodex.outdoor.search.ui.SearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several three-argument suspend lambdas sharing one class; [caseId] selects the body that runs.
 */
class ViewModelSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Resume point. Cases 0, 1 and 3 accept only 0; cases 2, 5, 6, 7 and 8 also accept 1; cases 4,
     * 9, 10 and 11 go up to 2. Any other value throws.
     */
    @JvmField var label: Int = 0
    /**
     * Holds p1, usually the collector. The two-step cases rewrite it before their first suspension
     * so that a label-1 resume can read the collector back, and they set it to null before the
     * final emit.
     */
    @JvmField var firstArg: Any? = null
    /**
     * Also decides which type receiver is cast to; every value above 10 runs the Function5 branch.
     */
    @JvmField val caseId: Int
    /**
     * The captured object each body reads from: a map key, a PageLoadType, a repository, a view
     * model, a transform function or, for caseId 6, the action run after release.
     */
    @JvmField val receiver: Any?
    @JvmField var secondArg: Any? = null

    constructor(receiver: Any?, completion: Continuation<Any?>?, caseId: Int) : super(3, completion) {
        this.caseId = caseId
        this.receiver = receiver
    }

    /**
     * Same effect as the constructor above apart from parameter order; collectWithValue and
     * collectWithArgs use this one.
     */
    constructor(completion: Continuation<Any?>?, receiver: Any?, caseId: Int) : super(3, completion) {
        this.caseId = caseId
        this.receiver = receiver
    }

    /**
     * The only constructor for caseId 6. before is kept in secondArg and after in receiver; invoke
     * case 6 copies both into the new instance and sets only firstArg.
     */
    constructor(before: Function0<*>, after: Function0<*>, completion: Continuation<Any?>?) : super(3, completion) {
        this.caseId = 6
        this.secondArg = before
        this.receiver = after
    }

    /**
     * Starts a fresh instance for the stream cases 2, 4, 5, 7 and 8, with the receiver cast to the
     * type each body expects. Any other caseId is treated as 9, so the receiver must then be a
     * SearchViewModel.
     */
    fun collectWithValue(collector: StreamCollector, value: Any?, completion: Continuation<Any?>?): Any? {
        val start = Result.success<Any?>(Unit)
        return when (caseId) {
            2 -> {
                val l = ViewModelSuspendLambda(completion, receiver as CreationSyncRepository, 2).also {
                    it.firstArg = collector; it.secondArg = value
                }; l.invokeSuspend(start)
            }

            4 -> {
                val l = ViewModelSuspendLambda(completion, receiver as ExploreViewModel, 4).also {
                    it.firstArg = collector; it.secondArg = value
                }; l.invokeSuspend(start)
            }

            5 -> {
                val l = ViewModelSuspendLambda(completion, receiver as GpxExporter, 5).also {
                    it.firstArg = collector; it.secondArg = value
                }; l.invokeSuspend(start)
            }

            7 -> {
                val l = ViewModelSuspendLambda(completion, receiver as CompletionFlowCollector, 7).also {
                    it.firstArg = collector; it.secondArg = value
                }; l.invokeSuspend(start)
            }

            8 -> {
                val l = ViewModelSuspendLambda(completion, receiver as DownloadBottomSheetViewModel, 8).also {
                    it.firstArg = collector; it.secondArg = value
                }; l.invokeSuspend(start)
            }

            else -> {
                val l = ViewModelSuspendLambda(completion, receiver as SearchViewModel, 9).also {
                    it.firstArg = collector; it.secondArg = value
                }; l.invokeSuspend(start)
            }
        }
    }

    /**
     * Does the same for the argument-array cases. 10 expects a Function4 receiver; any other id
     * expects a Function5 and produces an instance with caseId 11.
     */
    fun collectWithArgs(collector: StreamCollector, args: Array<Any?>, completion: Continuation<Any?>?): Any? {
        val start = Result.success<Any?>(Unit)
        return when (caseId) {
            10 -> {
                val l = ViewModelSuspendLambda(completion, receiver as Function4<Any?, Any?, Any?, Any?, Any?>, 10).also {
                    it.firstArg = collector; it.secondArg = args
                }; l.invokeSuspend(start)
            }

            else -> {
                val l = ViewModelSuspendLambda(completion, receiver as Function5<Any?, Any?, Any?, Any?, Any?, Any?>, 11).also {
                    it.firstArg = collector; it.secondArg = args
                }; l.invokeSuspend(start)
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                result.getOrThrow()
                val state = firstArg as FloatAnchorState
                // Looks receiver up as a key. A missing key or a null value leaves the state
                // untouched, and a value that is not a Float makes the cast throw.
                val value = (secondArg as Map<*, *>)[receiver] as Float?
                if (value != null) {
                    FloatAnchorState.update(state, value)
                }
                return outcome
            }

            1 -> {
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                result.getOrThrow()
                val previous = firstArg as ViewportHintEntry
                val next = secondArg as ViewportHintEntry
                val loadType = receiver as PageLoadType
                // Example: next generation 2 against previous 3 keeps previous without asking
                // HintPriority. With 3 against 3, next is returned only if prioritizes(next.hint,
                // previous.hint, loadType) is true.
                val nextGeneration = next.generation
                val previousGeneration = previous.generation
                // The newer generation wins; within the same generation the hint priority decides.
                return if (nextGeneration > previousGeneration ||
                    nextGeneration >= previousGeneration && HintPriority.prioritizes(next.hint, previous.hint, loadType)
                ) next else previous
            }

            2 -> {
                // Emit-only pattern, shared with cases 5, 7 and 8. On the first run it builds the
                // stream, sets label to 1 and passes this coroutine to emitToCollector. A resume
                // at 1 only rethrows a failure and returns Unit.
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = firstArg as StreamCollector
                    // secondArg must be Unit; the body uses only the repository and the collector.
                    secondArg as Unit
                    val block = SyncStreamBlock(receiver as CreationSyncRepository, null)
                    val stream = BlockStream(block)
                    label = 1
                    if (AppUtils.emitToCollector(this, stream, collector) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            3 -> {
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                result.getOrThrow()
                val trackingData = firstArg as TrackingDataUiModel
                val session = secondArg as SessionUiModel?
                val hasSession = session != null
                // hasSession is true exactly when the session argument is non-null; the tracking
                // state is read from the view model each time this body runs.
                val trackingState = (receiver as TrackingViewModel).trackingState
                return TrackingUiState(session, trackingData, hasSession, trackingState)
            }

            4 -> {
                // Two-step pattern, shared with case 9. Step 0 builds the stream and keeps the
                // collector in firstArg under label 1. A label-1 resume takes the stream from
                // result instead. Both paths then emit under label 2, and a label-2 resume only
                // rethrows a failure.
                val state = label
                val collector: StreamCollector
                var value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return outcome
                    }
                    collector = firstArg as StreamCollector
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    collector = firstArg as StreamCollector
                    val change = secondArg as SearchesChange
                    val settings = (receiver as ExploreViewModel).settings
                    val searches = change.searches
                    firstArg = collector
                    label = 1
                    // The search list, the filters and the view model's settings are handed to the
                    // block at this point.
                    val block = ExploreSearchBlock(searches, settings, change.filters, null)
                    value = ChannelBlockStream(block)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val stream = value as Stream
                // A resume at label 2 reads no field, so clearing firstArg here does not affect
                // the resumed run; the emit uses the collector held in a local.
                firstArg = null
                label = 2
                if (AppUtils.emitToCollector(this, stream, collector) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }

            5 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = firstArg as StreamCollector
                    val session = secondArg as SessionWithEvents
                    val dao = (receiver as GpxExporter).recordDao
                    // Only the session entity's id is used; the query selects that session's
                    // records, oldest timestamp first.
                    val sessionId = session.sessionEntity.id
                    val query = QueryStatement.acquire(
                        1,
                        "\n            SELECT * FROM record\n            WHERE session_id = ?\n            ORDER BY timestamp ASC\n        "
                    )
                    // Binds the id to the query's single ? placeholder at index 1.
                    query.bindLong(1, sessionId)
                    val tables = arrayOf("record")
                    val loader = RecordLoader(dao, query, 1)
                    // The flow is built over the database with record as the only table listed,
                    // the one table the query reads. Its output is then wrapped in PartitionedFlow
                    // with argument 5 before it is emitted.
                    val records = CoroutineHelpers.createTableFlow(dao.database, tables, loader)
                    val partitioned = PartitionedFlow(records, 5)
                    label = 1
                    if (AppUtils.emitToCollector(this, partitioned, collector) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            6 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Runs before immediately, then waits for the release. after runs only once
                    // awaitRelease completes normally; a failed resume rethrows at getOrThrow in
                    // the label-1 branch and skips it.
                    val scope = firstArg as PressScope
                    (secondArg as Function0<*>).invoke()
                    label = 1
                    if (scope.awaitRelease(this) === suspended) {
                        return suspended
                    }
                }
                (receiver as Function0<*>).invoke()
                return outcome
            }

            7 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = firstArg as StreamCollector
                    val key = secondArg as String
                    // The key must be a String; the stream comes from the receiver's observe for
                    // that key and is emitted without wrapping.
                    val stream = (receiver as CompletionFlowCollector).observe(key)
                    label = 1
                    if (AppUtils.emitToCollector(this, stream, collector) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            8 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = firstArg as StreamCollector
                    val key = secondArg as String
                    val stream = (receiver as DownloadBottomSheetViewModel).downloadRepository.observe(key)
                    // Unlike case 7, the observed download stream is wrapped in PartitionedFlow
                    // with argument 21 before it is emitted.
                    val mapped = PartitionedFlow(stream, 21)
                    label = 1
                    if (AppUtils.emitToCollector(this, mapped, collector) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            9 -> {
                val state = label
                val collector: StreamCollector
                var value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return outcome
                    }
                    collector = firstArg as StreamCollector
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    collector = firstArg as StreamCollector
                    val query = secondArg as String
                    // Same steps as case 4, but the stream is a BlockStream over a
                    // SearchRoutesBlock built from the query string and the view model's search
                    // repository.
                    val repository = (receiver as SearchViewModel).searchRepository
                    firstArg = collector
                    label = 1
                    val block = SearchRoutesBlock(query, repository, null)
                    value = BlockStream(block)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val stream = value as Stream
                firstArg = null
                label = 2
                if (AppUtils.emitToCollector(this, stream, collector) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }

            10 -> {
                val state = label
                val collector: StreamCollector
                var value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return outcome
                    }
                    collector = firstArg as StreamCollector
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    collector = firstArg as StreamCollector
                    // args must hold at least three entries or indexing throws; any extra entries
                    // are ignored.
                    val args = secondArg as Array<Any?>
                    val transform = receiver as Function4<Any?, Any?, Any?, Any?, Any?>
                    val a0 = args[0]
                    val a1 = args[1]
                    val a2 = args[2]
                    firstArg = collector
                    label = 1
                    // The transform may suspend. Its return value, or the value a label-1 resume
                    // delivers in result, is what the collector receives under label 2.
                    value = transform.invoke(a0, a1, a2, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                firstArg = null
                label = 2
                // Emits the single transformed value directly to the collector instead of going
                // through emitToCollector.
                if (collector.emit(value, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }

            else -> {
                val state = label
                val collector: StreamCollector
                var value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return outcome
                    }
                    collector = firstArg as StreamCollector
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    collector = firstArg as StreamCollector
                    // Function5 variant: args needs at least four entries, and this coroutine is
                    // passed as the fifth argument. Any caseId not handled above lands here.
                    val args = secondArg as Array<Any?>
                    val transform = receiver as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                    val a0 = args[0]
                    val a1 = args[1]
                    val a2 = args[2]
                    val a3 = args[3]
                    firstArg = collector
                    label = 1
                    value = transform.invoke(a0, a1, a2, a3, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                firstArg = null
                label = 2
                if (collector.emit(value, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
        }
    }

    /**
     * Each branch casts p3 to the completion and runs a new instance, so each call gets its own
     * label and argument fields.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val start = Result.success<Any?>(Unit)
        return when (caseId) {
            0 -> {
                val state = p1 as FloatAnchorState
                val values = p2 as Map<*, *>
                val l = ViewModelSuspendLambda(receiver, p3 as Continuation<Any?>, 0)
                l.firstArg = state
                l.secondArg = values
                l.invokeSuspend(start)
            }

            1 -> {
                val previous = p1 as ViewportHintEntry
                val next = p2 as ViewportHintEntry
                // receiver must be a PageLoadType here. Because case 1 never suspends, the call
                // returns whichever of previous and next wins the merge.
                val l = ViewModelSuspendLambda(receiver as PageLoadType, p3 as Continuation<Any?>, 1)
                l.firstArg = previous
                l.secondArg = next
                l.invokeSuspend(start)
            }

            2 -> collectWithValue(p1 as StreamCollector, p2, p3 as Continuation<Any?>)

            // Returns the TrackingUiState directly, because this case never suspends.
            3 -> {
                val trackingData = p1 as TrackingDataUiModel
                val session = p2 as SessionUiModel?
                val l = ViewModelSuspendLambda(receiver as TrackingViewModel, p3 as Continuation<Any?>, 3)
                l.firstArg = trackingData
                l.secondArg = session
                l.invokeSuspend(start)
            }

            4 -> collectWithValue(p1 as StreamCollector, p2, p3 as Continuation<Any?>)

            5 -> collectWithValue(p1 as StreamCollector, p2, p3 as Continuation<Any?>)

            6 -> {
                val scope = p1 as PressScope
                (p2 as PointOffset).packedValue
                // p2 must be a PointOffset. The new instance is built with the third constructor
                // from this instance's before and after actions, so it gets caseId 6.
                val l = ViewModelSuspendLambda(
                    secondArg as Function0<*>, receiver as Function0<*>, p3 as Continuation<Any?>
                )
                l.firstArg = scope
                l.invokeSuspend(start)
            }

            7 -> collectWithValue(p1 as StreamCollector, p2, p3 as Continuation<Any?>)

            8 -> collectWithValue(p1 as StreamCollector, p2, p3 as Continuation<Any?>)

            9 -> collectWithValue(p1 as StreamCollector, p2, p3 as Continuation<Any?>)

            // p2 must be an Array; collectWithArgs picks the Function4 or Function5 body by
            // caseId.
            10 -> collectWithArgs(p1 as StreamCollector, p2 as Array<Any?>, p3 as Continuation<Any?>)

            else -> collectWithArgs(p1 as StreamCollector, p2 as Array<Any?>, p3 as Continuation<Any?>)
        }
    }
}
