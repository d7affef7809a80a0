package di

import featuremodules.PointsModule
import featuremodules.RewardsModule
import org.koin.core.Koin
import org.koin.dsl.koinApplication

/**
 * The member SDK's own Koin, apart from the host app's: made on first use with the SDK's feature
 * modules that its built screens resolve from.
 */
object SdkKoinHolder {
    private val application by lazy { koinApplication { modules(RewardsModule.module, PointsModule.module) } }

    fun koin(): Koin = application.koin
}
