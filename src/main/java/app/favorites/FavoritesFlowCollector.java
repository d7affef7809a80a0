/*
 * Builds the Flow of favorites UI state from one boolean. When the flag is true, it joins a
 * network-state stream with a live database query of finished persistent downloads; when false, it
 * yields a single FavoritesLoading value. The class is a two-argument suspend lambda: invoke makes
 * a fresh copy through create, which stores the flag, and then runs invokeSuspend on that copy, so
 * each call starts from its own state. The true branch reads its repositories from owner.target
 * and takes both combining steps from SyncFavorites instances built on the same owner.
 */
package app.favorites;

import kotlinx.coroutines.flow.FlowKt;

import app.dispatch2.DispatchDelegate;
import kotlinx.coroutines.flow.Flow;
import app.flow2.PartitionedFlow;
import app.flow3.MappedFlow;
import app.route.download.RouteDownloadRepository;
import app.route2.RouteDownloadDao;
import app.route2.RouteQuery;

import download2.DownloadRepositoryImpl;
import download3.DownloadStatus;
import download3.DownloadType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomSQLiteQuery;

public final class FavoritesFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean isModerationEnabled;
    public final DispatchDelegate owner;

    public FavoritesFlowCollector(DispatchDelegate owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FavoritesFlowCollector copy = new FavoritesFlowCollector(owner, continuation);
        copy.isModerationEnabled = (Boolean) value;
        return copy;
    }

    /**
     * Unboxes the flag before create boxes it again, so a value that is not a Boolean fails here
     * with ClassCastException. What invokeSuspend returns is the Flow itself, not a collected
     * value.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        boolean booleanValue = (Boolean) value;
        Continuation continuation = (Continuation) completion;
        return ((FavoritesFlowCollector) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the Unit passed in by
        // invoke is not used.
        ResultKt.throwOnFailure(result);
        Object resultFlow;
        if (isModerationEnabled) {
            DispatchDelegate owner = this.owner;
            StateFlow flow = ((app.flow.emit.RouteDownloadRepository) owner.target).networkManager.getState();
            // transformLatest restarts remoteStep for each new network state and cancels the run
            // for the previous state.
            Flow channelFlow = FlowKt.transformLatest(new MappedFlow(flow, 28), (Function3) new SyncFavorites(owner).remoteStep);
            DownloadRepositoryImpl repository = ((app.flow.emit.RouteDownloadRepository) owner.target).routeDownloadPersistentApi;
            // Each getClass() call in this branch throws NullPointerException at that point if the
            // value it is called on is null.
            repository.getClass();
            DownloadType downloadType = DownloadType.PERSISTENT;
            RouteDownloadRepository routeDownloadRepository = (RouteDownloadRepository) repository.getDownloadRepository();
            routeDownloadRepository.getClass();
            DownloadStatus downloadStatus = DownloadStatus.DONE;
            RouteDownloadDao dao = routeDownloadRepository.getDownloadDao();
            dao.getClass();
            // Observes the finished persistent downloads.
            RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE download_status = ? AND download_type = ?", 2);
            roomQuery.bindString(1, RouteDownloadDao.statusToString(downloadStatus));
            roomQuery.bindString(2, RouteDownloadDao.downloadTypeToString(downloadType));
            // These tables go to createTableFlow together with the query, so the flow is tied to
            // all four tables, not only to download, the one table the SQL reads.
            String[] tableNames = {"route", "route_sheet_image", "route_sheet", "download"};
            RouteQuery routeQuery = new RouteQuery(dao, roomQuery, 6);
            Flow tableFlow = app.util.AppUtils.createTableFlow(dao.database, tableNames, routeQuery);
            PartitionedFlow first = new PartitionedFlow(tableFlow, 3);
            PartitionedFlow second = new PartitionedFlow(first, 1);
            MappedFlow mapper = new MappedFlow(second, 26);
            SyncFavorites syncFavorites = new SyncFavorites(owner);
            // combine calls mergeStep only after both the network branch and the download branch
            // have produced a value, and calls it again on each later value from either branch.
            resultFlow = FlowKt.combine(channelFlow, mapper, (Function3) syncFavorites.mergeStep);
        } else {
            // With the flag false, this is a one-element flow: collectors get FavoritesLoading
            // once, and then the flow completes.
            resultFlow = FlowKt.flowOf(FavoritesLoading.INSTANCE);
        }
        return resultFlow;
    }
}
