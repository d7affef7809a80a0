package common

import androidx.activity.ComponentActivity
import di.SdkKoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Base of the member SDK's account screens built on Compose: each screen sets its own content in
 * onCreate, and resolves what it needs from the member SDK's own Koin.
 */
open class BaseActivity : ComponentActivity(), KoinComponent {
    override fun getKoin(): Koin = SdkKoinHolder.koin()
}
