/*
 * Names five download states as plain constants, DOWNLOADING through UNKNOWN.
 */
package app.route.download2;

public enum DownloadStatusType {
  DOWNLOADING,
  ERROR,
  DONE,
  DELETING,
  UNKNOWN;

  DownloadStatusType() {
  }
}
