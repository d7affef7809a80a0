package app.dependency

import android.content.Context

/**
 * The application context as a dependency of its own (binding 53), for the helpers that only read
 * resources or system services.
 */
class ContextDependency(val context: Context)
