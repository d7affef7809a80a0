/*
 * Receives intents for HomeActivity and passes each intent's data URI to the activity's
 * DeeplinkHandler with onAdjustReady set to false, so links arriving this way never open /explore
 * first. Intents without data are ignored.
 */
package app.navigation3;
import androidx.navigation.NavHostController;

import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;

import com.torrodex.outdoor.base.ui.HomeActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeeplinkIntentListener
  implements Consumer
{
  public final HomeActivity activity;
  public final NavHostController navHostController;
  public final Function1 onUnknownDeeplink;

  public DeeplinkIntentListener(HomeActivity activity, NavHostController navHostController, Function1 onUnknownDeeplink)
  {
    this.activity = activity;
    this.navHostController = navHostController;
    this.onUnknownDeeplink = onUnknownDeeplink;
  }

  @Override
  public final void accept(Object value)
  {
    Intent intent = (Intent)value;
    HomeActivity homeActivity = this.activity;
    Intrinsics.checkNotNullParameter(homeActivity, "this$0");
    NavHostController navController = this.navHostController;
    Intrinsics.checkNotNullParameter(navController, "$navHostController");
    Function1 unknownDeeplinkCallback = this.onUnknownDeeplink;
    Intrinsics.checkNotNullParameter(unknownDeeplinkCallback, "$onUnknownDeeplink");
    Uri data = intent.getData();
    if (data != null)
    {
      DeeplinkHandler handler = homeActivity.deepLinkNavController;
      // The activity's handler must be assigned before the first intent with data arrives;
      // otherwise an UninitializedPropertyAccessException is thrown.
      if (handler == null) {
        Intrinsics.throwUninitializedPropertyAccessException("deepLinkNavController");
        throw null;
      }

      // Unknown links are reported through the callback captured at construction.
      handler.handleDeeplink(navController, data, false, unknownDeeplinkCallback);
    }
  }
}
