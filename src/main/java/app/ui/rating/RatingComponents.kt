package app.ui.rating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Surface
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

/**
 * The design system's rating widgets as their restart lambdas call them (ComposableBarUpdater,
 * ComposableChipUpdater, ComposableIconUpdater, ComposableTextUpdater): each takes the composer by
 * hand, draws in a restart group and leaves its updater as that group's restart scope. Colours
 * come from [RatingColors] (packed colour values), sizes from [RatingSizes] (dp values; its shape
 * is the chip's).
 */
class RatingComponents {

    /** [count] stars of [size] dp, filled up to [value] (a half rating fills half a star). */
    fun Bar(value: Float, count: Int, colors: RatingColors, style: RatingSizes, size: Float, composer: Composer, changed: Int, defaults: Int) {
        val group = composer.startRestartGroup(-1406316381)
        draw({ StarRow(value, count, colors, Dp(size), Dp(style.spaceBetween), true) }, group)
        group.endRestartGroup()?.updateScope(ComposableBarUpdater(this, value, count, colors, style, size, changed, defaults))
    }

    /** A chip in the sizes' shape: one star, the rating with one decimal, the label ([labelRes], if any) and the review count. */
    fun Chip(value: Float, modifier: Modifier, labelRes: Int?, count: Int, colors: RatingColors, style: RatingSizes, composer: Composer, changed: Int, defaults: Int) {
        val group = composer.startRestartGroup(1870284315)
        draw({
            Surface(modifier = modifier, shape = style.textStyle) {
                RatingSummary(value, labelRes, count, colors, style, true, Modifier.padding(Dp(style.contentPadding)))
            }
        }, group)
        group.endRestartGroup()?.updateScope(ComposableChipUpdater(this, value, modifier, labelRes, count, colors, style, changed, defaults))
    }

    /** One star with the rating, the label ([labelRes], if any) and the review count; drawn in the disabled colour when not [enabled]. */
    fun Icon(value: Float, modifier: Modifier, enabled: Boolean, labelRes: Int?, count: Int, colors: RatingColors, style: RatingSizes, composer: Composer, changed: Int, defaults: Int) {
        val group = composer.startRestartGroup(-829548011)
        draw({ RatingSummary(value, labelRes, count, colors, style, enabled, modifier) }, group)
        group.endRestartGroup()?.updateScope(ComposableIconUpdater(this, value, modifier, enabled, labelRes, count, colors, style, changed, defaults))
    }

    /** The rating input: [count] stars, those up to [value] filled; a click on star n gives [onValueChange] n while [enabled]. */
    fun Text(count: Int, modifier: Modifier, enabled: Boolean, value: Int, colors: RatingColors, style: RatingSizes, onValueChange: (Int) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val group = composer.startRestartGroup(412770523)
        draw({
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dp(style.spaceBetween))) {
                for (rating in 1..count) {
                    Star(
                        if (rating <= value) 1f else 0f,
                        Dp(style.starSize),
                        colors,
                        enabled,
                        Modifier.clickable(enabled = enabled) { onValueChange(rating) },
                    )
                }
            }
        }, group)
        group.endRestartGroup()?.updateScope(ComposableTextUpdater(this, count, modifier, enabled, value, colors, style, onValueChange, changed, defaults))
    }

    @Suppress("UNCHECKED_CAST")
    private fun draw(content: @Composable () -> Unit, composer: Composer) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun StarRow(value: Float, count: Int, colors: RatingColors, starSize: Dp, spacing: Dp, enabled: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
        for (index in 0 until count) {
            Star((value - index).coerceIn(0f, 1f), starSize, colors, enabled)
        }
    }
}

@Composable
private fun RatingSummary(value: Float, labelRes: Int?, count: Int, colors: RatingColors, style: RatingSizes, enabled: Boolean, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dp(style.spaceBetween)), verticalAlignment = Alignment.CenterVertically) {
        Star(1f, Dp(style.starSize), colors, enabled)
        MaterialText((Math.round(value * 10) / 10f).toString(), color = Color(colors.noteColor.toULong()))
        if (labelRes != null) {
            MaterialText(stringResource(labelRes), color = Color(colors.noteColor.toULong()))
        }
        MaterialText("($count)", color = Color(colors.commentsColor.toULong()))
    }
}

/** A star whose left [fill] part (0..1) is in the star colour, the rest in the disabled colour. */
@Composable
private fun Star(fill: Float, starSize: Dp, colors: RatingColors, enabled: Boolean, modifier: Modifier = Modifier) {
    val empty = Color(colors.disabledStarColor.toULong())
    val full = if (enabled) Color(colors.starColor.toULong()) else empty
    Box(modifier.size(starSize)) {
        MaterialIcon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.fillMaxSize(), tint = empty)
        if (fill > 0f) {
            MaterialIcon(
                Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().drawWithContent {
                    clipRect(right = size.width * fill) { this@drawWithContent.drawContent() }
                },
                tint = full,
            )
        }
    }
}
