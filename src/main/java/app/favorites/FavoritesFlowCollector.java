package app.favorites;

import analytics.AppUtils;

import app.dispatch2.DispatchDelegate;
import app.flow.emit.RouteDataRepository;
import app.flow2.PartitionedFlow;
import app.flow3.FlowOperator;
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

import p80.f2_2;
import p80.i1_2;
import p80.l_2;

import q80.s_2;

import app.callbacks3.i0_2;

/**
 * Maps the moderation flag to the favorites flow: a combined network and download flow when
 * enabled, otherwise the loading state.
 */
public final class FavoritesFlowCollector extends SuspendLambda implements Function2 {
    public boolean isModerationEnabled;
    public final DispatchDelegate owner;

    public FavoritesFlowCollector(DispatchDelegate owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FavoritesFlowCollector copy = new FavoritesFlowCollector(owner, continuation);
        // Throws if the value is null or not a Boolean.
        copy.isModerationEnabled = (Boolean) value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean booleanValue = (Boolean) value;
        Continuation continuation = (Continuation) completion;
        return ((FavoritesFlowCollector) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the previous step ended in failure.
        ResultKt.throwOnFailure(result);
        Object resultFlow;
        if (isModerationEnabled) {
            DispatchDelegate owner = this.owner;
            f2_2 flow = ((RouteDataRepository) owner.target).networkManager.flow;
            s_2 channelFlow = AppUtils.createChannelFlow(new FlowOperator(flow, 28), new SyncFavorites(null, owner));
            DownloadRepositoryImpl repository = ((RouteDataRepository) owner.target).routeDownloadPersistentApi;
            // These getClass() calls act as null checks: a null reference throws
            // NullPointerException here, before any query is built.
            repository.getClass();
            DownloadType downloadType = DownloadType.PERSISTENT;
            RouteDownloadRepository routeDownloadRepository = (RouteDownloadRepository) repository.downloadRepository;
            routeDownloadRepository.getClass();
            DownloadStatus downloadStatus = DownloadStatus.DONE;
            RouteDownloadDao dao = routeDownloadRepository.downloadDao;
            dao.getClass();
            // Observes the finished persistent downloads.
            i0_2 roomQuery = i0_2.c(2, "SELECT * FROM download WHERE download_status = ? AND download_type = ?");
            // Bind order follows the placeholders, with status at index 1 and type at index 2.
            roomQuery.f(1, RouteDownloadDao.statusToString(downloadStatus));
            roomQuery.f(2, RouteDownloadDao.downloadTypeToString(downloadType));
            // These names go with the query to createTableFlow, while the query itself only reads
            // download.
            String[] tableNames = {"route", "route_sheet_image", "route_sheet", "download"};
            RouteQuery routeQuery = new RouteQuery(dao, roomQuery, 6);
            l_2 tableFlow = app.util.AppUtils.createTableFlow(dao.database, tableNames, routeQuery);
            PartitionedFlow first = new PartitionedFlow(tableFlow, 3);
            PartitionedFlow second = new PartitionedFlow(first, 1);
            FlowOperator mapper = new FlowOperator(second, 26);
            SyncFavorites syncFavorites = new SyncFavorites(owner, null);
            resultFlow = new i1_2(channelFlow, mapper, syncFavorites);
        } else {
            // With moderation disabled, only FavoritesLoading is offered.
            resultFlow = AppUtils.valueFlow(FavoritesLoading.INSTANCE);
        }
        // Returns the flow itself without suspending.
        return resultFlow;
    }
}
