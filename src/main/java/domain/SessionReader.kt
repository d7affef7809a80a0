package domain

/**
 * The tracking session store as a reader of sessions (SessionInteractor, binding of the DI root).
 * Readers only receive it and cast it to the implementation they read.
 */
interface SessionReader
