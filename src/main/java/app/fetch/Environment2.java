/*
 * Lists the four build environments that ApiUrlRemoteConfig.getUrl maps to its URL fields.
 */
package app.fetch;

public enum Environment2 {
    PROD, MOCK, DEV, PREPROD
}
