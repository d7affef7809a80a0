/*
 * Failure categories that the download callback sends inside an error state.
 */
package app.offline;

public enum PackErrorType {

    CANCELED,
    DOES_NOT_EXIST,
    TILESET_DESCRIPTOR,
    DISK_FULL,
    TILE_COUNT_EXCEEDED,
    GEOMETRY,
    OTHER,
}
