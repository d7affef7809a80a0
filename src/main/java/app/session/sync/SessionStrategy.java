/*
 * Filters lists of (session id, state) pairs in one of four ways chosen by the constructor
 * argument. Mode 0 returns an empty list while the session count and sync interval from
 * SessionConfig say to wait. Mode 1 asks every SessionDataProvider plugin, in parallel on the
 * background executor, which offline sessions may move on. It returns those together with the
 * sessions already ready for sync. Mode 2 passes input through, and any other mode chains the
 * shared mode-1 filter, the SessionRules filter and the shared mode-0 filter.
 */
package app.session.sync;

import com.instabug.library.util.TimeUtils;

import app.config.SessionConfig;
import app.executor.BackgroundExecutor;
import app.prefs.PreferenceProperty;
import app.session2.SessionRules;
import features.SessionDataProvider;
import kotlin.collections.MapsKt;
import logging.Logger;
import model.SessionState;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class SessionStrategy implements SessionFilter {
    
    /**
     * Values 0, 1 and 2 have their own cases; every other value takes the default chain.
     */
    public final int mode;
    
    public SessionStrategy(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final List filter(List sessions) {
        switch (this.mode) {
            case 0: {
                final var ids = SessionUtils.getSessionIds(sessions);
                final var rules = SessionRules.instance;
                final var config = SessionConfig.instance;
                
                /*
                 * 	Hold the sessions back while there are fewer than the limit
                 * 	and the sync interval has not passed yet
                 * */
                int size = ids.size();
                // Indexes 3, 4 and 5 are the property handles for the interval, count limit and
                // last sync time preferences read below.
                kotlin.reflect.KProperty[] properties = SessionConfig.delegatedProperties;
                kotlin.reflect.KProperty limitProperty = properties[4];
                // Once the session count reaches the limit, the input is returned whatever the
                // timing.
                if (size < ((Number) SessionConfig.sessionCountLimit.getValue(config, limitProperty)).intValue()) {
                    long currentTimeMillis = TimeUtils.currentTimeMillis();
                    kotlin.reflect.KProperty lastSyncProperty = properties[5];
                    PreferenceProperty lastSyncTime = SessionConfig.lastSyncTime;
                    // Example: last sync at 1,000,000 ms and now 2,800,000 ms gives 1,800,000 ms,
                    // which toMinutes turns into 30.
                    long elapsed = currentTimeMillis - ((Number) lastSyncTime.getValue(config, lastSyncProperty)).longValue();
                    // Sessions are held back only when a previous sync is recorded (not -1), the
                    // interval is longer than the whole minutes elapsed, and no sync is forced;
                    // with a 60-minute interval, 30 minutes elapsed empties the list and 60 keeps
                    // it.
                    if (((Number) lastSyncTime.getValue(config, properties[5])).longValue() != -1L
                            && ((Number) SessionConfig.syncIntervalMinutes.getValue(config, properties[3])).longValue()
                                    > TimeUnit.MILLISECONDS.toMinutes(elapsed)
                            && !config.isSyncForced()) {
                        sessions = kotlin.collections.CollectionsKt.emptyList();
                    }
                }
                
                return sessions;
            }
            case 1: {
                /*
                 * 	Filter sessions based on their offline state
                 * */
                final var offlineSessions = new ArrayList<>();
                // Each element must be a kotlin.Pair with the state second; only OFFLINE ones are
                // offered to providers.
                for (Object session : sessions) {
                    if (((kotlin.Pair) session).getSecond() == SessionState.OFFLINE) {
                        offlineSessions.add(session);
                    }
                }
                final var offlineIds = SessionUtils.getSessionIds(offlineSessions);
                
                Object lock = com.instabug.library.core.plugin.d_2.a;
                Iterable providers;
                // The lookup runs under the shared lock; if the check returns false or anything is
                // thrown, there are no providers, and every offline session is then allowed by
                // default.
                synchronized (lock) {
                    try {
                        if (!com.instabug.library.core.plugin.d_2.c("getFeaturesSessionLazyDataProvider()")) {
                            providers = new ArrayList<>();
                        } else {
                            final var rules = SessionRules.instance;
                            ArrayList plugins = com.instabug.library.core.plugin.d_2.b;
                            ArrayList dataProviders = new ArrayList<>();
                            for (Object plugin : plugins) {
                                if (plugin instanceof SessionDataProvider) {
                                    dataProviders.add(plugin);
                                }
                            }
                            providers = dataProviders;
                        }
                    } catch (Throwable e) {
                        Logger.error("couldn't getFeaturesSessionLazyDataProvider" + e.getMessage(), "IBG-Core", e);
                        providers = new ArrayList<>();
                    }
                }
                
                ArrayList futures = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(providers, 10));
                for (SessionDataProvider provider : (Iterable<SessionDataProvider>) providers) {
                    // Each provider is queried at once on the background executor with the same
                    // offline ids.
                    futures.add(BackgroundExecutor.submit(() -> provider.getSessionsMigrationData(offlineIds)));
                }
                
                final var features = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(futures, 10));
                try {
                    // Results are awaited in provider order, so this thread blocks until the
                    // slowest one finishes; each result is cast to a map from session id to
                    // Boolean.
                    for (Future future : (ArrayList<Future>) futures) {
                        features.add((Map) future.get());
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // Interruption or a provider failure is rethrown unwrapped.
                    throw rethrow(e);
                }
                
                /*
                 * 	Merge the providers' results: a session passes only if every provider allows it
                 * */
                Sequence sequence = kotlin.collections.CollectionsKt.asSequence(features);
                MapEntriesMapper mapper = MapEntriesMapper.INSTANCE;
                // Provider maps are flattened into entries and grouped by session id in first-seen
                // order.
                Sequence entries = kotlin.sequences.SequencesKt.flatMapIterable(sequence, mapper);
                LinkedHashMap grouped = new LinkedHashMap<>();
                java.util.Iterator entryIterator = entries.iterator();
                while (entryIterator.hasNext()) {
                    Object entry = entryIterator.next();
                    String key = (String) ((Map.Entry) entry).getKey();
                    Object group = grouped.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        grouped.put(key, group);
                    }
                    ((List) group).add(entry);
                }
                
                Map merged = new LinkedHashMap<>(MapsKt.mapCapacity(grouped.size()));
                // A session stays allowed only if every provider naming it said true; with A
                // giving {s1=true, s2=false} and B giving {s1=true}, s1 merges to true and s2 to
                // false.
                for (Map.Entry group : (Set<Map.Entry>) grouped.entrySet()) {
                    boolean allowed = true;
                    for (Map.Entry entry : (Iterable<Map.Entry>) group.getValue()) {
                        allowed &= (Boolean) entry.getValue();
                    }
                    merged.put(group.getKey(), allowed);
                }
                
                LinkedHashMap filtered = MapsKt.toMutableMap(merged);
                
                /*
                 * 	Offline sessions that no provider answered for are allowed
                 * */
                Iterable missingIds = kotlin.collections.CollectionsKt.minus(offlineIds, filtered.keySet());
                // With offline ids s1, s2 and s3, only s3 is unanswered and is added as true; the
                // default map starts at a capacity of at least 16.
                int capacity = MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(missingIds, 10));
                Map defaults = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object id : missingIds) {
                    defaults.put(id, Boolean.TRUE);
                }
                filtered.putAll(defaults);
                
                /*
                 * 	Allowed sessions are returned as offline pairs, next to the sessions already ready for sync
                 * */
                LinkedHashMap allowedSessions = new LinkedHashMap<>();
                // Only true entries survive, so s1 and s3 remain and s2 is dropped.
                for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
                    if ((Boolean) entry.getValue()) {
                        allowedSessions.put(entry.getKey(), entry.getValue());
                    }
                }
                
                final var readyForSyncList = new ArrayList<>(allowedSessions.size());
                for (Map.Entry entry : (Set<Map.Entry>) allowedSessions.entrySet()) {
                    // Survivors become (id, OFFLINE) pairs; SessionSyncer.sync moves OFFLINE pairs
                    // it receives to READY_FOR_SYNC.
                    readyForSyncList.add(new kotlin.Pair(entry.getKey(), SessionState.OFFLINE));
                }
                
                final var alreadyReadyList = new ArrayList<>();
                for (Object session : sessions) {
                    if (((kotlin.Pair) session).getSecond() == SessionState.READY_FOR_SYNC) {
                        alreadyReadyList.add(session);
                    }
                }
                
                // READY_FOR_SYNC input sessions come first and are never offered to providers.
                return kotlin.collections.CollectionsKt.plus(alreadyReadyList, readyForSyncList);
            }
            case 2:
                return sessions;
            default: {
                var filteredSessions = SessionUtils.syncFilter.filter(sessions);
                
                // The rule filter's output is only tested for emptiness; when not empty, the
                // mode-1 result is returned unchanged.
                final var syncFiltered = ((SessionFilter) SessionRules.sessionFilter.getValue()).filter(filteredSessions);
                final var emptySyncFiltered = syncFiltered.isEmpty() ? syncFiltered : null;
                
                if (emptySyncFiltered != null) {
                    // When the rule filter leaves nothing, an empty mode-0 result empties the
                    // answer, and otherwise the mode-1 result is kept.
                    final var retentionSessions = SessionUtils.retentionFilter.filter(filteredSessions);
                    
                    if (retentionSessions != null) {
                        final var emptyRetention = retentionSessions.isEmpty() ? retentionSessions : null;
                        filteredSessions = emptyRetention != null ? emptyRetention : filteredSessions;
                    }
                }
                
                return filteredSessions;
            }
        }
    }

    /**
     * The unchecked generic cast lets checked exceptions escape without a throws clause; the
     * RuntimeException return type only allows writing throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
