/*
 * Four serializable switches that choose which fields the feedback form shows: name, email,
 * screenshot and attachment. The no-argument constructor turns all four on, while the int
 * constructor leaves them false.
 */
package app.dispatch3;

import java.io.Serializable;

public final class FeedbackFlags implements Serializable {
  public boolean showAttachmentField;
  public boolean showEmailField;
  public boolean showNameField;
  public boolean showScreenshotField;

  public FeedbackFlags() {
    this.showNameField = true;
    this.showEmailField = true;
    this.showScreenshotField = true;
    this.showAttachmentField = true;
  }

  @Override
  public final String toString() {
    // Prints the four flags in the order name, email, screenshot, attachment, for example "true,
    // true, true, true" for a default instance.
    StringBuilder sb = new StringBuilder();
    sb.append(this.showNameField);
    sb.append(", ");
    sb.append(this.showEmailField);
    sb.append(", ");
    sb.append(this.showScreenshotField);
    sb.append(", ");
    sb.append(this.showAttachmentField);
    return sb.toString();
  }

  // Leaves every field switched off.
  public FeedbackFlags(int i) {}
}
