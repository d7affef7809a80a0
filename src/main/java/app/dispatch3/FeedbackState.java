/*
 * Holds the shared state of one feedback report in progress: the message, subject, email,
 * attachments, extras, display flags, retry and sending status, and selected category. getInstance
 * creates a single instance lazily under the class lock and then keeps returning it. Every
 * instance, including one built directly with new, points its store at the same shared
 * ReportTypeSettings. The constructor creates those settings the first time, with the feedback,
 * bug and ask-a-question types all switched on.
 */
package app.dispatch3;

import android.text.Spanned;

import app.dispatch2.ReportTypeSettings;

import instabug.core.FeatureState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FeedbackState {
  public static FeedbackState instance;
  public final ArrayList attachments = new ArrayList();
  public boolean allowAttachments = true;
  public boolean allowLogs = true;
  public boolean allowScreenshots = true;
  public String email;
  public final HashMap extras = new HashMap();
  public FeedbackFlags flags = new FeedbackFlags();
  public FeatureState featureState = FeatureState.ENABLED;
  public String message;
  public int retryCount = 0;
  public boolean sending = false;
  public int selectedCategory;
  public boolean submitted = false;
  public Spanned spannedText;
  public final ReportTypeSettings store;
  public String subject;

  public FeedbackState() {
    // Creates the shared report type settings once, with every type switched on.
    if (ReportTypeSettings.instance == null) {
      ReportTypeSettings settings = new ReportTypeSettings();
      settings.defaultEnabled = true;
      HashMap map = new HashMap<>();
      settings.enabledByType = map;
      // The type flags are all copied from defaultEnabled, so all three types start out enabled.
      map.put("feedback", settings.defaultEnabled);
      ((Map) settings.enabledByType).put("bug", settings.defaultEnabled);
      ((Map) settings.enabledByType).put("ask a question", settings.defaultEnabled);
      ReportTypeSettings.instance = settings;
    }
    // Every FeedbackState shares this one settings object, so a change made through one instance
    // is seen by all of them.
    this.store = ReportTypeSettings.instance;
  }

  public static synchronized FeedbackState getInstance() {
    FeedbackState feedbackState;
    // A static synchronized method already holds the class lock, and this block takes the same
    // lock again, which Java allows because its locks are reentrant.
    synchronized (FeedbackState.class) {
      if (instance == null) {
        instance = new FeedbackState();
      }
      feedbackState = instance;
    }
    return feedbackState;
  }
}
