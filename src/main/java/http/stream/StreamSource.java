/*
 * Feeds an HTTP/2 stream's received data to readers through okio's Source interface. A read waits
 * on the Http2Stream's monitor until readBuffer has bytes, the stream is finished, or an error
 * code is set. Bytes read are credited back to connection flow control. Once half the initial
 * window is unacknowledged, that amount is queued as a stream window update. close() discards
 * buffered data, returns its size to the connection window, wakes waiters and lets the stream
 * decide whether to cancel.
 */
package http.stream;

import java.io.IOException;

import http.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * A source which reads the data of a given stream.
 */
public final class StreamSource implements Source {
  /** Set once the source is closed; guarded by the stream. */
  public boolean closed;

  public final Http2Stream stream;

  public final long maxByteCount;

  /** Guarded by the stream. */
  public boolean finished;

  public final Buffer receiveBuffer;

  /** Buffer with readable data. The stream lock must be held while accessing this. */
  public final Buffer readBuffer;

  public StreamSource(Http2Stream stream, long maxByteCount, boolean finished) {
    this.stream = stream;
    this.maxByteCount = maxByteCount;
    this.finished = finished;
    this.receiveBuffer = new Buffer();
    this.readBuffer = new Buffer();
  }

  @Override public Timeout timeout() {
    // Uses the stream's read timeout, which read() enters and exits around each wait.
    return this.stream.readTimeout;
  }

  @Override public void close() {
    Http2Stream stream = this.stream;
    long bytesDiscarded;

    // Clearing the buffer under the monitor and calling notifyAll wakes any reader waiting on the
    // stream, which then sees closed and throws.
    synchronized (stream) {
      this.closed = true;
      Buffer buffer = this.readBuffer;
      bytesDiscarded = buffer.size();
      buffer.clear();
      stream.notifyAll();
    }

    // Discarded bytes will never pass through read(), so they are credited to the connection
    // window here instead.
    if (bytesDiscarded > 0L) {
      byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
      this.stream.connection.updateConnectionFlowControl(bytesDiscarded);
    }

    // Runs outside the monitor, after the source is marked closed.
    this.stream.cancelStreamIfNecessary();
  }

  @Override public long read(Buffer sink, long byteCount) {
    try {
      Intrinsics.checkNotNullParameter(sink, "sink");
      // A negative count is rejected before any locking; zero is allowed and reads nothing.
      if (byteCount < 0L) {
        String message = ("byteCount < 0: " + byteCount).toString();
        throw new IllegalArgumentException(message);
      }

      while (true) {
        Http2Stream stream = this.stream;
        IOException errorExceptionToThrow;
        boolean tryAgain;
        long readBytes;

        synchronized (stream) {
          // Entering the timeout before inspecting state makes any wait below count against the
          // read timeout.
          stream.readTimeout.enter();
          try {
            ErrorCode errorCode;
            synchronized (stream) {
              errorCode = stream.errorCode;
            }
            // An error is recorded only while the stream is unfinished. Buffered bytes are still
            // returned first, and the exception surfaces only once the buffer is empty.
            if (errorCode != null && !this.finished) {
              errorExceptionToThrow = stream.errorException;
              if (errorExceptionToThrow == null) {
                ErrorCode currentErrorCode;
                synchronized (stream) {
                  currentErrorCode = stream.errorCode;
                }
                Intrinsics.checkNotNull(currentErrorCode);
                errorExceptionToThrow = new StreamResetException(currentErrorCode);
              }
            } else {
              errorExceptionToThrow = null;
            }

            // Checked after the error code, so reading from a closed source always reports "stream
            // closed" rather than the stream error.
            if (this.closed) {
              throw new IOException("stream closed");
            }

            Buffer buffer = this.readBuffer;
            long available = buffer.size();
            tryAgain = false;
            if (available > 0L) {
              // Reads at most what is buffered: a byteCount of 8192 with 3000 bytes buffered
              // returns 3000.
              readBytes = buffer.read(sink, Math.min(byteCount, available));
              // Adds to the running total, then subtracts the last acknowledged mark to get bytes
              // the peer has not yet been told about.
              long unacknowledgedBytesRead = (stream.readBytesTotal += readBytes) - stream.readBytesAcknowledged;
              // Example: if the initial window were 65535, the threshold would be 32767
              // unacknowledged bytes. At that point a window update for that amount is queued and
              // the acknowledged mark catches up. No update is sent while an error is pending.
              if (errorExceptionToThrow == null
                  && unacknowledgedBytesRead >= stream.connection.okHttpSettings.getInitialWindowSize() / 2) {
                stream.connection.writeWindowUpdateLater(stream.id, unacknowledgedBytesRead);
                stream.readBytesAcknowledged = stream.readBytesTotal;
              }
            } else {
              // With nothing buffered, it waits and loops only if more data may still come. A
              // finished or errored stream falls through with -1.
              if (!this.finished && errorExceptionToThrow == null) {
                stream.waitForIo();
                tryAgain = true;
              }
              readBytes = -1L;
            }
          } catch (Throwable e) {
            // Checking the timeout first means a timed-out wait is reported as a timeout, not as
            // the exception the interruption caused.
            stream.readTimeout.throwIfTimedOut();
            throw e;
          }
          stream.readTimeout.throwIfTimedOut();
        }

        // Leaves the monitor and retries from the top, re-reading error and closed state.
        if (tryAgain) {
          continue;
        }

        if (readBytes != -1L) {
          // Connection-level credit is given outside the stream monitor, after the stream-level
          // accounting above.
          this.stream.connection.updateConnectionFlowControl(readBytes);
          return readBytes;
        }

        // An empty buffer plus a recorded error ends the read with that error instead of a clean
        // end of stream.
        if (errorExceptionToThrow != null) {
          throw errorExceptionToThrow;
        }

        // -1 is okio's end-of-stream signal, returned once the stream is finished and fully
        // drained.
        return -1L;
      }
    } catch (Throwable thrown) {
      // Rethrows IOExceptions unchanged, even though read() declares no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
