package app.completion2

import androidx.navigation.NavArgumentBuilder

class NavArgumentConfigurator(private val kind: Int) : (Any) -> Any {
    companion object {
        val flagArgument: NavArgumentConfigurator = NavArgumentConfigurator(0)
        val flagArgumentAlt: NavArgumentConfigurator = NavArgumentConfigurator(1)
        val stringArgument: NavArgumentConfigurator = NavArgumentConfigurator(2)
        val stringArgumentAlt: NavArgumentConfigurator = NavArgumentConfigurator(3)
        val listArgument: NavArgumentConfigurator = NavArgumentConfigurator(4)
    }

    override fun invoke(p1: Any): Any {
        // Only the first two kinds configure a nav argument; the others accept their value and do nothing
        when (kind) {
            // The cast throws if kind 0 or 1 receives anything other than NavArgumentBuilder.
            0, 1 -> configure(p1 as NavArgumentBuilder)
        }
        // Every kind returns Unit, so callers get no result from invoke.
        return Unit
    }

    /**
     * Kinds 0 and 1 share this setup: a string argument that may not be null.
     */
    fun configure(builder: NavArgumentBuilder) {
        builder.type = androidx.navigation.NavType.StringType
        builder.nullable = false
    }
}
