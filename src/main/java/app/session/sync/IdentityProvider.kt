/*
 * Each call returns the IdentityStore object, typed only as Any.
 */
package app.session.sync

internal object IdentityProvider : () -> Any {
    override fun invoke(): Any = IdentityStore
}
