package domain

/**
 * The session store as the navigation service and the save worker receive it from the DI root
 * (binding 18). They only pass it on and cast it to the implementation they read.
 */
interface StateHolderField
