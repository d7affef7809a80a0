// Stand-in for the Mapbox Maps generated layer property values (Mapbox Maps SDK, not served).
package com.mapbox.maps.extension.style.layers.properties.generated

/**
 * Unlike the SDK, where these are classes with constants in a companion object, these are enums
 * here, so values() exists.
 */
enum class IconAnchor(val value: String) {
    CENTER("center"), LEFT("left"), RIGHT("right"), TOP("top"), BOTTOM("bottom"),
    TOP_LEFT("top-left"), TOP_RIGHT("top-right"), BOTTOM_LEFT("bottom-left"), BOTTOM_RIGHT("bottom-right"),
}

enum class TextAnchor(val value: String) {
    CENTER("center"), LEFT("left"), RIGHT("right"), TOP("top"), BOTTOM("bottom"),
    TOP_LEFT("top-left"), TOP_RIGHT("top-right"), BOTTOM_LEFT("bottom-left"), BOTTOM_RIGHT("bottom-right"),
}

enum class SymbolPlacement(val value: String) { POINT("point"), LINE("line"), LINE_CENTER("line-center") }

enum class LineCap(val value: String) { BUTT("butt"), ROUND("round"), SQUARE("square") }

enum class LineJoin(val value: String) { BEVEL("bevel"), ROUND("round"), MITER("miter") }

enum class Visibility(val value: String) { VISIBLE("visible"), NONE("none") }
