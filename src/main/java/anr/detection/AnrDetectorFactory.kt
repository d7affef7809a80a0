/*
 * Creates a new BgAnrConfigListener per call from the current feature provider.
 */
package anr.detection

internal object AnrDetectorFactory : () -> BgAnrConfigListener {

    override fun invoke() =
        BgAnrConfigListener(FeatureProviders.getFeatureProvider())
}
