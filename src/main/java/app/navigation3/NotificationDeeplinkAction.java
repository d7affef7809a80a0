/*
 * Suspend lambda that turns each NotificationIntent into single-top navigation. An ask-push intent
 * opens the notification screen for its tab, and a newsletter signup opens the profile newsletter
 * screen. An unfinished route-navigation session reopens navigation with its reference and elapsed
 * time. A restart session opens /create/home and then the tracking screen. Other intents and other
 * session types navigate nowhere. Each invoke creates a fresh copy holding the intent and runs it
 * at once.
 */
package app.navigation3;
import kotlin.text.StringsKt;
import androidx.navigation.NavHostController;

import app.constants.DefaultEntries;
import app.logging.NavControllerRoutesKt;
import app.navigation.graph.NavigationRoute;
import app.tracking.SessionNavArguments;
import session.UnfinishedSession;
import navigation.TabType;
import session.RestartSession;
import session.RouteNavigationSession;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Handles navigation for notification intents.
 */
public final class NotificationDeeplinkAction extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * The intent being handled; create assigns it before invokeSuspend reads it.
   */
  public Object value;
  public final NavHostController navController;

  public NotificationDeeplinkAction(NavHostController navController, Continuation continuation) {
    super(2, continuation);
    this.navController = navController;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // A new instance per call keeps one intent's value from leaking into another invocation.
    NotificationDeeplinkAction action = new NotificationDeeplinkAction(this.navController, continuation);
    action.value = value;
    return action;
  }

  @Override
  public final Object invoke(Object intent, Object continuation) {
    NotificationDeeplinkAction action = (NotificationDeeplinkAction)this.create((NotificationIntent)intent, (Continuation)continuation);
    Unit unit = Unit.INSTANCE;
    // The body never suspends, so calling invokeSuspend directly finishes all navigation before
    // invoke returns.
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failure passed in as the result is rethrown before any navigation happens.
    ResultKt.throwOnFailure(result);
    NotificationIntent intent = (NotificationIntent)this.value;
    boolean isAskPush = intent instanceof AskPushNotification;
    NavHostController navController = this.navController;
    if (isAskPush) {
      TabType source = ((AskPushNotification)intent).source;
      Intrinsics.checkNotNullParameter(source, "source");
      // The placeholder is replaced by the enum constant's name, so a source whose name() is T
      // gives /notification/T.
      NavControllerRoutesKt.navigateSingleTop(navController, StringsKt.replace("/notification/{source}", "{source}", source.name(), false), null);
    } else if (Intrinsics.areEqual(intent, NewsletterSignup.INSTANCE)) {
      NavControllerRoutesKt.navigateSingleTop(navController, "/profile/newsletter", null);
    } else if (intent instanceof SessionNotFinished) {
      UnfinishedSession sessionType = ((SessionNotFinished)intent).sessionType;
      if (sessionType instanceof RouteNavigationSession) {
        List arguments = NavigationRoute.arguments;
        String reference = ((RouteNavigationSession)sessionType).reference;
        long elapsedMillis = sessionType.elapsedMillis();
        // The elapsed time is boxed and passed to buildRoute together with the session reference.
        NavControllerRoutesKt.navigateSingleTop(navController, NavigationRoute.buildRoute(reference, new Long(elapsedMillis)), null);
      } else if (sessionType instanceof RestartSession) {
        List createArguments = DefaultEntries.entries;
        long elapsedMillis = sessionType.elapsedMillis();
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // /create/home is opened first, so the tracking screen lands above it on the back stack.
        NavControllerRoutesKt.navigateSingleTop(navController, "/create/home", null);
        List trackingArguments = SessionNavArguments.arguments;
        // The elapsed time is autoboxed, so the placeholder is always filled: 1500 ms gives
        // /create/tracking?restartSessionId=1500.
        Long restartSessionId = elapsedMillis;
        String route = "/create/tracking?restartSessionId={restartSessionId}";
        if (restartSessionId != null) {
          restartSessionId.longValue();
          route = StringsKt.replace("/create/tracking?restartSessionId={restartSessionId}", "{restartSessionId}", restartSessionId.toString(), false);
        }

        NavControllerRoutesKt.navigateSingleTop(navController, route, null);
      }
    }

    return Unit.INSTANCE;
  }
}
