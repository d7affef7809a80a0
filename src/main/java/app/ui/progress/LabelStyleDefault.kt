package app.ui.progress

import androidx.compose.ui.text.TextStyle

/** The label style a progress bar's content reads when none is provided (LabelText.labelStyle): the default text style. */
object LabelStyleDefault : () -> TextStyle? {
    override fun invoke(): TextStyle? = TextStyle.Default
}
