/*
 * Supplier that builds a new Instabug NetworkManager on every call.
 */
package app.instabug

import com.instabug.library.networkv2.NetworkManager

object NetworkManagerFactory : () -> NetworkManager {
    override fun invoke(): NetworkManager {
        return NetworkManager()
    }
}
