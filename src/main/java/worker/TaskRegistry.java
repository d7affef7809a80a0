/*
 * Holds five untyped slots whose meaning depends on the constructor argument and on the method a
 * caller uses. Each method casts the slots to the types it needs, so a slot holding another type
 * fails with ClassCastException. Its uses include flattening module definitions into a factory
 * index and scope set, and building a sign-in ClientConfig. It also drives a media player, runs a
 * callback under a lock and resets audio play icons. It fires a callback when three sets first
 * hold one element in total, queues a transport event for asynchronous sending, and runs a guarded
 * database update returning a row count or -1.
 */
package worker;

import kotlin.jvm.internal.Intrinsics;

import android.accounts.Account;
import android.media.MediaPlayer;
import android.widget.ImageView;

import client.ClientConfig;

import clock.TimeSource;

import collections.CollectionUtils;
import collections.EmptySetHolder;
import collections.SetUtils;

import com.instabug.chat.R;

import core.TransportTargetBuilder;

import app.formatting.ContentValuesBuilder;
import app.formatting.Database;
import app.formatting.WhereArgument;

import definitions.ComponentDefinition;

import dispatch.SendEventTask;

import encoding.Encoders;

import events.PayloadEncoding;
import events.SendPriority;
import events.TransportEvent;

import factories.DefinitionFactory;
import factories.SingleDefinitionFactory;

import flow.ScreenUpdate;

import app.core.AttributeHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import logging.LevelLogger;

import mapping.RowMapper;

import media.PlayerCommandMapping;

import messaging.OutgoingMessage;

import modules.ModuleDefinition;

import playback.AudioEntry;

import app.compose.content.ReflectionFactory;

import apm.network.DataHandler;
import registry.PropertyStore;

import app.compose.visibility.ComposeHelpers;

import scheduler.EventScheduler;

import di.scope.ScopeRegistry;

import signin.SignInConfig;

import app.task2.ResultProvider;

import app.telemetry.TelemetryManager;

import transform.PayloadTransformer;

import transport.EncodedData;
import transport.PreparedEvent;
import transport.TransportDispatcher;
import transport.TransportSender;
import transport.TransportTarget;

import util.ScopeSet;

public final class TaskRegistry implements ResultProvider {
    /**
     * A slot: the ScopeRegistry in flatten, the transport target in sendEvent, the table name in
     * run, and callback or map elsewhere.
     */
    public Object first;
    /**
     * A slot: the AttributeHolder in flatten, the transport name in sendEvent, the
     * ContentValuesBuilder in run, and a set elsewhere.
     */
    public Object second;
    /**
     * Despite its name, this holds a MediaPlayer only in controlPlayer. Elsewhere it holds a
     * screen update, a set, a payload encoding or a where clause.
     */
    public Object player;
    /**
     * Despite its name, this is a ReentrantLock only in updateAndInvoke. Elsewhere it holds a
     * transformer, a set, where arguments or a reflection target.
     */
    public Object lock;
    /**
     * A slot: the logger after constructor 16, the sign-in config, the TransportSender, the
     * Database in run, or the Function0 passed to the callback.
     */
    public Object config;

    /**
     * Only 7, 10, 12 and 16 prefill slots. Any other value, such as the 4 used in sendEvent,
     * leaves all five null for callers to fill.
     */
    public TaskRegistry(int i) {
        if (i != 7) {
            if (i != 10) {
                if (i != 12) {
                    if (i != 16) {
                        return;
                    }
                    // Each of these four helpers is given this registry, and the logger at level 5
                    // is the one flatten reads through the AttributeHolder.
                    this.first = new ScopeRegistry(this);
                    this.second = new AttributeHolder(this);
                    this.player = new PropertyStore(this);
                    this.lock = new DataHandler(this);
                    LevelLogger logger = new LevelLogger();
                    logger.level = 5;
                    this.config = logger;
                    return;
                }
                this.first = new ArrayList();
                this.second = new ArrayList();
                this.lock = new HashMap();
                this.config = new HashMap();
                return;
            }
            this.first = new HashMap();
            return;
        }
        this.config = SignInConfig.DEFAULT;
    }

    /**
     * Needs a registry made with 16, since it casts second to AttributeHolder and first to
     * ScopeRegistry.
     */
    public static void flatten(TaskRegistry taskRegistry, List list) {
        taskRegistry.getClass();
        Set modules = EmptySetHolder.EMPTY;
        // Works through the list as a queue: it takes the head and appends that module's included
        // modules to the tail. Example: [A] with A including B and C gives the queue [B, C] after
        // A, and the set ends as {A, B, C}.
        while (!list.isEmpty()) {
            ModuleDefinition module = (ModuleDefinition) CollectionUtils.headOrNull(list);
            if (module == null) {
                // Reached only when a non-empty list has a null head element.
                throw new IllegalStateException("Flatten - No head element in list".toString());
            }
            list = list.subList(1, list.size());
            ArrayList includedModules = module.includedModules;
            if (includedModules.isEmpty()) {
                // Both branches add the module itself; included modules only extend the queue.
                modules = SetUtils.withElement(modules, module);
                continue;
            }
            list = CollectionUtils.concat((Iterable) list, includedModules);
            modules = SetUtils.withElement(modules, module);
        }
        AttributeHolder attributeHolder = (AttributeHolder) taskRegistry.second;
        attributeHolder.getClass();
        Iterable iterable = (Iterable) modules;
        for (ModuleDefinition module : (Iterable<ModuleDefinition>) iterable) {
            for (Map.Entry entry : (Set<Map.Entry>) module.mappings.entrySet()) {
                String str = (String) entry.getKey();
                DefinitionFactory factory = (DefinitionFactory) entry.getValue();
                Intrinsics.checkNotNullParameter(str, "mapping");
                Intrinsics.checkNotNullParameter(factory, "factory");
                // A mapping already in the index is reported at level 3 and then replaced, so the
                // last module seen wins for that key.
                boolean containsKey = ((Map) attributeHolder.secondary).containsKey(str);
                ComponentDefinition definition = factory.definition;
                if (containsKey) {
                    LevelLogger overrideLogger = (LevelLogger) ((TaskRegistry) attributeHolder.primary).config;
                    String str2 = "(+) override index '" + str + "' -> '" + definition + "'";
                    if (overrideLogger.isEnabled(3)) {
                        LevelLogger.print(3, str2);
                    }
                }
                // Every mapping is logged at level 1, whether or not it overrode an existing one.
                LevelLogger indexLogger = (LevelLogger) ((TaskRegistry) attributeHolder.primary).config;
                String str3 = "(+) index '" + str + "' -> '" + definition + "'";
                if (indexLogger.isEnabled(1)) {
                    LevelLogger.print(1, str3);
                }
                ((Map) attributeHolder.secondary).put(str, factory);
            }
            Iterator it = module.eagerFactories.iterator();
            while (it.hasNext()) {
                // Eager factories are keyed by the hash code of their definition, so two
                // definitions with equal hash codes share one entry and the later one stays.
                DefinitionFactory eagerFactory = (SingleDefinitionFactory) it.next();
                ((HashMap) attributeHolder.tertiary).put(eagerFactory.definition.hashCode(), eagerFactory);
            }
        }
        ScopeRegistry scopeRegistry = (ScopeRegistry) taskRegistry.first;
        scopeRegistry.getClass();
        // Scopes are collected only after all factories are indexed, and they are added from every
        // flattened module.
        for (ModuleDefinition module : (Iterable<ModuleDefinition>) iterable) {
            scopeRegistry.scopeSet.addAll(module.scopes);
        }
    }

    /**
     * Expects first, second, player, lock and config to hold an Account, a ScopeSet, two Strings
     * and a SignInConfig; other types throw ClassCastException.
     */
    public ClientConfig buildRequest() {
        return new ClientConfig((Account) this.first, (ScopeSet) this.second, (String) this.player, (String) this.lock, (SignInConfig) this.config);
    }

    /**
     * i is a 1-based command that COMMAND_INDEX maps to an action: 1 starts, 2 pauses, 3 passes
     * lock to ReflectionFactory.process, and any other code does nothing. An i of 0 throws
     * NullPointerException.
     */
    public void controlPlayer(int i) {
        int[] iArr = PlayerCommandMapping.COMMAND_INDEX;
        if (i != 0) {
            int i2 = iArr[i - 1];
            // Start and pause each check the playing state first, so repeated commands do nothing
            // and a null player is skipped.
            if (i2 == 1) {
                MediaPlayer mediaPlayer = (MediaPlayer) this.player;
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    ((MediaPlayer) this.player).start();
                    return;
                }
                return;
            } else if (i2 == 2) {
                MediaPlayer mediaPlayer2 = (MediaPlayer) this.player;
                if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                    ((MediaPlayer) this.player).pause();
                    return;
                }
                return;
            } else if (i2 == 3) {
                ReflectionFactory.process(this.lock);
                return;
            } else {
                return;
            }
        }
        throw null;
    }

    /**
     * Needs lock to hold a ReentrantLock. Under that lock, a non-null update replaces player, and
     * then the callback receives first and second.
     */
    public void updateAndInvoke(ScreenUpdate screenUpdate, kotlin.jvm.functions.Function2 function2) {
        ReentrantLock reentrantLock = (ReentrantLock) this.lock;
        reentrantLock.lock();
        try {
            if (screenUpdate != null) {
                this.player = screenUpdate;
            }
            function2.invoke(this.first, this.second);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Expects first to be a map of AudioEntry values. Each entry's status is set to 1 even when
     * its play button view is null and its icon can't be reset.
     */
    public void resetPlayIcons() {
        for (AudioEntry entry : (Collection<AudioEntry>) ((Map) this.first).values()) {
            entry.state.status = 1;
            ImageView imageView = entry.viewHolder.playButton;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ibg_core_ic_play);
            }
        }
    }

    /**
     * Adding a duplicate changes nothing and never fires the callback.
     */
    public void addAndNotify(Set set, Object obj) {
        if (set.add(obj)) {
            int size = ((Set) this.second).size() + ((Set) this.player).size();
            // The callback fires only when the three sets together hold exactly one element after
            // the add. Example: all empty, then one add to second gives a total of 1 and fires,
            // and the next add gives 2 and does not.
            if (((Set) this.lock).size() + size == 1) {
                ((kotlin.jvm.functions.Function1) this.first).invoke((kotlin.jvm.functions.Function0) this.config);
            }
        }
    }

    /**
     * The slots are checked in order target, name, transformer, encoding, each throwing
     * NullPointerException with its message, and copied into a fresh registry used as a builder.
     */
    public void sendEvent(TransportEvent event) {
        RowMapper rowMapper = new RowMapper(9);
        TransportSender sender = (TransportSender) this.config;
        TaskRegistry taskRegistry = new TaskRegistry(4);
        TransportTarget target = (TransportTarget) this.first;
        if (target != null) {
            taskRegistry.first = target;
            taskRegistry.player = event;
            String str = (String) this.second;
            if (str != null) {
                taskRegistry.second = str;
                PayloadTransformer transformer = (PayloadTransformer) this.lock;
                if (transformer != null) {
                    taskRegistry.lock = transformer;
                    PayloadEncoding encoding = (PayloadEncoding) this.player;
                    if (encoding != null) {
                        taskRegistry.config = encoding;
                        if (!"".isEmpty()) {
                            throw new IllegalStateException("Missing required properties:".concat(""));
                        }
                        TransportTarget target2 = (TransportTarget) taskRegistry.first;
                        String str2 = (String) taskRegistry.second;
                        TransportEvent event2 = (TransportEvent) taskRegistry.player;
                        PayloadTransformer transformer2 = (PayloadTransformer) taskRegistry.lock;
                        PayloadEncoding encoding2 = (PayloadEncoding) taskRegistry.config;
                        TransportDispatcher dispatcher = (TransportDispatcher) sender;
                        dispatcher.getClass();
                        event2.getClass();
                        // The send always uses the default priority; the name and attached data
                        // are copied from the given target.
                        SendPriority priority = SendPriority.DEFAULT;
                        target2.getClass();
                        TransportTargetBuilder builder = TransportTarget.builder();
                        builder.setName(target2.destinationName);
                        builder.setPriority(priority);
                        builder.data = target2.attachedData;
                        TransportTarget prioritizedTarget = builder.build();
                        TelemetryManager telemetryManager = new TelemetryManager(3);
                        telemetryManager.autoMetadata = new HashMap();
                        // The event time and uptime are taken from the dispatcher's two clocks at
                        // the moment of this call.
                        telemetryManager.stopAction = ((TimeSource) dispatcher.eventClock).now();
                        telemetryManager.cancelAction = ((TimeSource) dispatcher.uptimeClock).now();
                        if (str2 != null) {
                            telemetryManager.source = str2;
                            transformer2.getClass();
                            OutgoingMessage message = (OutgoingMessage) event2.payload;
                            message.getClass();
                            AttributeHolder encoder = Encoders.ENCODER;
                            encoder.getClass();
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // An IOException during encoding is ignored, so the payload holds only
                            // the bytes written before the failure.
                            try {
                                encoder.encodeTo(message, byteArrayOutputStream);
                            } catch (IOException unused) {
                            }
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            telemetryManager.setEncodedPayload(new EncodedData(encoding2, byteArray));
                            telemetryManager.listener = null;
                            PreparedEvent build = telemetryManager.build();
                            EventScheduler scheduler = (EventScheduler) dispatcher.scheduler;
                            scheduler.getClass();
                            // Sending happens on the scheduler's executor, so this method returns
                            // before the event is delivered.
                            scheduler.executor.execute(new SendEventTask(scheduler, prioritizedTarget, rowMapper, build, 2));
                            return;
                        }
                        throw new NullPointerException("Null transportName");
                    }
                    throw new NullPointerException("Null encoding");
                }
                throw new NullPointerException("Null transformer");
            }
            throw new NullPointerException("Null transportName");
        }
        throw new NullPointerException("Null transportContext");
    }

    @Override
    public Object run() {
        Integer num;
        ((Database) this.config).ensureOpen();
        try {
            if (((Database) this.config).isOpen()) {
                // Returns the row count from update, which can be 0 when nothing matched. -1 is
                // kept for failure.
                num = Integer.valueOf(((Database) this.config).sqlDatabase.update((String) this.first, ((ContentValuesBuilder) this.second).toContentValues(), (String) this.player, WhereArgument.toArgs((List) this.lock)));
            } else {
                ((Database) this.config).logFailure("DB update failed");
                num = -1;
            }
        } catch (Exception e) {
            ComposeHelpers.reportNonFatal(0, "DB update failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            ((Database) this.config).logFailure("DB update failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
            num = -1;
        } catch (OutOfMemoryError e2) {
            ComposeHelpers.reportNonFatal(0, "DB update failed: " + e2.getMessage() + Arrays.toString(e2.getStackTrace()), e2);
            ((Database) this.config).logFailure("DB update failed due to: " + e2.getMessage() + Arrays.toString(e2.getStackTrace()));
            num = -1;
        }
        return num;
    }

    /**
     * Leaves all five slots null; callers set them directly before use.
     */
    public TaskRegistry() {}
}
