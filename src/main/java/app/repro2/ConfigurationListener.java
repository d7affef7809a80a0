/*
 * Callback for configuration updates: a reset, and receipt of a configuration string.
 */
package app.repro2;

public interface ConfigurationListener
{

    public abstract void onReset();

    public abstract void onConfigurationsReceived(String s);
}
