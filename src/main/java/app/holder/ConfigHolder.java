/*
 * Exposes one eagerly created instance and a public, reassignable static TaskRegistry field.
 */
package app.holder;

import worker.TaskRegistry;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    public static TaskRegistry taskRegistry;
}
