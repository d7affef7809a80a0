/*
 * Records one network request and its response as a mutable object behind NetworkLogData, filled
 * in through setters and read back through getters. Most setters store their argument unchanged,
 * but a few apply rules: request and response bodies over 1 MiB of UTF-8 become a placeholder text
 * and null bodies are ignored, content lengths outside the unsigned 32-bit range become null, and
 * total duration only ever grows. A log counts as valid only once it has a non-blank URL. The id
 * stays -1 until setId and finished stays false until markFinished.
 */
package app.apm3;

import kotlin.text.Charsets;

import java.util.Map;

import q6.ComposerHelpers;

public class APMNetworkLog implements NetworkLogData {
  /**
   * Null means the length is unknown or was rejected by setContentLength.
   */
  public Long contentLength = null;
  public String cookies;
  public String customData;
  /**
   * Attributes, domain and retryCount have getters but no setter in this class, so they change
   * only through direct writes to these public fields.
   */
  public Map attributes = null;
  public Long connectTime = null;
  public String domain;
  public String errorMessage;
  /**
   * Only markFinished changes this, and it only sets it to true.
   */
  public boolean finished = false;
  /**
   * -1 marks a log that has not yet been given an id through setId.
   */
  public long id = -1;
  public String method;
  public String protocol;
  public boolean secure;
  public String sessionId;
  public Long startTime;
  public String status = null;
  public String requestContentType;
  public String url;
  public String userAgent;
  public long responseBodySize;
  public long requestBodySize;
  /**
   * Starts at 0, so setTotalDuration ignores any zero or negative value.
   */
  public long totalDuration;
  public String requestHeaders;
  public String responseContentType;
  public String responseHeaders;
  public String requestBody;
  public String responseBody;
  public int responseCode;
  public int retryCount;

  @Override
  public final String getUrl() {
    return this.url;
  }

  @Override
  public final String getRequestContentType() {
    return this.requestContentType;
  }

  @Override
  public final void markFinished() {
    this.finished = true;
  }

  @Override
  public final long getRequestBodySize() {
    return this.requestBodySize;
  }

  @Override
  public final long getResponseBodySize() {
    return this.responseBodySize;
  }

  @Override
  public final String getResponseHeaders() {
    return this.responseHeaders;
  }

  @Override
  public final String getRequestHeaders() {
    return this.requestHeaders;
  }

  @Override
  public final void setUrl(String str) {
    this.url = str;
  }

  @Override
  public final int getResponseCode() {
    return this.responseCode;
  }

  @Override
  public final void setRequestBody(String str) {
    // A null body is ignored, so any body set earlier stays in place.
    if (str != null) {
      // The limit counts UTF-8 bytes, not characters. For example, 600,000 two-byte characters are
      // 1,200,000 bytes, which is over 1,048,576, so the placeholder is stored instead; a body of
      // exactly 1,048,576 bytes is kept.
      if (((long) str.getBytes(Charsets.UTF_8).length) > 1048576) {
        str = "body omitted due to its large size > 1MB";
      }
      this.requestBody = str;
    }
  }

  @Override
  public final void setRequestContentType(String str) {
    this.requestContentType = str;
  }

  @Override
  public final void setMethod(String str) {
    this.method = str;
  }

  // Lengths outside the unsigned 32-bit range are dropped.
  @Override
  public final void setContentLength(Long length) {
    // For example, -1 and 4,294,967,296 both become null, while 0 and 4,294,967,295 are kept.
    if (length != null && (length.longValue() < 0 || length.longValue() > 4294967295L)) {
      length = null;
    }
    this.contentLength = length;
  }

  @Override
  public final void setConnectTime(Long connectTime) {
    this.connectTime = connectTime;
  }

  @Override
  public final void setProtocol(String str) {
    this.protocol = str;
  }

  @Override
  public final void setCookies(String str) {
    this.cookies = str;
  }

  @Override
  public final void setUserAgent(String str) {
    this.userAgent = str;
  }

  @Override
  public final void setResponseContentType(String str) {
    this.responseContentType = str;
  }

  @Override
  public final String toString() {
    // Only some fields appear here; cookies, user agent, custom data, status, protocol, id,
    // connect time, content length and the finished and secure flags are left out.
    StringBuilder sb = new StringBuilder("APMNetworkLog{startTime=");
    sb.append(this.startTime);
    sb.append(", url='");
    sb.append(this.url);
    sb.append("', method='");
    sb.append(this.method);
    sb.append("', requestHeaders='");
    sb.append(this.requestHeaders);
    sb.append("', responseHeaders='");
    sb.append(this.responseHeaders);
    sb.append("', requestContentType='");
    sb.append(this.requestContentType);
    sb.append("', responseContentType='");
    sb.append(this.responseContentType);
    sb.append("', errorMessage='");
    sb.append(this.errorMessage);
    sb.append("', totalDuration=");
    sb.append(this.totalDuration);
    sb.append(", responseCode=");
    sb.append(this.responseCode);
    sb.append(", requestBodySize=");
    sb.append(this.requestBodySize);
    sb.append(", responseBodySize=");
    sb.append(this.responseBodySize);
    sb.append(", requestBody='");
    sb.append(this.requestBody);
    sb.append("', responseBody='");
    sb.append(this.responseBody);
    sb.append("', sessionId= ");
    return ComposerHelpers.q(sb, this.sessionId, '}');
  }

  // Keeps the longest duration reported so far.
  @Override
  public void setTotalDuration(long duration) {
    // For example, reporting 120 and then 80 leaves 120, and reporting 150 after that stores 150.
    if (duration > this.totalDuration) {
      this.totalDuration = duration;
    }
  }

  @Override
  public final String getDomain() {
    return this.domain;
  }

  @Override
  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  @Override
  public final Long getContentLength() {
    return this.contentLength;
  }

  @Override
  public final String getCookies() {
    return this.cookies;
  }

  @Override
  public final String getUserAgent() {
    return this.userAgent;
  }

  @Override
  public final void setErrorMessage(String str) {
    this.errorMessage = str;
  }

  @Override
  public final void setRequestHeaders(String str) {
    this.requestHeaders = str;
  }

  @Override
  public final void setResponseHeaders(String str) {
    this.responseHeaders = str;
  }

  @Override
  public final void setResponseBodySize(long size) {
    this.responseBodySize = size;
  }

  @Override
  public final void setCustomData(String str) {
    this.customData = str;
  }

  @Override
  public final void setStatus(String str) {
    this.status = str;
  }

  @Override
  public final void setResponseCode(int code) {
    this.responseCode = code;
  }

  @Override
  public final void setResponseBody(String str) {
    if (str != null) {
      if (((long) str.getBytes(Charsets.UTF_8).length) > 1048576) {
        str = "body omitted due to its large size > 1MB";
      }
      this.responseBody = str;
    }
  }

  @Override
  public final void setSessionId(String str) {
    this.sessionId = str;
  }

  @Override
  public final long getId() {
    return this.id;
  }

  @Override
  public final boolean isFinished() {
    return this.finished;
  }

  @Override
  public final String getResponseContentType() {
    return this.responseContentType;
  }

  @Override
  public Long getStartTime() {
    return this.startTime;
  }

  @Override
  public final String getStatus() {
    return this.status;
  }

  @Override
  public final boolean isValid() {
    String str = this.url;
    // A URL made only of whitespace, such as "  ", is treated the same as a missing URL and
    // returns false.
    return (str == null || str.trim().isEmpty()) ? false : true;
  }

  @Override
  public final String getCustomData() {
    return this.customData;
  }

  @Override
  public final void setId(long id) {
    this.id = id;
  }

  @Override
  public final Long getConnectTime() {
    return this.connectTime;
  }

  @Override
  public final String getErrorMessage() {
    return this.errorMessage;
  }

  @Override
  public final String getMethod() {
    return this.method;
  }

  @Override
  public final Map getAttributes() {
    return this.attributes;
  }

  @Override
  public final void setSecure(boolean secure) {
    this.secure = secure;
  }

  @Override
  public final String getRequestBody() {
    return this.requestBody;
  }

  @Override
  public final String getResponseBody() {
    return this.responseBody;
  }

  @Override
  public final String getProtocol() {
    return this.protocol;
  }

  @Override
  public final boolean isSecure() {
    return this.secure;
  }

  @Override
  public final int getRetryCount() {
    return this.retryCount;
  }

  @Override
  public final String getSessionId() {
    return this.sessionId;
  }

  @Override
  public long getTotalDuration() {
    return this.totalDuration;
  }

  @Override
  public final void setRequestBodySize(long size) {
    this.requestBodySize = size;
  }
}
