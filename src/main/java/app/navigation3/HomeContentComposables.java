package app.navigation3;

import app.explore.ComposableLambdas;

public abstract class HomeContentComposables {
  /**
   * Created once when the class loads, so every use shares this same lambda instance.
   */
  public static final z0.c_2 homeContent = ComposableLambdas.composableLambdaInstance(app.navigation3.HomeContentLambda.INSTANCE, false, -2102406512);
}
