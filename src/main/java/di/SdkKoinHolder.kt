package di

import org.koin.core.Koin
import sdkapp.SdkApplication

/** The member SDK's own Koin, which its screens resolve their dependencies from. */
object SdkKoinHolder {
    fun koin(): Koin = SdkApplication.get().scope.koin
}
