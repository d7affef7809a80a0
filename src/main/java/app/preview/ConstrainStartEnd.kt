package app.preview

import androidx.constraintlayout.compose.ConstrainScope

// Pins a reference to the parent's top-start corner
val constrainStart: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}

// Pins a reference to the parent's top-end corner
val constrainEnd: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}
