package http.stream;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.compose.content.ReflectionFactory;
import http.tasks.IndexedTask;
import http.tasks.TaskQueue;
import okio.AsyncTimeout;

/**
 * Timeout of a stream: when it expires the stream is cancelled and a ping is scheduled on the
 * connection.
 */
public final class StreamTimeout extends AsyncTimeout {
  public final Http2Stream stream;

  public StreamTimeout(Http2Stream stream) {
    this.stream = stream;
  }

  /**
   * Builds the exception AsyncTimeout throws. The cause is chained only when one is given.
   */
  @Override
  public IOException newTimeoutException(IOException cause) {
    SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
    if (cause != null) {
      socketTimeoutException.initCause(cause);
    }
    return socketTimeoutException;
  }

  /**
   * Cancels the stream, then allows only one degraded ping in flight. While an earlier ping has no
   * pong, nothing more is scheduled.
   */
  @Override public void timedOut() {
    this.stream.closeLater(ErrorCode.CANCEL);
    Http2Connection connection = this.stream.connection;
    synchronized (connection) {
      if (connection.degradedPongsReceived < connection.degradedPingsSent) {
        return;
      } else {
        connection.degradedPingsSent++;
        // The pong is due within one second (1,000,000,000 ns) of sending.
        connection.degradedPongDeadlineNs = System.nanoTime() + 1000000000;
      }
    }
    TaskQueue writerQueue = connection.writerQueue;
    writerQueue.schedule(new IndexedTask(
        2,
        connection,
        ReflectionFactory.buildString(new StringBuilder(), connection.connectionName, " ping")),
        0L
    );
  }

  /** Exits the timeout and throws if it timed out. */
  public void throwIfTimedOut() {
    try {
      // exit() is true only when the timeout fired while it was entered.
      if (exit()) {
        throw newTimeoutException(null);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
