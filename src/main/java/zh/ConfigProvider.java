package zh;

/** A source of the local feature flags; its users read the flags through the adapter that implements it. */
public interface ConfigProvider {
}
