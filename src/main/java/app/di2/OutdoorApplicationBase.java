package app.di2;

import android.app.Application;

import app.callbacks.TaggedHandler;
import app.callbacks3.MapBuilder;

import com.torrodex.outdoor.DecathlonOutdoorApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import java.util.Collections;
import java.util.Map;

import l4.HiltWorkerFactory;

import mf.LoginService;

/**
 * Injection runs once in onCreate, before super.onCreate(), so the fields below are already set
 * when the rest of application startup reads them.
 */
public abstract class OutdoorApplicationBase extends Application implements b60.b_2 {
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new TaggedHandler(6, this));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a second onCreate call from building a second worker map and a second
        // login service.
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent appComponent = (ApplicationComponent) this.componentManager.generatedComponent();
            DecathlonOutdoorApplication application = (DecathlonOutdoorApplication) this;
            AppComponentImpl componentImpl = (AppComponentImpl) appComponent;
            componentImpl.getClass();

            MapBuilder builder = new MapBuilder(7);
            h70.a_2 repositoryProvider = componentImpl.repositoryProvider;
            Map workerMap = builder.map;

            // Keys must be the workers' exact fully qualified class names. A worker that is
            // renamed or moved without updating its key gets no provider from this map.
            workerMap.put("com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker", repositoryProvider);
            workerMap.put("com.torrodex.outdoor.norlera.data.worker.PublishNorleRaWorker", componentImpl.clientProvider);
            workerMap.put("com.torrodex.outdoor.navigation.data.worker.SaveActivityWorker", componentImpl.serializerProvider);
            workerMap.put("com.torrodex.outdoor.create.data.worker.SendSolriZoCompletedWorker", componentImpl.geoProvider);
            workerMap.put("com.torrodex.outdoor.create.data.worker.SendSolriZoDraftWorker", componentImpl.uploadProvider);
            workerMap.put("com.easymountain.quechua.ui.decathlonHikeRatingAndFeedback.editRating.SendFeedbackAndRatingWorker", componentImpl.downloadProvider);
            workerMap.put("com.easymountain.quechua.ui.decathlonHikeRatingAndFeedback.endofhikeDashboard.SendSportTrackingDataWorker", componentImpl.sharingProvider);

            // An empty map becomes the shared empty instance. Otherwise the factory gets a
            // read-only view, so it cannot add or remove workers.
            Map workers = workerMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(workerMap);

            // Both assignments must finish before super.onCreate() below runs.
            application.startupLoader = new HiltWorkerFactory(workers);
            application.dktLoginService = (LoginService) componentImpl.streamProvider.get();
        }
        super.onCreate();
    }
}
