/*
 * Feature switch keys; LocalConfig uses these constants as map keys when it decodes its bundled
 * JSON.
 */
package app.config2;

public enum FeatureFlag {

    ENABLE_NEWSLETTER_CATCH_UP,
    ENABLE_FAVORITES_FEATURE,
    ENABLE_CREATE_FEATURE,
    ENABLE_CREATION,
    ENABLE_ALL_ROUTE_REVIEWS_FEATURE,
    ENABLE_CREATION_GPX_DOWNLOAD,
    ENABLE_SEND_COMPLETION
}
