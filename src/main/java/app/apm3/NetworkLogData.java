/*
 * Defines the contract for a network log record: setters and getters for request and response
 * data, headers, bodies, sizes, timing, connection details, session and custom data, plus an id, a
 * finished flag and a validity check. APMNetworkLog is the implementation shown. It adds rules
 * behind some setters, such as capping body size, checking the range of the content length and
 * keeping only the largest duration. Callers that depend on the exact stored value should check
 * which implementation they are writing to.
 */
package app.apm3;

import java.util.Map;

public interface NetworkLogData {
  Long getContentLength();

  void setUserAgent(String str);

  String getMethod();

  void setStatus(String str);

  void setCustomData(String str);

  Map getAttributes();

  /**
   * In APMNetworkLog a value replaces the stored one only if it is larger.
   */
  void setTotalDuration(long duration);

  int getRetryCount();

  String getRequestBody();

  int getResponseCode();

  void setErrorMessage(String str);

  void setResponseContentType(String str);

  void setResponseBody(String str);

  void setMethod(String str);

  String getCookies();

  String getResponseHeaders();

  boolean isFinished();

  void setContentLength(Long length);

  String getResponseContentType();

  String getUserAgent();

  String getSessionId();

  String getResponseBody();

  long getRequestBodySize();

  String getDomain();

  void setCookies(String str);

  String getErrorMessage();

  void setRequestBody(String str);

  String getStatus();

  void setRequestContentType(String str);

  void setRequestHeaders(String str);

  void setId(long id);

  long getResponseBodySize();

  String getRequestHeaders();

  long getId();

  void setConnectTime(Long connectTime);

  void setUrl(String str);

  /**
   * In APMNetworkLog this is true only when the URL is non-null and not blank.
   */
  boolean isValid();

  void setSecure(boolean secure);

  void setResponseCode(int code);

  Long getStartTime();

  void setResponseHeaders(String str);

  void markFinished();

  void setProtocol(String str);

  boolean isSecure();

  String getUrl();

  void setRequestBodySize(long size);

  Long getConnectTime();

  long getTotalDuration();

  void setStartTime(Long startTime);

  void setResponseBodySize(long size);

  String getCustomData();

  String getProtocol();

  void setSessionId(String str);

  String getRequestContentType();
}
