/*
 * Single-method callback that receives an activity id, a sport string, a DownloadedSportType and a
 * DifficultyLevel.
 */
package app.auth3;

import app.route.download2.DifficultyLevel;
import app.route.download2.DownloadedSportType;

public interface LoginCallbackHandler {
   public void onLoginResult(String activityId, String sport, DownloadedSportType result, DifficultyLevel destination);
}
