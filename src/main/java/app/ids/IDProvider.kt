package app.ids

/** Style ids of map components: a fixed prefix followed by the component's own id. */
object IDProvider {
    fun join(prefix: String, id: String): String = prefix + id
}
