package nh

/**
 * Where the A/B test variants come from; the DI root hands AbTestClientAdapter out as this type.
 */
interface AbTestProvider
