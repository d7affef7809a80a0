// Stand-in for the Didomi consent SDK's event listener (io.didomi.sdk.events.EventListener).
package io.didomi.sdk.events

open class EventListener {
    open fun error(event: ErrorEvent) {}

    open fun hideNotice(event: HideNoticeEvent) {}
}
