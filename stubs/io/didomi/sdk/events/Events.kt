// Stand-in for the Didomi consent SDK's events (io.didomi.sdk.events.*).
package io.didomi.sdk.events

open class Event

class ErrorEvent(val errorMessage: String) : Event()

class HideNoticeEvent : Event()
