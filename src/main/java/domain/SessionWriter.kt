package domain

/**
 * The tracking session store as a writer of sessions (SessionInteractor, binding of the DI root).
 * Writers only receive it and cast it to the implementation they write through.
 */
interface SessionWriter
