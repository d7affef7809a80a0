/*
 * Exposes one shared composable lambda for the home content, read once when the class is
 * initialised.
 */
package app.navigation3;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.explore.ComposableLambdas;

public abstract class HomeContentComposables {
  public static final ComposableLambdaImpl homeContent = (ComposableLambdaImpl) (Object) app.navigation3.HomeContentLambda.INSTANCE.getContent();
}
