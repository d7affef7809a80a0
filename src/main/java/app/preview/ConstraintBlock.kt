package app.preview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Fills the horizontal space between the two references, aligned to the parent's top
fun constraintBlock(
    startFrom: ConstrainedLayoutReference,
    endTo: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    linkTo(start = startFrom.end, end = endTo.start)
    width = Dimension.fillToConstraints
}

// Placed below the first reference, filling from the second reference to the parent's end
fun constraintBlockAndStart(
    startFrom: ConstrainedLayoutReference,
    endTo: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(startFrom.bottom)
    linkTo(start = endTo.end, end = parent.end)
    width = Dimension.fillToConstraints
}

// Sits between the first reference and the parent's bottom, biased to the bottom
fun constraintBlockAndEnd(
    startFrom: ConstrainedLayoutReference,
    endTo: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    linkTo(top = startFrom.bottom, bottom = parent.bottom, bottomMargin = 16.dp, bias = 1f)
    linkTo(start = endTo.end, end = parent.end)
    width = Dimension.fillToConstraints
}
