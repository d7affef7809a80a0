package app.navigation3;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponentImpl;
import app.di2.ComponentImpl;
import app.di2.ViewModelKeysModule;
import app.dispatch2.ContextAvailableListener;
import app.provider.ValueProvider;
import app.shared.utils.InstabugUiUtils;
import apm.network.ApmNetworkLogStore;
import core.config.SyncContext;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Set;

/**
 * Holds the Hilt component manager. It also sets the creation extras of a retained holder in
 * onCreate and clears them in onDestroy.
 */
public abstract class HiltBaseActivity extends FragmentActivity implements ValueProvider {
  public dagger.hilt.android.internal.managers.h_2 activityComponentManager;
  public volatile dagger.hilt.android.internal.managers.b_2 cachedComponentManager;
  public final Object componentLock;
  public boolean injected;

  public HiltBaseActivity() {
    this.componentLock = new Object();
    this.injected = false;
    // Registered in the constructor so the listener fires as soon as the context is available,
    // before onCreate continues.
    this.addOnContextAvailableListener(new ContextAvailableListener(this, 1));
  }

  @Override
  public final Object getValue() {
    return this.componentManager().getValue();
  }

  /**
   * Double-checked locking with a volatile field. At most one manager is built per activity, and
   * other threads see it fully constructed.
   */
  public final dagger.hilt.android.internal.managers.b_2 componentManager() {
    if (this.cachedComponentManager == null) {
      synchronized(this.componentLock) {
        if (this.cachedComponentManager == null) {
          this.cachedComponentManager = new dagger.hilt.android.internal.managers.b_2(this);
        }
      }
    }

    return this.cachedComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    ViewModelKeysModule entryPoint = (ViewModelKeysModule)(z50.a_2)InstabugUiUtils.resolveComponent(z50.a_2.class, this);
    Set viewModelNames = entryPoint.viewModelNames();
    ComponentImpl component = entryPoint.component;
    AppComponentImpl context = entryPoint.context;
    ApmNetworkLogStore builder = new ApmNetworkLogStore(context, component, 0);
    SyncContext syncContext = new SyncContext(18, viewModelNames, builder);
    ViewModelComponentBuilder componentBuilder = (ViewModelComponentBuilder)syncContext.provider;
    return new HiltViewModelFactory(viewModelNames, defaultFactory, componentBuilder);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application is not a ValueProvider, activityComponentManager stays null and
    // onDestroy has nothing to clear.
    if (this.getApplication() instanceof ValueProvider) {
      dagger.hilt.android.internal.managers.f_2 retainedManager = this.componentManager().d;
      ComponentActivity activity = retainedManager.a;
      dagger.hilt.android.internal.managers.h_2 holder = ((dagger.hilt.android.internal.managers.d_2) new ViewModelProvider(activity,
          new z50.c_2(1, retainedManager, retainedManager.b)).k(dagger.hilt.android.internal.managers.d_2.class)).S;
      this.activityComponentManager = holder;
      // Extras are set only when the holder has none, so an existing value is kept.
      if (holder.a == null) {
        holder.a = this.getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    dagger.hilt.android.internal.managers.h_2 holder = this.activityComponentManager;
    if (holder != null) {
      // Cleared so the holder keeps no extras belonging to this destroyed instance.
      holder.a = null;
    }
  }
}
