package app.navigation3

import androidx.activity.ComponentActivity

/**
 * Returns Any, so callers must cast to the type they expect.
 */
internal class ViewModelSource(
    private val owner: ComponentActivity,
    private val variant: Int,
) : () -> Any {

    // Variant 0 yields the provider factory, any other variant the view model store
    override fun invoke(): Any = when (variant) {
        0 -> owner.defaultViewModelProviderFactory
        else -> owner.viewModelStore
    }
}
