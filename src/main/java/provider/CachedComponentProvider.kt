/*
 * Returns the shared ComponentHolder wrapped in a one-element array, with a null element when the
 * holder can't be built. The holder is cached through a WeakReference in AuthActions, so it is
 * rebuilt once collected. Creation uses double-checked locking on ServiceLocator's class. Building
 * needs a db helper, a database manager and a trace config, and if any is null nothing is cached.
 */
package provider

import app.anr2.ZoneIdConverter
import app.crash.AuthActions
import bugreport.BugReportController
import com.instabug.survey.e_2
import entries.ComponentEntry
import holders.ComponentHolder
import java.lang.ref.WeakReference

object CachedComponentProvider : () -> Array<ComponentEntry?> {
    override fun invoke(): Array<ComponentEntry?> {
        // The shared holder is cached weakly and created under a lock when missing
        var holder: ComponentHolder? = AuthActions.componentHolderRef?.get() as ComponentHolder?

        if (holder == null) {
            synchronized(ServiceLocator::class.java) {
                // Re-reading under the lock lets a holder created by another thread in the
                // meantime be reused instead of duplicated.
                holder = AuthActions.componentHolderRef?.get() as ComponentHolder?

                if (holder == null) {
                    val dbHelper = ServiceLocator.loadDbHelper()
                    val controller = dbHelper?.let { ServiceLocator.databaseManager() }?.let { manager ->
                        val survey = e_2()
                        val zoneIdConverter = ZoneIdConverter(29)
                        val logger = ServiceLocator.createLogger()
                        BugReportController().also { created ->
                            created.databaseManager = manager
                            created.survey = survey
                            created.zoneIdConverter = zoneIdConverter
                            created.logger = logger
                        }
                    }

                    // The assertion on dbHelper holds because controller is non-null only when
                    // dbHelper was.
                    holder = controller?.let {
                        AuthActions.getTraceConfig()?.let { config ->
                            ComponentHolder(
                                bugReportController = it,
                                databaseHelper = dbHelper!!,
                                config = config,
                                logger = ServiceLocator.createLogger(),
                            ).also { created ->
                                AuthActions.componentHolderRef = WeakReference(created)
                            }
                        }
                    }
                }
            }
        }

        return arrayOf(holder?.let { ComponentEntry(it) })
    }
}
