package coremodules

import com.torrodex.membersdk.common.StorageRepository
import org.koin.dsl.module

/** The member SDK's data layer in its Koin graph: the store of the last tracked events. */
object DataModule {
    val module = module {
        single { StorageRepository() }
    }
}
