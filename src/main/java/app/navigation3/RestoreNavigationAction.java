/*
 * Suspend lambda that sends the app back to /onboarding, single-top, when the saved bundle marks
 * the state as restored and ComposableLambdas.navigationRestored is still false; otherwise it does
 * nothing. It reads only its captured bundle and controller, never the coroutine scope.
 */
package app.navigation3;
import androidx.navigation.NavHostController;

import android.os.BaseBundle;
import android.os.Bundle;

import app.explore.ComposableLambdas;
import app.logging.NavControllerRoutesKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RestoreNavigationAction extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final Bundle savedState;

  public final NavHostController navHostController;

  public RestoreNavigationAction(Bundle savedState, NavHostController navHostController, Continuation continuation)
  {
    super(2, continuation);
    this.savedState = savedState;
    this.navHostController = navHostController;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation)
  {
    // The incoming value is ignored; a copy with the same bundle and controller is enough.
    return new RestoreNavigationAction(this.savedState, this.navHostController, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation)
  {
    RestoreNavigationAction action = (RestoreNavigationAction)create((CoroutineScope)scope, (Continuation)continuation);
    Unit unit = Unit.INSTANCE;
    // The body does not suspend, so the check and any navigation finish inside invoke.
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result)
  {
    ResultKt.throwOnFailure(result);
    BaseBundle state = this.savedState;
    // A null bundle means nothing was saved, and getBoolean returns false when the key is missing;
    // either case skips the redirect.
    if ((state != null) && (state.getBoolean("RESTORED_KEY")) && (!ComposableLambdas.navigationRestored))
    {
      NavControllerRoutesKt.navigateSingleTop(this.navHostController, "/onboarding", null);
    }
    return Unit.INSTANCE;
  }
}
