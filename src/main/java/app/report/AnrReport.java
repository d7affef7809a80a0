/*
 * Holds one ANR report: identifying strings, a session, process details, a stack trace, metadata
 * and a buffer. The short constructor sets only the final fields, and the long one builds on it
 * before adding session and version details.
 */
package app.report;

import android.content.Context;

import app.lorreren.DisclaimerTextLoader;

import app.util5.ReportData;

import gpx.GpxDocument;

import reports.Report;

import reports.ReportType;

import java.io.File;

import resources.BitmapResources;

public final class AnrReport implements Report {
    public final String name;
    public String buildId;
    public final GpxDocument buffer;
    public final DisclaimerTextLoader metadata;
    public ReportData session;

    public String versionName;
    public String release;
    public String stackTrace;
    public int pid;
    public String processName;

    /**
     * Not final, so getType returns whatever value was last assigned here, not always ANR.
     */
    public ReportType type = ReportType.ANR;

    public AnrReport(String name, String buildId, String versionName, String release, ReportData session, DisclaimerTextLoader meta) {
        // Delegating first keeps the final name, metadata and buffer assigned in exactly one
        // place.
        this(name, meta);
        this.session = session;
        this.buildId = buildId;
        this.versionName = versionName;
        this.release = release;
    }

    public AnrReport(String name, DisclaimerTextLoader meta) {
        this.name = name;
        this.metadata = meta;
        this.buffer = new GpxDocument(3);
    }

    @Override
    public ReportType getType() {
        return type;
    }

    @Override
    public File getCacheFile(Context ctx) {
        // The file is resolved from the fixed "ANR" key and the report name alone, so the other
        // fields do not affect it.
        return BitmapResources.resolveFile(ctx, "ANR", name);
    }

    @Override
    public DisclaimerTextLoader getMetadata() {
        return metadata;
    }
}
