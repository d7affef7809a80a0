package core

import androidx.activity.ComponentActivity
import di.SdkKoinHolder
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * Base of the member SDK's screens whose view models come from the SDK's own Koin
 * ([SdkKoinHolder]): a Compose host, each screen setting its own content in onCreate and getting
 * its view model from [appScope].
 */
open class BaseActivity : ComponentActivity(), KoinComponent {

    override fun getKoin(): Koin = SdkKoinHolder.koin()

    /** The SDK Koin's root scope, where the screens' definitions live. */
    @OptIn(KoinInternalApi::class)
    val appScope: Scope
        get() = getKoin().scopeRegistry.rootScope
}
