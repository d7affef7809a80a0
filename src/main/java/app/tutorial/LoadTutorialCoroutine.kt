/*
 * Builds two lambda wrappers from four callbacks and passes them to i3_2.d, along with the pointer
 * input scope, ReportTarget.DEFAULT and the value 1.
 */
package app.tutorial

import app.dispatch.DispatchLambda
import app.flow3.ViewModelSuspendLambda
import app.content.i3_2
import androidx.compose.ui.input.pointer.PointerInputScope

class LoadTutorialCoroutine(
    private val loadCollector: () -> Unit,
    private val valueSource: () -> Unit,
    private val itemsHandler: () -> Unit,
    private val errorHandler: () -> Unit
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // loadCollector and valueSource go to the view-model lambda with a null third argument.
        // itemsHandler and errorHandler go to the dispatch lambda.
        val viewModelLambda = ViewModelSuspendLambda(loadCollector, valueSource, null)
        i3_2.d(
            scope,
            ReportTarget.DEFAULT,
            viewModelLambda,
            DispatchLambda(scope, itemsHandler, errorHandler, 25),
            1
        )
    }
}
