/*
 * Turns a sheet state and a task scope into a no-argument action. The action asks the sheet's
 * confirmValueChange whether a target value is allowed and, only if so, launches the matching
 * sheet coroutine in the scope. caseId picks the target: 0 and 1 hide, 2 expands, and any other
 * value half-expands.
 */
package app.flow3

import app.concurrency.CoroutineHelpers
import app.tasks.TaskScope
import kotlin.jvm.internal.Lambda

class SheetStateChangeAction(
    @JvmField val sheetState: SheetState,
    @JvmField val scope: TaskScope,
    @JvmField val caseId: Int,
) : Lambda<Any?>(0),
    Function0<Any?> {

    /**
     * Handles caseId 1, 2 and any other non-zero value, and returns true whether or not the change
     * was confirmed and launched.
     */
    fun confirmAndLaunch(): Boolean {
        val scope = this.scope
        val action = caseId
        val sheetState = this.sheetState
        when (action) {
            1 -> {
                if (sheetState.draggableState.confirmValueChange.invoke(SheetValue.Hidden) as Boolean) {
                    CoroutineHelpers.launchCoroutine(scope, null, 0, SheetHideBlock(sheetState, null), 3)
                }
                return true
            }

            2 -> {
                if (sheetState.draggableState.confirmValueChange.invoke(SheetValue.Expanded) as Boolean) {
                    CoroutineHelpers.launchCoroutine(scope, null, 0, SheetExpandBlock(sheetState, null), 3)
                }
                return true
            }

            else -> {
                if (sheetState.draggableState.confirmValueChange.invoke(SheetValue.HalfExpanded) as Boolean) {
                    CoroutineHelpers.launchCoroutine(scope, null, 0, SheetHalfExpandBlock(sheetState, null), 3)
                }
                return true
            }
        }
    }

    /**
     * caseId 0 also targets Hidden, but it launches SheetDismissBlock instead of SheetHideBlock
     * and returns Unit, not a Boolean.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val sheetState = this.sheetState
                if (sheetState.draggableState.confirmValueChange.invoke(SheetValue.Hidden) as Boolean) {
                    val block = SheetDismissBlock(sheetState, null)
                    CoroutineHelpers.launchCoroutine(scope, null, 0, block, 3)
                }
                return Unit
            }

            1 -> return confirmAndLaunch()
            2 -> return confirmAndLaunch()
            else -> return confirmAndLaunch()
        }
    }
}
