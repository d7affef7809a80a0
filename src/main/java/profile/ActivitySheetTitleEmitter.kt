package profile

import com.torrodex.outdoor.profile.ui.home.ActivityBottomSheetViewModel
import kotlinx.coroutines.CoroutineScope

class ActivitySheetTitleEmitter(val viewModel: ActivityBottomSheetViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a course id the bottom sheet opens. Otherwise a click on that course is emitted.
        when (val courseId = viewModel.courseId) {
            null -> viewModel.events.emit(EmptyState.instance)
            else -> viewModel.events.emit(CourseClicked(courseId))
        }
    }

}
