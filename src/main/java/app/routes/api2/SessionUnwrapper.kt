/*
 * Casts the wrapped value to ResourceHandle and returns its response as a domain object.
 */
package app.routes.api2

import j90.ResourceHandle
import lp.ValueWrapper

object SessionUnwrapper:Function1<ValueWrapper,Any>{
    override fun invoke(obj: ValueWrapper): Any {
        return (obj.value as ResourceHandle).response().toDomain()
    }
}
