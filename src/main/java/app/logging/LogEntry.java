/*
 * A single log record that truncates its message on assignment and serializes itself to JSON
 * tagged with the log type IBG_LOG.
 */
package app.logging;

import app.compose.content.ReflectionFactory;
import app.utils.SharedUtils;
import events.LogEvent;
import provider.BitmapScaler;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogEntry implements LogEvent {

  public String message;

  public int level;
  public long timestamp;



  /**
   * A null message becomes the text "null". Otherwise the message is cut to the limit SharedUtils
   * returns for this entry and "..." is appended, so with a limit of 5, "abcdefgh" becomes
   * "abcde...".
   */
  public final void setMessage(String msg) {
    if (msg == null) {
      msg = "null";
    } else {
      int maxLength = SharedUtils.getLogLevelValue(this);
      if (msg.length() > maxLength) {
        msg = msg.substring(0, maxLength)+"...";
      }
    }

    message=msg;
  }

  @Override
  public final String getLogType() {
    return "IBG_LOG";
  }

  @Override
  public final JSONObject toJson() {
    try {
      JSONObject msgJson = buildMessageJson();
      return msgJson.put("log_type", getLogType()).put("timestamp", timestamp);
    } catch (JSONException e) {
      BitmapScaler.reportError("Failed to parse Instabug Log to JSON:", "IBG-Core", e);
    }

    return null;
  }

  public final JSONObject buildMessageJson() {
    JSONObject message = new JSONObject();
    try {
      message.put("log_message",  this.message);
      // A level of 0 leaves log_message_level out of the JSON entirely.
      if (level != 0) {
        message.put("log_message_level", ReflectionFactory.levelName(level));
      }
      message.put("log_message_date", timestamp);
    } catch (JSONException e) {
      ViewUtils.logError("IBG-Core", "Error while parsing instabug logs");
    }

    return message;
  }
}
