/*
 * Holds one fatal-hang report, keyed by an id and carrying its metadata, a fixed FatalHang type
 * and mutable hang details such as level, checksum, file name and attachment. The report's file is
 * located from the context, the type name and the id.
 */
package hang.report;

import app.lorreren.DisclaimerTextLoader;

import android.content.Context;
import android.net.Uri;

import app.util5.ReportData;

import gpx.GpxDocument;

import reports.Report;
import reports.ReportType;

import java.io.File;

import resources.BitmapResources;

public final class FatalHangReport implements Report {
  public final DisclaimerTextLoader metadata;
  public final ReportType type;
  public final GpxDocument buffer;
  public final String id;

  public int level;
  public ReportData hangInfo;
  public String checksum;
  public String networkState;
  public String fileName;
  public String title;
  public String message;
  public Uri attachmentUri;

  public FatalHangReport(String id, DisclaimerTextLoader metadata) {
    this.id = id;
    this.metadata = metadata;
    this.buffer = new GpxDocument(3);
    // Level starts at 1 and network state at "NA" until callers set them.
    this.level = 1;
    this.networkState = "NA";
    // The type is fixed here, so getType always returns FatalHang and resolveFile always uses its
    // name.
    this.type = ReportType.FatalHang;
  }

  @Override
  public final ReportType getType() {
    return this.type;
  }

  @Override
  public final File resolveFile(Context context) {
    return BitmapResources.fileIn(context, this.type.name(), this.id);
  }

  @Override
  public final DisclaimerTextLoader getMetadata() {
    return this.metadata;
  }
}
