package app.tasks

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

/** Where component work runs: the DI scope of an Android component, a view model's scope. */
object DispatchTaskKt {
    /** The DI scope of an activity, service or application. */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    @JvmStatic fun getComponentScope(component: ComponentCallbacks): Scope = component.getKoinScope()

    /** The coroutine scope cancelled when the view model is cleared. */
    @JvmStatic fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
