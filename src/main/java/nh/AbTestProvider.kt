package nh

/**
 * A source of A/B test variants as the DI root hands it out (AbTestClientAdapter); readers cast
 * it to the adapter and read its client.
 */
interface AbTestProvider
