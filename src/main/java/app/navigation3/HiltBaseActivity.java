/*
 * Base activity that wires Hilt into the activity lifecycle. It creates one
 * ActivityComponentManager lazily under a lock and serves its generated component. It builds the
 * default view model factory from that component's view model names. It binds the component's
 * SavedStateHandleHolder in onCreate and clears it in onDestroy. A ContextAvailableListener is
 * attached in the constructor.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponentImpl;
import app.di2.ComponentImpl;
import app.di2.ViewModelKeysModule;
import app.dispatch2.ContextAvailableListener;
import app.di2.ViewModelComponentBuilderImpl;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.internal.LazyClassKeyMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class HiltBaseActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
  public SavedStateHandleHolder activityComponentManager;
  /**
   * Volatile, so a manager written inside the lock is seen by threads that pass the first null
   * check without locking.
   */
  public volatile ActivityComponentManager cachedComponentManager;
  public final Object componentLock;
  /**
   * Starts false.
   */
  public boolean injected;

  public HiltBaseActivity() {
    this.componentLock = new Object();
    this.injected = false;
    // Attached at construction so it runs once the activity's context is available.
    this.addOnContextAvailableListener(new ContextAvailableListener(this, 1));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (this.cachedComponentManager == null) {
      synchronized(this.componentLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (this.cachedComponentManager == null) {
          this.cachedComponentManager = new ActivityComponentManager(this);
        }
      }
    }

    return this.cachedComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // HiltViewModelFactory falls back to this factory for view models that are not among the Hilt
    // keys.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    ViewModelKeysModule entryPoint = (ViewModelKeysModule)this.componentManager().generatedComponent();
    Set viewModelNames = entryPoint.viewModelNames();
    ComponentImpl component = entryPoint.component;
    AppComponentImpl context = entryPoint.context;
    // Builds a view model component from the application component and the activity's own
    // component.
    ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilderImpl(context, component);
    // The factory knows the view models by class; their names resolve to classes on first lookup.
    Map<String, Boolean> viewModelKeys = new HashMap<>();
    for (Object name : viewModelNames) {
      // Duplicate names collapse into one key, since the map keeps one entry per name.
      viewModelKeys.put((String) name, Boolean.TRUE);
    }
    return new HiltViewModelFactory(LazyClassKeyMap.of(viewModelKeys), defaultFactory, componentBuilder);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application is not a GeneratedComponentManager, activityComponentManager stays null and
    // onDestroy has nothing to clear.
    if (this.getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
      this.activityComponentManager = holder;
      // Extras are set only when the holder reports itself invalid; a holder that is already valid
      // keeps its state.
      if (holder.isInvalid()) {
        holder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = this.activityComponentManager;
    if (holder != null) {
      // Releases the holder bound in onCreate.
      holder.clear();
    }
  }
}
