package app.rensafen;

import analytics.AppUtils;

public final class ReproScreenshotInfo {
    public final String screenName;
    public final String screenShotUri;
    public final String title;

    /**
     * Parameter order is title, uri, screen name. Positional callers must match it.
     */
    public ReproScreenshotInfo(String title, String screenShotUri, String screenName) {
        AppUtils.requireNonNullParameter(title, "title");
        AppUtils.requireNonNullParameter(screenShotUri, "screenShotUri");
        AppUtils.requireNonNullParameter(screenName, "screenName");
        this.title = title;
        this.screenShotUri = screenShotUri;
        this.screenName = screenName;
    }
}
