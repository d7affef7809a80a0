/*
 * Keeps one colour scheme of the design system as a set of independent, observable slots. Each
 * constructor Long becomes a Color once, at construction, and is stored in its own MutableState;
 * after that the Long parameters play no further part. Composables read a slot either through the
 * field's value or through the small accessors at the end. Each accessor only returns the current
 * value of one slot, so a write to a slot reaches every reader of it. defaultTopBarColors in
 * TopBarParts reads the background, text and textMuted slots in this way.
 */
package app.vitamin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * One colour scheme of the design system: 43 colour slots, each held in a snapshot state so that
 * composables reading a slot recompose when it changes. The constructor takes packed colour values
 * (see [ReadMessage]) in slot order; [ThemeColors] builds the light and dark schemes from them.
 */
class ButtonColor(
    backgroundAccentSolid: Long,
    backgroundAccentSolidPressed: Long,
    backgroundAccentSolidDisabled: Long,
    background: Long,
    backgroundSubtle: Long,
    backgroundMuted: Long,
    textAccentOnAccentSolid: Long,
    text: Long,
    accentSolid: Long,
    content: Long,
    border: Long,
    borderTransparent: Long,
    textMuted: Long,
    elevatedContainer: Long,
    backgroundAccentSolidHovered: Long,
    textOnAccentHovered: Long,
    borderAccentDisabled: Long,
    borderAccentMuted: Long,
    tonalContainer: Long,
    tonalContent: Long,
    textAccentOnAccentDisabled: Long,
    filledContainer: Long,
    contentAccent: Long,
    textAccentDisabled: Long,
    textAccentLow: Long,
    containerDisabled: Long,
    containedContainer: Long,
    outlinedContainer: Long,
    containedContainerHovered: Long,
    filledContent: Long,
    outlinedBorderDisabled: Long,
    outlinedBorder: Long,
    textContainer: Long,
    neutralColor: Long,
    contentDisabled: Long,
    statusNegative: Long,
    statusWarning: Long,
    statusInformation: Long,
    statusPositiveSolid: Long,
    statusNegativeSolid: Long,
    statusWarningSolid: Long,
    statusInformationSolid: Long,
    surface: Long,
) {
    /**
     * Every slot below is built the same way. toULong keeps the Long's bits unchanged, so the
     * Color gets exactly the packed value the caller passed, sign bit included. The structural
     * equality policy means that writing a Color equal to the current one records no change and
     * recomposes nothing.
     */
    @JvmField
    val backgroundAccentSolid: MutableState<Color> = mutableStateOf(Color(backgroundAccentSolid.toULong()), structuralEqualityPolicy())

    /**
     * The pressed, disabled and hovered variants have no accessor in this class; callers read them
     * through the field's value.
     */
    @JvmField
    val backgroundAccentSolidPressed: MutableState<Color> = mutableStateOf(Color(backgroundAccentSolidPressed.toULong()), structuralEqualityPolicy())

    @JvmField
    val backgroundAccentSolidDisabled: MutableState<Color> = mutableStateOf(Color(backgroundAccentSolidDisabled.toULong()), structuralEqualityPolicy())

    /**
     * Read by getBackgroundColor. defaultTopBarColors keys its remember on this value, so
     * replacing it rebuilds the top bar's default colours.
     */
    @JvmField
    val background: MutableState<Color> = mutableStateOf(Color(background.toULong()), structuralEqualityPolicy())

    /**
     * Returned by containerColor, which therefore reads this slot and not any of the slots named
     * container further down.
     */
    @JvmField
    val backgroundSubtle: MutableState<Color> = mutableStateOf(Color(backgroundSubtle.toULong()), structuralEqualityPolicy())

    @JvmField
    val backgroundMuted: MutableState<Color> = mutableStateOf(Color(backgroundMuted.toULong()), structuralEqualityPolicy())

    @JvmField
    val textAccentOnAccentSolid: MutableState<Color> = mutableStateOf(Color(textAccentOnAccentSolid.toULong()), structuralEqualityPolicy())

    /**
     * Returned by textColor, and used as the top bar's default text colour.
     */
    @JvmField
    val text: MutableState<Color> = mutableStateOf(Color(text.toULong()), structuralEqualityPolicy())

    /**
     * Returned by getAccentColor. It is a separate slot from backgroundAccentSolid, which
     * primaryColor returns, so the two can differ.
     */
    @JvmField
    val accentSolid: MutableState<Color> = mutableStateOf(Color(accentSolid.toULong()), structuralEqualityPolicy())

    /**
     * Both getColor and contentPrimary read this one slot, so they always return the same colour.
     */
    @JvmField
    val content: MutableState<Color> = mutableStateOf(Color(content.toULong()), structuralEqualityPolicy())

    @JvmField
    val border: MutableState<Color> = mutableStateOf(Color(border.toULong()), structuralEqualityPolicy())

    @JvmField
    val borderTransparent: MutableState<Color> = mutableStateOf(Color(borderTransparent.toULong()), structuralEqualityPolicy())

    /**
     * Has no accessor. defaultTopBarColors reads its value directly as the placeholder colour and
     * keys its remember on it.
     */
    @JvmField
    val textMuted: MutableState<Color> = mutableStateOf(Color(textMuted.toULong()), structuralEqualityPolicy())

    @JvmField
    val elevatedContainer: MutableState<Color> = mutableStateOf(Color(elevatedContainer.toULong()), structuralEqualityPolicy())

    @JvmField
    val backgroundAccentSolidHovered: MutableState<Color> = mutableStateOf(Color(backgroundAccentSolidHovered.toULong()), structuralEqualityPolicy())

    @JvmField
    val textOnAccentHovered: MutableState<Color> = mutableStateOf(Color(textOnAccentHovered.toULong()), structuralEqualityPolicy())

    @JvmField
    val borderAccentDisabled: MutableState<Color> = mutableStateOf(Color(borderAccentDisabled.toULong()), structuralEqualityPolicy())

    @JvmField
    val borderAccentMuted: MutableState<Color> = mutableStateOf(Color(borderAccentMuted.toULong()), structuralEqualityPolicy())

    @JvmField
    val tonalContainer: MutableState<Color> = mutableStateOf(Color(tonalContainer.toULong()), structuralEqualityPolicy())

    @JvmField
    val tonalContent: MutableState<Color> = mutableStateOf(Color(tonalContent.toULong()), structuralEqualityPolicy())

    @JvmField
    val textAccentOnAccentDisabled: MutableState<Color> = mutableStateOf(Color(textAccentOnAccentDisabled.toULong()), structuralEqualityPolicy())

    @JvmField
    val filledContainer: MutableState<Color> = mutableStateOf(Color(filledContainer.toULong()), structuralEqualityPolicy())

    /**
     * Returned by defaultContentColor.
     */
    @JvmField
    val contentAccent: MutableState<Color> = mutableStateOf(Color(contentAccent.toULong()), structuralEqualityPolicy())

    @JvmField
    val textAccentDisabled: MutableState<Color> = mutableStateOf(Color(textAccentDisabled.toULong()), structuralEqualityPolicy())

    @JvmField
    val textAccentLow: MutableState<Color> = mutableStateOf(Color(textAccentLow.toULong()), structuralEqualityPolicy())

    @JvmField
    val containerDisabled: MutableState<Color> = mutableStateOf(Color(containerDisabled.toULong()), structuralEqualityPolicy())

    @JvmField
    val containedContainer: MutableState<Color> = mutableStateOf(Color(containedContainer.toULong()), structuralEqualityPolicy())

    @JvmField
    val outlinedContainer: MutableState<Color> = mutableStateOf(Color(outlinedContainer.toULong()), structuralEqualityPolicy())

    @JvmField
    val containedContainerHovered: MutableState<Color> = mutableStateOf(Color(containedContainerHovered.toULong()), structuralEqualityPolicy())

    @JvmField
    val filledContent: MutableState<Color> = mutableStateOf(Color(filledContent.toULong()), structuralEqualityPolicy())

    @JvmField
    val outlinedBorderDisabled: MutableState<Color> = mutableStateOf(Color(outlinedBorderDisabled.toULong()), structuralEqualityPolicy())

    @JvmField
    val outlinedBorder: MutableState<Color> = mutableStateOf(Color(outlinedBorder.toULong()), structuralEqualityPolicy())

    @JvmField
    val textContainer: MutableState<Color> = mutableStateOf(Color(textContainer.toULong()), structuralEqualityPolicy())

    @JvmField
    val neutralColor: MutableState<Color> = mutableStateOf(Color(neutralColor.toULong()), structuralEqualityPolicy())

    @JvmField
    val contentDisabled: MutableState<Color> = mutableStateOf(Color(contentDisabled.toULong()), structuralEqualityPolicy())

    /**
     * Returned by the contentNegative property; among the status slots it is the only one with an
     * accessor.
     */
    @JvmField
    val statusNegative: MutableState<Color> = mutableStateOf(Color(statusNegative.toULong()), structuralEqualityPolicy())

    @JvmField
    val statusWarning: MutableState<Color> = mutableStateOf(Color(statusWarning.toULong()), structuralEqualityPolicy())

    @JvmField
    val statusInformation: MutableState<Color> = mutableStateOf(Color(statusInformation.toULong()), structuralEqualityPolicy())

    @JvmField
    val statusPositiveSolid: MutableState<Color> = mutableStateOf(Color(statusPositiveSolid.toULong()), structuralEqualityPolicy())

    @JvmField
    val statusNegativeSolid: MutableState<Color> = mutableStateOf(Color(statusNegativeSolid.toULong()), structuralEqualityPolicy())

    @JvmField
    val statusWarningSolid: MutableState<Color> = mutableStateOf(Color(statusWarningSolid.toULong()), structuralEqualityPolicy())

    @JvmField
    val statusInformationSolid: MutableState<Color> = mutableStateOf(Color(statusInformationSolid.toULong()), structuralEqualityPolicy())

    /**
     * Returned by surfaceColor. It is kept apart from background, so a surface can differ from the
     * screen background.
     */
    @JvmField
    val surface: MutableState<Color> = mutableStateOf(Color(surface.toULong()), structuralEqualityPolicy())

    /** The brand colour: the solid accent background of primary buttons. */
    @JvmName("primaryColor")
    fun primaryColor(): Color = backgroundAccentSolid.value

    /**
     * Reads accentSolid, not backgroundAccentSolid; primaryColor returns the latter.
     */
    @JvmName("getAccentColor")
    fun getAccentColor(): Color = accentSolid.value

    /**
     * As with each accessor here, reading the value inside a composition subscribes the caller to
     * this slot, so a write to background recomposes that caller.
     */
    @JvmName("getBackgroundColor")
    fun getBackgroundColor(): Color = background.value

    /** Colour of body text on the background. */
    @JvmName("textColor")
    fun textColor(): Color = text.value

    /** Colour of icons and other content drawn on the background. */
    @JvmName("getColor")
    fun getColor(): Color = content.value

    /** Content colour of buttons drawn on a light container (tonal, outlined, text, elevated, contained). */
    @JvmName("defaultContentColor")
    fun defaultContentColor(): Color = contentAccent.value

    @JvmName("surfaceColor")
    fun surfaceColor(): Color = surface.value

    @JvmName("containerColor")
    fun containerColor(): Color = backgroundSubtle.value

    /** The primary content (text and icon) colour. */
    val contentPrimary: Color
        get() = content.value

    /** The content colour of negative (destructive) actions. */
    val contentNegative: Color
        get() = statusNegative.value
}
