/*
 * When invoked, changes the registry's subscription map: action 0 adds a SubscriptionDisposable
 * for the key unless one exists, and any other action removes the key.
 */
package disposables

import app.analytics.AnnouncementBase

class ListenerRegistrationTask(
    val registry: AnnouncementBase,
    val key: Listener,
    val action: Int,
) : () -> Unit {

    private fun applyChange() {
        val registry = registry

        when (action) {
            0 -> {
                if (registry.subscriptions[key] == null) {
                    registry.subscriptions[key] = SubscriptionDisposable(registry, key)
                }
            }
            else -> {
                registry.subscriptions.remove(key)
            }
        }
    }

    override fun invoke() {
        applyChange()
    }
}
