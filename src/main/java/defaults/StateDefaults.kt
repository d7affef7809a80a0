package defaults

import app.abtest.ButtonsType
import app.tutorial.TutorialUiState

/**
 * The tutorial pager's starting state: first page, timer at zero, playing, with the login-or-skip
 * buttons until the A/B test answers. The timer ticks every [STEP_IN_MS]; each of the [PAGE_COUNT]
 * pages stays [PAGE_DURATION_IN_MS].
 */
object StateDefaults {
    const val STEP_IN_MS = 50
    const val PAGE_DURATION_IN_MS = 5000
    const val PAGE_COUNT = 3

    @JvmStatic
    fun getInitial(): TutorialUiState = TutorialUiState(
        0, 0, 0f, false, false, ButtonsType.LOGIN_OR_SKIP, STEP_IN_MS, PAGE_DURATION_IN_MS, PAGE_COUNT
    )
}
