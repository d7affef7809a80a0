package ui.buttons

/** Which side of a text button's label its icon is drawn on. */
enum class IconSide {
    LEFT,
    RIGHT,
}
