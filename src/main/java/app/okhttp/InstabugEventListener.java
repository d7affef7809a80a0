/*
 * Wraps an optional OkHttp EventListener so each callback first reaches the wrapped listener and
 * then feeds network timing capture. Most phase callbacks create a ClockSnapshot before
 * forwarding, then hand a LatencyEventTask tagged with a fixed numeric kind to the controller's
 * executor. callStart and callEnd hand over a SpanCaptureTask instead, and the three failure
 * callbacks call recordFailure directly on the calling thread. If the wrapped listener throws, the
 * error is logged and rethrown, so no capture step runs for that event; connectionAcquired and
 * connectionReleased only forward.
 */
package app.okhttp;

import analytics.AppUtils;

import apm.network.BugReportController;
import app.apm2.SessionDataHelper;
import app.apm3.ClockSnapshot;
import app.converter.MigrationDispatcher;
import app.dispatch3.TaggedDispatcher;
import app.ui.ComposableUtilsKt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

import logging.HashCombiner;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import provider.NetworkLogExecutor;

public final class InstabugEventListener extends EventListener {
    /**
     * Null when the factory had no delegate factory or its factory returned null; every callback
     * checks for null before forwarding, so a null delegate just means capture-only behaviour.
     */
    public final EventListener delegate;
    /**
     * Built in the constructor and never replaced, since the field is final; every capture step in
     * this class goes through this one controller.
     */
    public final BugReportController latencyCapture;

    /**
     * Each listener builds its own controller, so the executor, helper and callRecords map are not
     * shared with other listeners, while taggedDispatcher is whatever ComposableUtilsKt.getCache()
     * returns at construction time.
     */
    public InstabugEventListener(EventListener eventListener) {
        this.delegate = eventListener;
        NetworkLogExecutor networkLogExecutor = NetworkLogExecutor.INSTANCE;
        // The executor is stored on the controller without a type and later cast to Function1 and
        // invoked with a Runnable task, so the object put here has to accept that call or every
        // queued capture fails with ClassCastException.
        MigrationDispatcher migrationDispatcher = new MigrationDispatcher(4, networkLogExecutor);
        SessionDataHelper sessionDataHelper = new SessionDataHelper(11);
        TaggedDispatcher taggedDispatcher = ComposableUtilsKt.getCache();
        BugReportController bugReportController = new BugReportController();
        bugReportController.executor = migrationDispatcher;
        bugReportController.sessionDataHelper = sessionDataHelper;
        bugReportController.taggedDispatcher = taggedDispatcher;
        // A WeakHashMap holds its Call keys weakly, so a call's record can be dropped by the
        // garbage collector once the Call is no longer referenced elsewhere, even if callEnd never
        // ran for it.
        bugReportController.callRecords = new WeakHashMap<>();
        this.latencyCapture = bugReportController;
    }

    /**
     * No ClockSnapshot is created here; kind 0 sends the SpanCaptureTask down its
     * captureNetworkLatency branch, and it is queued only after the delegate returns normally.
     */
    @Override // okhttp3.EventListener
    public void callEnd(Call call) {
        AppUtils.requireNonNullParameter(call, "call");
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.callEnd(call);
            }
        } catch (Throwable th2) {
            // logError receives a prefix builder and a tag, and then the same throwable is
            // rethrown unchanged, so OkHttp sees the delegate's own exception and the capture step
            // below is skipped.
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.callEnd() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new SpanCaptureTask(this.latencyCapture, call, 0));
    }

    /**
     * Unlike connectFailed, requestFailed and responseFailed, a failure of the whole call is
     * queued as LatencyEventTask kind 0 through the executor instead of going to recordFailure
     * inline.
     */
    @Override // okhttp3.EventListener
    public void callFailed(Call call, IOException ioe) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(ioe, "ioe");
        // The snapshot is taken before forwarding, so it precedes any work the delegate does for
        // this event; moving it below the try block would change which moment is paired with the
        // event.
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.callFailed(call, ioe);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.callFailed() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(0, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * Kind 1 sends SpanCaptureTask down its default branch, which starts the per-call record in
     * callRecords; like callEnd, this callback takes no snapshot.
     */
    @Override // okhttp3.EventListener
    public void callStart(Call call) {
        AppUtils.requireNonNullParameter(call, "call");
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.callStart(call);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.callStart() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new SpanCaptureTask(this.latencyCapture, call, 1));
    }

    /**
     * protocol is left unchecked because OkHttp may pass null for it here, and it is forwarded as
     * received; the queued LatencyEventTask uses kind 1, a fixed code for this callback rather
     * than a sequence number.
     */
    @Override // okhttp3.EventListener
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(inetSocketAddress, "inetSocketAddress");
        AppUtils.requireNonNullParameter(proxy, "proxy");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.connectEnd(call, inetSocketAddress, proxy, protocol);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.connectEnd() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(1, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * A failed connection attempt is recorded inline through recordFailure on OkHttp's calling
     * thread, not through the executor; OkHttp can follow it with another connectStart for the
     * next route of the same call.
     */
    @Override // okhttp3.EventListener
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(inetSocketAddress, "inetSocketAddress");
        AppUtils.requireNonNullParameter(proxy, "proxy");
        AppUtils.requireNonNullParameter(ioe, "ioe");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.connectFailed() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        // Because this runs inline, an exception from recordFailure propagates to OkHttp after the
        // delegate has already been notified.
        this.latencyCapture.recordFailure(call, clockSnapshot);
    }

    /**
     * Queued as kind 2; address and proxy are checked and forwarded but only the call and snapshot
     * reach the capture task.
     */
    @Override // okhttp3.EventListener
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(inetSocketAddress, "inetSocketAddress");
        AppUtils.requireNonNullParameter(proxy, "proxy");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.connectStart(call, inetSocketAddress, proxy);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.connectStart() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(2, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * Only forwarded: no snapshot is created and nothing is queued when a connection is attached
     * to the call.
     */
    @Override // okhttp3.EventListener
    public void connectionAcquired(Call call, Connection connection) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(connection, "connection");
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.connectionAcquired(call, connection);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.connectionAcquired() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
    }

    /**
     * Only forwarded, mirroring connectionAcquired; releasing a connection adds nothing to the
     * call's capture record.
     */
    @Override // okhttp3.EventListener
    public void connectionReleased(Call call, Connection connection) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(connection, "connection");
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.connectionReleased(call, connection);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.connectionReleased() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
    }

    /**
     * domainName and inetAddressList are checked and forwarded, but capture gets only the call and
     * the snapshot, queued as kind 3.
     */
    @Override // okhttp3.EventListener
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(domainName, "domainName");
        AppUtils.requireNonNullParameter(inetAddressList, "inetAddressList");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.dnsEnd(call, domainName, inetAddressList);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.dnsEnd() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(3, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * Queued as kind 4, so the codes do not follow phase order: dnsStart sends 4 while dnsEnd
     * sends 3.
     */
    @Override // okhttp3.EventListener
    public void dnsStart(Call call, String domainName) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(domainName, "domainName");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.dnsStart(call, domainName);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.dnsStart() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(4, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * byteCount goes to the delegate only; capture receives the call and snapshot as kind 6.
     */
    @Override // okhttp3.EventListener
    public void requestBodyEnd(Call call, long byteCount) {
        AppUtils.requireNonNullParameter(call, "call");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.requestBodyEnd(call, byteCount);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.requestBodyEnd() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(6, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * Queued as kind 7; OkHttp calls this only when the request has a body, so calls without one
     * never send kinds 7 or 6.
     */
    @Override // okhttp3.EventListener
    public void requestBodyStart(Call call) {
        AppUtils.requireNonNullParameter(call, "call");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.requestBodyStart(call);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.requestBodyStart() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(7, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * Handled like connectFailed: recordFailure runs inline after forwarding, with the snapshot
     * taken before the delegate.
     */
    @Override // okhttp3.EventListener
    public void requestFailed(Call call, IOException ioe) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(ioe, "ioe");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.requestFailed(call, ioe);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.requestFailed() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        this.latencyCapture.recordFailure(call, clockSnapshot);
    }

    /**
     * The request is checked and forwarded only; capture is queued as kind 8.
     */
    @Override // okhttp3.EventListener
    public void requestHeadersEnd(Call call, Request request) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(request, "request");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.requestHeadersEnd(call, request);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.requestHeadersEnd() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(8, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * Queued as kind 9, taken before the delegate sees the start of header writing.
     */
    @Override // okhttp3.EventListener
    public void requestHeadersStart(Call call) {
        AppUtils.requireNonNullParameter(call, "call");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.requestHeadersStart(call);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.requestHeadersStart() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(9, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * byteCount is forwarded only; capture is queued as kind 10.
     */
    @Override // okhttp3.EventListener
    public void responseBodyEnd(Call call, long byteCount) {
        AppUtils.requireNonNullParameter(call, "call");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.responseBodyEnd(call, byteCount);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.responseBodyEnd() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(10, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * Queued as kind 11 once the delegate has been told the response body is starting.
     */
    @Override // okhttp3.EventListener
    public void responseBodyStart(Call call) {
        AppUtils.requireNonNullParameter(call, "call");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.responseBodyStart(call);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.responseBodyStart() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(11, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * Handled like the other two stage failures: recordFailure runs inline on OkHttp's thread
     * instead of being queued.
     */
    @Override // okhttp3.EventListener
    public void responseFailed(Call call, IOException ioe) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(ioe, "ioe");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.responseFailed(call, ioe);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.responseFailed() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        this.latencyCapture.recordFailure(call, clockSnapshot);
    }

    /**
     * The response is checked and forwarded only; capture is queued as kind 12.
     */
    @Override // okhttp3.EventListener
    public void responseHeadersEnd(Call call, Response response) {
        AppUtils.requireNonNullParameter(call, "call");
        AppUtils.requireNonNullParameter(response, "response");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.responseHeadersEnd(call, response);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.responseHeadersEnd() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(12, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * Queued as kind 13 after forwarding.
     */
    @Override // okhttp3.EventListener
    public void responseHeadersStart(Call call) {
        AppUtils.requireNonNullParameter(call, "call");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.responseHeadersStart(call);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.responseHeadersStart() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(13, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * handshake is not checked because OkHttp may pass null for it; it is forwarded as received,
     * and capture is queued as kind 14.
     */
    @Override // okhttp3.EventListener
    public void secureConnectEnd(Call call, Handshake handshake) {
        AppUtils.requireNonNullParameter(call, "call");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.secureConnectEnd(call, handshake);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.secureConnectEnd() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(14, this.latencyCapture, clockSnapshot, call));
    }

    /**
     * Queued as kind 15, the highest kind this class sends, within the same 0 to 15 range as the
     * 16 slots SpanCaptureTask allocates per call.
     */
    @Override // okhttp3.EventListener
    public void secureConnectStart(Call call) {
        AppUtils.requireNonNullParameter(call, "call");
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        try {
            EventListener eventListener = this.delegate;
            if (eventListener != null) {
                eventListener.secureConnectStart(call);
            }
        } catch (Throwable th2) {
            HashCombiner.logError(th2, new StringBuilder("Error occurred at okHttp.EventListener.secureConnectStart() : "), "InstabugAPMOkhttpEventListener");
            throw th2;
        }
        ((Function1) this.latencyCapture.executor).invoke(new LatencyEventTask(15, this.latencyCapture, clockSnapshot, call));
    }
}
