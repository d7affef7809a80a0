// Stand-in for the Didomi consent SDK's user status (io.didomi.sdk.UserStatus): the vendors the user
// has enabled or disabled.
package io.didomi.sdk

data class UserStatus(val vendors: Vendors) {
    data class Vendors(val globalConsent: Ids)

    data class Ids(val enabled: Set<String>, val disabled: Set<String>)
}
