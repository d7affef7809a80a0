// Stand-in for Mapbox Maps StylePackError (Mapbox Maps SDK, not served).
package com.mapbox.maps;

public final class StylePackError {
    private final StylePackErrorType type;
    private final String message;

    public StylePackError(StylePackErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public StylePackErrorType getType() { return type; }
    public String getMessage() { return message; }
}
