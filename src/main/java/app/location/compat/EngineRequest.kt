package app.location.compat

/** What a subscriber asks of a [LocationEngine2]; the replay engine takes every fix as it comes. */
class EngineRequest
