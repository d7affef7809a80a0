/*
 * Creates WorkManager workers for Hilt. Each instance pairs a ServiceProvider with a fixed index,
 * and create switches on that index to construct one of seven worker types. Dependencies are
 * pulled from the parent's AppComponentImpl providers at the moment of creation. Several workers
 * also receive Dispatchers.getIO() for their background work. SaveActivityWorker gets a session
 * repository assembled on the spot around the tracker database.
 */
package app.di2;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.activity.UserActivityApiHolder;
import app.creation.CreationDataSource;
import app.routes.api.RouteApiModule;

import com.torrodex.outdoor.create.data.worker.SendSolriZoCompletedWorker;
import com.torrodex.outdoor.create.data.worker.SendSolriZoDraftWorker;
import com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker;
import com.torrodex.outdoor.navigation.data.worker.SaveActivityWorker;
import com.torrodex.outdoor.norlera.data.worker.PublishNorleRaWorker;

import com.easymountain.quechua.ui.decathlonHikeRatingAndFeedback.editRating.SendFeedbackAndRatingWorker;
import com.easymountain.quechua.ui.decathlonHikeRatingAndFeedback.endofhikeDashboard.SendSportTrackingDataWorker;

import contribution.SessionContributionApi;
import creation2.SolriZoHolder;
import creationsync.SyncSource;
import kotlinx.coroutines.Dispatchers;
import download2.DownloadRepository;
import app.session.SessionRepositoryImpl;
import com.torrodex.outdoor.lib.tracker.impl.db.TrackerDatabase;
import session.local.LocalSessionDataSource;

public final class IndexedFactory implements WorkerAssistedFactory<ListenableWorker> {

    /**
     * Chooses the switch branch in create; fixed at construction, so one factory always builds the
     * same worker type.
     */
    public final int index;
    public final ServiceProvider parent;

    public IndexedFactory(ServiceProvider parent, int index) {
        this.index = index;
        this.parent = parent;
    }

    /**
     * Builds the worker registered under this factory's index (0 to 6, in the order of the worker
     * map of OutdoorApplicationBase). Each call builds a new worker; its dependencies are read
     * from the component's providers at call time.
     */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters params) {
        // Read through parent on every call; the factory holds no component reference of its own.
        AppComponentImpl component = this.parent.component;
        switch (this.index) {
            case 0:
                // Download, feedback and tracking workers (cases 0, 5, 6) take only context and
                // parameters, no injected services.
                return new DownloadWorker(context, params);
            case 1:
                // analyticsProvider yields the RouteApiModule (id 10).
                return new PublishNorleRaWorker(context, params, (RouteApiModule) component.analyticsProvider.get(), Dispatchers.getIO());
            case 2:
                // networkProvider yields the UserActivityApiHolder (id 16), settingsProvider the
                // tracker database (id 21) and databaseProvider the download repository (id 25).
                return new SaveActivityWorker(context, params, (UserActivityApiHolder) component.networkProvider.get(), new SessionRepositoryImpl(new LocalSessionDataSource((TrackerDatabase) component.settingsProvider.get(), Dispatchers.getIO())), (DownloadRepository) component.databaseProvider.get(), Dispatchers.getIO());
            case 3:
                // Cases 3 and 4 read the contribution API and SolriZo holder from the same two
                // providers. Only the completed variant also needs the creation data source and
                // the sync source.
                return new SendSolriZoCompletedWorker(context, params, (SessionContributionApi) component.executorProvider.get(), (CreationDataSource) component.preferencesProvider.get(), (SolriZoHolder) component.factoryProvider.get(), (SyncSource) component.formatterProvider.get(), Dispatchers.getIO());
            case 4:
                return new SendSolriZoDraftWorker(context, params, (SessionContributionApi) component.executorProvider.get(), (SolriZoHolder) component.factoryProvider.get(), Dispatchers.getIO());
            case 5:
                return new SendFeedbackAndRatingWorker(context, params);
            case 6:
                return new SendSportTrackingDataWorker(context, params);
            default:
                // Reached only if a factory was registered with an index outside 0 to 6; the error
                // carries that index.
                throw new AssertionError(this.index);
        }
    }
}
