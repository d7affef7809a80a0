/*
 * Builds the SDK's shared services on demand from one singleton, and holds its monitor while each
 * factory method runs. createPipeline first composes a Pipeline over session data and
 * repositories. It then wraps that Pipeline with a TaggedDispatcher around a fresh core service
 * from createCoreService, which in turn opens the prefs store.
 */
package components;

import android.content.Context;

import app.apm2.SessionDataHelper;

import instabug.core.SdkCore;

import app.instabug.data.CoreConfig;

import app.data.DataHandler;

import app.di.factories.StorageFactory;

import app.diagnostics4.TaggedDispatcher;

import app.pipeline.Pipeline;

import app.prefs.PrefsReader;

import app.storage.RepositoryFactory;

import app.support.SupportHelpers;

public final class ComponentProvider {
    public static final ComponentProvider INSTANCE = new ComponentProvider();

    public final synchronized PrefsReader openStorage() {
        Context context;
        context = SdkCore.getContext();
        // Returns null before an SDK context exists, and DataHandler then receives that null.
        return context == null ? null : StorageFactory.openPrefs(context, "instabug");
    }

    public final synchronized DataHandler createCoreService() {
        CoreConfig coreConfig;
        PrefsReader openStorage;
        coreConfig = CoreConfig.getInstance();
        openStorage = openStorage();
        return new DataHandler(coreConfig, openStorage);
    }

    public final Pipeline createPipeline() {
        Pipeline pipeline;
        synchronized (this) {
            // This nested lock on the same monitor is reentrant and adds no extra exclusion.
            synchronized (this) {
                SessionDataHelper sessionDataHelper = new SessionDataHelper(12);
                RepositoryFactory repositoryFactory = RepositoryFactory.Companion.getInstance();
                pipeline = new Pipeline(sessionDataHelper, repositoryFactory);
            }
            DataHandler createCoreService = createCoreService();
            TaggedDispatcher taggedDispatcher = new TaggedDispatcher(createCoreService);
            return new Pipeline(pipeline, taggedDispatcher);
        }
    }

    public final synchronized SupportHelpers createConfigStore() {
        // Each call returns a new instance, and nothing is cached.
        return new SupportHelpers();
    }
}
