/*
 * Immutable holder for one repro-step screenshot: its title, screenshot URI and screen name. The
 * constructor takes these as title, URI, screen name, which differs from the field declaration
 * order, and rejects null for each.
 */
package app.rensafen;

import kotlin.jvm.internal.Intrinsics;

public final class ReproScreenshotInfo {
    public final String screenName;
    public final String screenShotUri;
    public final String title;

    public ReproScreenshotInfo(String title, String screenShotUri, String screenName) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(screenShotUri, "screenShotUri");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.title = title;
        this.screenShotUri = screenShotUri;
        this.screenName = screenName;
    }
}
