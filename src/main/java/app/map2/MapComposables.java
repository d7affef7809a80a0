/*
 * Compose functions that host a Mapbox MapView. mapboxMap fills in defaults for its many optional
 * arguments. Outside inspection mode it then remembers one MapView built without the lifecycle
 * plugin, wraps it and the arguments in remembered holders and states, embeds it through an
 * Android view interop, and attaches lifecycle handling through mapLifecycle. It also launches a
 * loader effect that receives all of these. In inspection mode it draws mapPreview instead. Each
 * function opens a restart group at entry, uses bit-packed change flags to skip unchanged work,
 * and registers a recompose scope at exit that calls it again with the same arguments.
 */
package app.map2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.anr2.ButtonColorDefaults;
import app.collections.ComposableHolder;
import app.crash.AuthActions;
import app.dispatch.DispatchLambda;
import app.flow3.TextLabels;
import app.functions.ComposableContent;
import app.functions.Function0;
import app.functions.Function1;
import app.graphics.DialogHost;
import app.graphics.ThemeColors;
import app.groups.Updater;
import app.helpers.ComposerHelpers;
import app.interop.AndroidViewInterop;
import app.layout.BoxLayouts;
import app.logging.ViewUtils;
import app.map.camera.CameraState;
import app.map.camera.MapProperties;
import app.map.camera.MapUiSettings;
import app.map.camera.MapUiStates;
import app.map3.MapViewHolder;
import app.materialize.ContentMaterializer;
import ui.layout.MeasurePolicy;
import app.sentinel.SentinelValue;
import app.text.ActionWrapper;
import app.types.Unit;
import app.ui.callbacks.LayoutNode;
import app.ui.callbacks.LayoutNodeFactory;
import app.ui.callbacks.LayoutNodeSetter;
import app.ui.modifier.AlignmentFactory;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;
import app.ui6.ContentLambda;
import app.util.ComposeUtils;

import compose.lambdas.ComposerCallback;
import compose.lambdas.ComposerImpl;
import compose.lambdas.ComposerSentinels;
import compose.lambdas.Composer;
import compose.lambdas.CompositionContext;
import compose.lambdas.NodeApplier;
import compose.lambdas.ObservableState;
import compose.lambdas.RecomposeScope;
import compose.lambdas.ScopeHolder;
import compose.lambdas.SideEffects;
import compose.lambdas.StructuralPolicies;

import com.mapbox.maps.MapInitOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.Plugin;

import java.util.ArrayList;

public abstract class MapComposables {
    /**
     * changed holds one three-bit slot per parameter above bit 0 for the first ten parameters,
     * modifier through zoomCallback. changed1 holds the last three parameters the same way.
     * defaultFlags has one bit per parameter, set when the caller omitted it.
     */
    public static final void mapboxMap(Modifier2 modifier, MapProperties mapProperties, MapUiSettings mapUiSettings,
            CameraState cameraState, Function0 terrainCallback, Function0 labelLocaleCallback,
            Function1 paddingCallback, Function1 boundsCallback, Function0 gesturesCallback, Function1 zoomCallback,
            Function0 bearingCallback, Function0 pitchCallback, ComposableContent content, Composer composer,
            int changed, int changed1, int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-708178561);
        int modifierDefault = defaultFlags & 1;
        int dirty;
        // A defaulted argument gets 6 in its slot without being compared; the composer is asked
        // only when the caller left the slot at 0. For the modifier, 4 means changed and 2 means
        // unchanged.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int propertiesDefault = defaultFlags & 2;
        if (propertiesDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // The same scheme is shifted three bits per parameter, so for mapProperties 32 means
            // changed and 16 means unchanged.
            dirty |= composerImpl.changed(mapProperties) ? 32 : 16;
        }
        int uiSettingsDefault = defaultFlags & 4;
        if (uiSettingsDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(mapUiSettings) ? 256 : 128;
        }
        int cameraStateDefault = defaultFlags & 8;
        if (cameraStateDefault != 0) {
            // cameraState is never compared with its previous value. Only a defaulted cameraState
            // writes 0x400, the unchanged code for its slot, and the skip test below requires
            // that.
            dirty |= 0x400;
        }
        int terrainDefault = defaultFlags & 0x10;
        if (terrainDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            // Callbacks go through changedInstance rather than changed; for example, a new terrain
            // lambda yields 16384 and the same one yields 8192.
            dirty |= composerImpl.changedInstance(terrainCallback) ? 16384 : 8192;
        }
        int labelLocaleDefault = defaultFlags & 0x20;
        if (labelLocaleDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.changedInstance(labelLocaleCallback) ? 131072 : 65536;
        }
        int paddingDefault = defaultFlags & 0x40;
        if (paddingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.changedInstance(paddingCallback) ? 1048576 : 524288;
        }
        int boundsDefault = defaultFlags & 0x80;
        if (boundsDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerImpl.changedInstance(boundsCallback) ? 8388608 : 4194304;
        }
        int gesturesDefault = defaultFlags & 0x100;
        if (gesturesDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerImpl.changedInstance(gesturesCallback) ? 67108864 : 33554432;
        }
        int zoomDefault = defaultFlags & 0x200;
        if (zoomDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composerImpl.changedInstance(zoomCallback) ? 536870912 : 268435456;
        }
        int bearingDefault = defaultFlags & 0x400;
        int dirty1;
        if (bearingDefault != 0) {
            // The last three parameters start again at bit 1 of dirty1, so bearing uses 4 and 2
            // just as modifier does in dirty.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composerImpl.changedInstance(bearingCallback) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int pitchDefault = defaultFlags & 0x800;
        if (pitchDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composerImpl.changedInstance(pitchCallback) ? 32 : 16;
        }
        int contentDefault = defaultFlags & 0x1000;
        if (contentDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        Modifier2 modifierArg;
        MapProperties propertiesArg;
        MapUiSettings uiSettingsArg;
        CameraState cameraStateArg;
        Function0 terrainArg;
        Function0 labelLocaleArg;
        Function1 paddingArg;
        Function1 boundsArg;
        Function0 gesturesArg;
        Function1 zoomArg;
        Function0 bearingArg;
        Function0 pitchArg;
        ComposableContent contentArg;
        // The mask keeps bit 0 and the low and high bit of each three-bit slot. A slot reading 2
        // (unchanged) or 6 (defaulted) therefore matches its share of 306783378, which adds 2, 16,
        // 128 and so on, one per slot, while 4 (changed) does not; for example, 6 & 0xb = 2 in the
        // modifier slot. dirty1 is tested the same way against 146 = 2 + 16 + 128.
        if (cameraStateDefault == 8 && (dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0x2db) == 146
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifierArg = modifier;
            propertiesArg = mapProperties;
            uiSettingsArg = mapUiSettings;
            cameraStateArg = cameraState;
            terrainArg = terrainCallback;
            labelLocaleArg = labelLocaleCallback;
            paddingArg = paddingCallback;
            boundsArg = boundsCallback;
            gesturesArg = gesturesCallback;
            zoomArg = zoomCallback;
            bearingArg = bearingCallback;
            pitchArg = pitchCallback;
            contentArg = content;
        } else {
            composerImpl.startDefaults();
            // When bit 0 of changed is set and the composer's defaults are still valid, the
            // defaults group is skipped and the incoming values are used as they are.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // cameraState's slot bits are cleared here as in the default branch, so both paths
                // leave that slot at 0 when it was defaulted.
                dirty = cameraStateDefault != 0 ? dirty & ~0x1c00 : dirty;
                modifierArg = modifier;
                propertiesArg = mapProperties;
                uiSettingsArg = mapUiSettings;
                cameraStateArg = cameraState;
                terrainArg = terrainCallback;
                labelLocaleArg = labelLocaleCallback;
                paddingArg = paddingCallback;
                boundsArg = boundsCallback;
                gesturesArg = gesturesCallback;
                zoomArg = zoomCallback;
                pitchArg = pitchCallback;
                contentArg = content;
                bearingArg = bearingCallback;
            } else {
                if (modifierDefault != 0) {
                    modifierArg = ModifierCompanion.INSTANCE;
                } else {
                    modifierArg = modifier;
                }
                // content defaults to null and is replaced only when the caller supplied it.
                contentArg = null;
                if (propertiesDefault != 0) {
                    // Default settings objects are built new each time this branch runs, not
                    // shared between compositions.
                    propertiesArg = new MapProperties(null, 7);
                } else {
                    propertiesArg = mapProperties;
                }
                if (uiSettingsDefault != 0) {
                    uiSettingsArg = new MapUiSettings(false, false, false, null, 0, 0L, null, null, 4095);
                } else {
                    uiSettingsArg = mapUiSettings;
                }
                if (cameraStateDefault != 0) {
                    cameraStateArg = new CameraState(null, 0.0, 127);
                    dirty &= ~0x1c00;
                } else {
                    cameraStateArg = cameraState;
                }
                // Each omitted callback is replaced by a shared singleton instance, so defaulted
                // callbacks keep the same identity across passes.
                terrainArg = terrainDefault != 0 ? UnitNoOpAction.INSTANCE : terrainCallback;
                if (labelLocaleDefault != 0) {
                    labelLocaleArg = UnitEmptyAction.INSTANCE;
                } else {
                    labelLocaleArg = labelLocaleCallback;
                }
                if (paddingDefault != 0) {
                    paddingArg = ItemFalsePredicate.INSTANCE;
                } else {
                    paddingArg = paddingCallback;
                }
                if (boundsDefault != 0) {
                    boundsArg = ItemRejectPredicate.INSTANCE;
                } else {
                    boundsArg = boundsCallback;
                }
                gesturesArg = gesturesDefault != 0 ? UnitNoOpFactory.INSTANCE : gesturesCallback;
                zoomArg = zoomDefault != 0 ? MapOptionsConsumer.INSTANCE : zoomCallback;
                bearingArg = bearingDefault != 0 ? UnitNoOpTrigger.INSTANCE : bearingCallback;
                pitchArg = pitchDefault != 0 ? UnitNoOpHandler.INSTANCE : pitchCallback;
                if (contentDefault == 0) {
                    contentArg = content;
                }
            }
            composerImpl.endDefaults();
            // Inspection mode, read from a composition local, selects the placeholder branch, so
            // no real MapView is created there.
            if (!(Boolean) composerImpl.consume(InspectionModeKt.getLocalInspectionMode())) {
                composerImpl.startReplaceableGroup(391811323);
                // Each argument is held in remembered observable state, and the loader effect
                // below receives these state objects instead of the plain values.
                ObservableState cameraStateState = ViewUtils.rememberStateValue(cameraStateArg, composerImpl);
                ObservableState propertiesState = ViewUtils.rememberStateValue(propertiesArg, composerImpl);
                ScopeHolder scopeHolder = ComposeUtils.rememberScopeHolder(composerImpl);
                ObservableState uiSettingsState = ViewUtils.rememberStateValue(uiSettingsArg, composerImpl);
                ObservableState contentState = ViewUtils.rememberStateValue(contentArg, composerImpl);
                Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                composerImpl.startReplaceableGroup(391811715);
                Object rememberedMapView = composerImpl.rememberedValue();
                SentinelValue empty = ComposerSentinels.EMPTY;
                // The MapView is created only when nothing is stored at this position yet; later
                // passes get the same instance back from the composer.
                if (rememberedMapView == empty) {
                    // Default plugins without the lifecycle plugin
                    Iterable<Plugin.Mapbox> defaultPluginList = (Iterable) MapInitOptions.Companion
                            .getDefaultPluginList();
                    ArrayList plugins = new ArrayList<>();
                    for (Object plugin : defaultPluginList) {
                        // Each plugin is compared by value with a newly built lifecycle plugin
                        // descriptor, so entries equal to it are dropped and the rest keep their
                        // order.
                        if (!Intrinsics.areEqual((Plugin.Mapbox) plugin,
                                new Plugin.Mapbox("MAPBOX_LIFECYCLE_PLUGIN_ID"))) {
                            plugins.add(plugin);
                        }
                    }
                    MapInitOptions mapInitOptions = new MapInitOptions(context, null, null, plugins, null, false, null,
                            null, 0, 502, null);
                    rememberedMapView = new MapView(context, mapInitOptions);
                    composerImpl.updateRememberedValue(rememberedMapView);
                }
                MapView mapView = (MapView) rememberedMapView;
                composerImpl.end(false);
                composerImpl.startReplaceableGroup(391812093);
                boolean mapViewChanged = composerImpl.changed(mapView);
                Object rememberedHolder = composerImpl.rememberedValue();
                // A new holder is made only when the MapView's identity has changed or nothing is
                // stored yet.
                if (mapViewChanged || rememberedHolder == empty) {
                    rememberedHolder = new MapViewHolder(mapView);
                    composerImpl.updateRememberedValue(rememberedHolder);
                }
                MapViewHolder mapViewHolder = (MapViewHolder) rememberedHolder;
                Object rememberedToggle = Updater.remember(composerImpl, false, 391812168);
                if (rememberedToggle == empty) {
                    // A Boolean state that starts at false, shared by the terrain wrapper and the
                    // loader effect.
                    rememberedToggle = ViewUtils.mutableStateOf(Boolean.FALSE, StructuralPolicies.INSTANCE);
                    composerImpl.updateRememberedValue(rememberedToggle);
                }
                ObservableState toggleState = (ObservableState) rememberedToggle;
                composerImpl.end(false);
                composerImpl.startReplaceableGroup(391812492);
                composerImpl.startReplaceableGroup(391812251);
                int terrainDirty = dirty & 0xe000;
                int labelLocaleDirty = dirty & 0x70000;
                // Evaluates to 1 when the padding, terrain, label-locale, bounds, gestures,
                // bearing or pitch callback was reported changed; for example, terrain bits
                // reading 0x4000 = 16384. Zoom and content are not part of this test. A defaulted
                // callback reads, for example, 0x6000 for terrain, which never equals the changed
                // code, so defaults never count.
                int callbacksChanged = ((dirty & 0x380000) == 1048576 ? 1 : 0)
                        | ((terrainDirty == 16384 ? 1 : 0) | (labelLocaleDirty == 131072 ? 1 : 0))
                        | ((dirty & 0x1c00000) == 8388608 ? 1 : 0) | ((dirty & 0xe000000) == 67108864 ? 1 : 0)
                        | ((dirty1 & 0xe) == 4 ? 1 : 0) | ((dirty1 & 0x70) == 32 ? 1 : 0);
                Object rememberedStates = composerImpl.rememberedValue();
                // A new MapUiStates replaces the old one whenever one of those callbacks changes,
                // and the writes below go into whichever object is current.
                if (callbacksChanged != 0 || rememberedStates == empty) {
                    rememberedStates = new MapUiStates();
                    composerImpl.updateRememberedValue(rememberedStates);
                }
                MapUiStates mapUiStates = (MapUiStates) rememberedStates;
                composerImpl.end(false);
                composerImpl.startReplaceableGroup(-46698666);
                boolean terrainChanged = terrainDirty == 16384;
                Object rememberedTerrain = composerImpl.rememberedValue();
                if (terrainChanged || rememberedTerrain == empty) {
                    // The terrain callback is wrapped together with the shared toggle state, and
                    // the wrapper is rebuilt only when the terrain callback instance changed.
                    rememberedTerrain = new ToggleAction(terrainArg, toggleState, 0);
                    composerImpl.updateRememberedValue(rememberedTerrain);
                }
                Function0 terrainAction = (Function0) rememberedTerrain;
                composerImpl.end(false);
                // This write runs on every pass, so the state holds the wrapper for the current
                // terrain callback.
                mapUiStates.terrainState.setValue(terrainAction);
                composerImpl.startReplaceableGroup(-46698552);
                boolean labelLocaleChanged = labelLocaleDirty == 131072;
                Object rememberedLabelLocale = composerImpl.rememberedValue();
                if (labelLocaleChanged || rememberedLabelLocale == empty) {
                    rememberedLabelLocale = new ActionWrapper(labelLocaleArg, 8);
                    composerImpl.updateRememberedValue(rememberedLabelLocale);
                }
                Function0 labelLocaleAction = (Function0) rememberedLabelLocale;
                composerImpl.end(false);
                mapUiStates.labelLocaleState.setValue(labelLocaleAction);
                // The remaining callbacks are stored directly, without wrappers, on every pass.
                mapUiStates.paddingState.setValue(paddingArg);
                mapUiStates.boundsState.setValue(boundsArg);
                mapUiStates.gesturesState.setValue(gesturesArg);
                mapUiStates.zoomState.setValue(zoomArg);
                mapUiStates.bearingState.setValue(bearingArg);
                mapUiStates.pitchState.setValue(pitchArg);
                composerImpl.end(false);
                // Shifting dirty left by 3 and masking with 0x70 moves the modifier's bits from
                // the first slot into the second, where modifierArg sits in this call; for
                // example, a changed modifier's 4 becomes 32.
                AndroidViewInterop.androidView(new MapViewProvider(mapView, 0), modifierArg, null, composerImpl,
                        dirty << 3 & 0x70, 4);
                // mapLifecycle only passes the value 8 on to its own recompose scope.
                MapComposables.mapLifecycle(mapView, composerImpl, 8);
                // Keyed on the constant Unit.INSTANCE, so changed arguments do not restart the
                // effect; it is given the remembered view, holders and state objects.
                SideEffects.runEffect(Unit.INSTANCE, new MapViewLoader(mapView, scopeHolder, mapViewHolder,
                        mapUiStates, cameraStateState, propertiesState, uiSettingsState, toggleState, contentState,
                        null), composerImpl);
                composerImpl.end(false);
            } else {
                // Inspection mode shows a placeholder instead of the map
                composerImpl.startReplaceableGroup(391813819);
                // The modifier occupies the first slot in both functions, so its bits pass through
                // unchanged as dirty & 0xe.
                mapPreview(modifierArg, composerImpl, dirty & 0xe, 0);
                composerImpl.end(false);
            }
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        // The stored object keeps the resolved arguments together with the caller's original
        // changed words and defaultFlags, so a recomposition calls this function again with them.
        if (recomposeScope != null) {
            recomposeScope.updateScope = new LorreRenComposable(modifierArg, propertiesArg, uiSettingsArg,
                    cameraStateArg, terrainArg, labelLocaleArg, paddingArg, boundsArg, gesturesArg, zoomArg,
                    bearingArg, pitchArg, contentArg, changed, changed1, defaultFlags);
        }
    }

    /**
     * Placeholder for inspection mode: a box with a fixed opaque background colour and a rectangle
     * shape, holding the text DemoMap centred at 26 sp.
     */
    public static final void mapPreview(Modifier2 modifier, Composer composer, int changed, int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(526596726);
        int modifierDefault = defaultFlags & 1;
        int dirty;
        Modifier2 modifierArg;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierArg = modifier;
        } else if ((changed & 0xe) == 0) {
            modifierArg = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifierArg = modifier;
            dirty = changed;
        }
        // (dirty & 0xb) == 2 requires bit 0 clear and a modifier slot of 2 or 6, so a changed
        // modifier (4) always redraws.
        if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifierArg = companion;
            }
            Modifier2 background = app.explore.filter.FilterModifiers.background(modifierArg, ColorKt.Color(0, 125, 188, 255),
                    DialogHost.rectangleShape);
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(AlignmentFactory.topStart, false,
                    composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.compoundKeyHash;
            CompositionContext localMap = composerImpl.getCompositionContext();
            LayoutNodeFactory constructor = LayoutNode.Constructor;
            ComposableHolder materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(background);
            // Creating the node needs a NodeApplier; otherwise throwInvalidApplier is called and
            // the throw null stops the method from going on.
            if (!(composerImpl.applier instanceof NodeApplier)) {
                ComposeUtils.throwInvalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // While the composer is inserting, a new layout node is created; otherwise the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ButtonColorDefaults.set(composerImpl, measurePolicy, LayoutNode.SetMeasurePolicy);
            ButtonColorDefaults.set(composerImpl, localMap, LayoutNode.SetResolvedCompositionLocals);
            LayoutNodeSetter setCompositeKeyHash = LayoutNode.SetCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposerHelpers.setNode(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ContentMaterializer.content(0, materializer, new ComposerCallback(composerImpl), composerImpl,
                    2058660585);
            // align comes from the box scope and places the label at the centre of the box.
            Modifier2 centered = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(companion, AlignmentFactory.center);
            long textSize = AuthActions.textSizeSp(26);
            TextLabels.draw("DemoMap", centered, ThemeColors.primary, textSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 3462, 0, 131056);
            ComposerHelpers.endGroups(composerImpl, false, true, false, false);
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The recompose scope stores the caller's changed and defaultFlags, not the computed
            // dirty value.
            recomposeScope.updateScope = new ReadMessage(modifierArg, changed, defaultFlags, 0);
        }
    }

    /**
     * Connects the MapView to the Android context and the composition's lifecycle. A disposable
     * effect is keyed on the context, the lifecycle and the view and receives all three, and a
     * further registration is made on the view.
     */
    public static final void mapLifecycle(MapView mapView, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1434419994);
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The lifecycle comes from the lifecycle owner composition local, so the map follows
        // whichever owner hosts this composition.
        Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
        SideEffects.disposableEffect(context, lifecycle, mapView, new DispatchLambda(mapView, lifecycle, context, 17),
                composerImpl);
        SideEffects.registerCallbacks(mapView, new MapViewProvider(mapView, 1), composerImpl);
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope = new ContentLambda(mapView, changed, 8);
        }
    }
}
