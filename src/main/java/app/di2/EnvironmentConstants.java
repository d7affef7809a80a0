/*
 * Holds the default backend environment, fixed to PROD.
 */
package app.di2;

import app.fetch.Environment2;

public abstract class EnvironmentConstants {

    public static final Environment2 defaultEnvironment = Environment2.PROD;
}
