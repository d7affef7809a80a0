/*
 * Application base that builds the dependency-injection singleton component on demand and injects
 * the concrete application on the first onCreate. The injection turns a map from worker class name
 * to provider into a worker factory and takes a login service from the component. The injected
 * flag limits this to one pass, and it runs before super.onCreate.
 */
package app.di2;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import com.torrodex.outdoor.DecathlonOutdoorApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import auth.LoginService;

public abstract class OutdoorApplicationBase extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;

    /**
     * ApplicationComponentManager runs this factory when generatedComponent is first used, and
     * passes the application in as the context module.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new AppComponentImpl(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            SingletonComponent appComponent = (SingletonComponent) this.componentManager.generatedComponent();
            // Both casts require this object to be the concrete application subclass and the
            // component to be AppComponentImpl; any other type throws ClassCastException here.
            DecathlonOutdoorApplication application = (DecathlonOutdoorApplication) this;
            AppComponentImpl componentImpl = (AppComponentImpl) appComponent;
            // The getClass() result is discarded; the call only dereferences componentImpl, so a
            // null component would throw here.
            componentImpl.getClass();

            // Initial capacity matches the seven worker entries, which are keyed by fully
            // qualified worker class name and kept in insertion order.
            LinkedHashMap builder = new LinkedHashMap(7);
            Provider repositoryProvider = componentImpl.repositoryProvider;
            Map workerMap = builder;

            workerMap.put("com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker", repositoryProvider);
            workerMap.put("com.torrodex.outdoor.norlera.data.worker.PublishNorleRaWorker", componentImpl.clientProvider);
            workerMap.put("com.torrodex.outdoor.navigation.data.worker.SaveActivityWorker", componentImpl.serializerProvider);
            workerMap.put("com.torrodex.outdoor.create.data.worker.SendSolriZoCompletedWorker", componentImpl.geoProvider);
            workerMap.put("com.torrodex.outdoor.create.data.worker.SendSolriZoDraftWorker", componentImpl.uploadProvider);
            workerMap.put("com.easymountain.quechua.ui.decathlonHikeRatingAndFeedback.editRating.SendFeedbackAndRatingWorker", componentImpl.downloadProvider);
            workerMap.put("com.easymountain.quechua.ui.decathlonHikeRatingAndFeedback.endofhikeDashboard.SendSportTrackingDataWorker", componentImpl.sharingProvider);

            // The map always holds seven entries at this point, so the factory receives an
            // unmodifiable view rather than the empty map.
            Map workers = workerMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(workerMap);

            application.startupLoader = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workers);
            // Calling get() resolves the login service now, during onCreate, and stores it on the
            // concrete application.
            application.dktLoginService = (LoginService) componentImpl.streamProvider.get();
        }
        super.onCreate();
    }
}
