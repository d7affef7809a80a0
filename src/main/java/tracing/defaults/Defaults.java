package tracing.defaults;

/**
 * Class exposing default maps.
 */
public abstract class Defaults {

  /**
   * Created once when Defaults is initialized and shared by every caller that reads it.
   */
  public static final DefaultMaps defaults = new DefaultMaps();
}
