/*
 * Runs queued work for several features on one Handler type, picking the branch by a kind fixed at
 * construction. Kind 0 serves alert dialogs: it calls a button's click listener with the weakly
 * held dialog, and dismisses on what 1. Kind 2 drains a ReceiverBus's pending broadcasts, and kind
 * 4 starts or tears down a VideoRecorder. Kind 3 and unlisted kinds fall back to Handler's empty
 * default. The dialog constructor binds to the calling thread's Looper, and the others take a
 * Looper explicitly.
 */
package app.dispatch2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.broadcast.ReceiverBus;
import app.broadcast.ReceiverEntry;
import app.core.ObjectChecks;
import app.helpers.AppHelpers;
import app.instabug.data.DataHandler;
import app.work.ResourceReleaser;
import video.encoder.BaseEncoder;
import video.encoder.EncoderCallback;
import video.encoder.VideoRecorder;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MessageHandler extends Handler {
    public final int kind;
    public final Object target;

    public MessageHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.kind) {
            case 0:
                switch (msg.what) {
                    default:
                        break;
                    // Button codes -3, -2 and -1 carry the listener in obj and pass the code on as
                    // which. If the dialog has been collected, the listener receives null.
                    case -3:
                    case -2:
                    case -1:
                        DialogInterface.OnClickListener clickListener = (DialogInterface.OnClickListener) msg.obj;
                        DialogInterface dialog = (DialogInterface) ((WeakReference) target).get();
                        clickListener.onClick(dialog, msg.what);
                        break;
                    // This what 1 message carries the dialog itself in obj; ClickListener queues
                    // it after the button message.
                    case 1:
                        DialogInterface dialog1 = (DialogInterface) msg.obj;
                        dialog1.dismiss();
                        break;
                }
                break;

            case 1:
                switch (msg.what) {
                    case 1:
                        ObjectChecks.check(this.target);
                        throw null;
                    case 2:
                        ObjectChecks.check(this.target);
                        throw null;
                    case 3:
                        ObjectChecks.check(this.target);
                        throw null;
                    default:
                        throw new RuntimeException("Unknown message " + msg);
                }

            case 2:
                // Only what 1 drains the bus; other codes go to Handler's default.
                if (msg.what != 1) {
                    super.handleMessage(msg);
                    return;
                }

                ReceiverBus bus = (ReceiverBus) target;

                // Deliver pending broadcasts until the queue is empty.
                while (true) {
                    DataHandler[] dataHandlerArray;

                    // The queue is copied and cleared under the bus lock, and receivers run
                    // outside it, so a receiver can queue new broadcasts without blocking. The
                    // outer loop then delivers those, and it returns only when a snapshot finds
                    // the queue empty.
                    synchronized (bus.lock) {
                        final int s = bus.pendingBroadcasts.size();
                        if (s <= 0) {
                            return;
                        }

                        dataHandlerArray = new DataHandler[s];
                        bus.pendingBroadcasts.toArray(dataHandlerArray);
                        bus.pendingBroadcasts.clear();
                    }

                    int j = 0;
                    while (j < dataHandlerArray.length) {

                        DataHandler h = dataHandlerArray[j];
                        ArrayList<ReceiverEntry> list = (ArrayList) h.helper;

                        int i = 0;
                        int size = list.size();
                        while (i < size) {
                            ReceiverEntry entry = (ReceiverEntry) ((ArrayList) h.helper).get(i);
                            // Entries marked dead are skipped; each live one gets the bus context
                            // and the handler's source Intent.
                            if (!entry.dead) {
                                Context context = bus.context;
                                Intent object = (Intent) h.source;

                                entry.receiver.onReceive(context, object);
                            }
                            ++i;
                        }

                        ++j;
                    }
                }

            default:
                super.handleMessage(msg);
                break;

            // what 0 prepares the recorder and reports onStart, while 1 and 2 stop it and report
            // an error; other values do nothing.
            case 4:
                int what = msg.what;
                if (what != 0) {
                    if (what == 1 || what == 2) {

                        VideoRecorder videoRecorder = (VideoRecorder) this.target;
                        // Teardown runs under the recorder's lock: running is cleared and all four
                        // queues are emptied. Then the codec is stopped and the releaser released,
                        // each ignoring IllegalStateException so that one failing step does not
                        // skip the other.
                        synchronized (videoRecorder) {

                            videoRecorder.running.set(false);
                            videoRecorder.bufferQueue.clear();
                            videoRecorder.infoQueue.clear();
                            videoRecorder.indexQueue.clear();
                            videoRecorder.frameQueue.clear();

                            try {
                                BaseEncoder baseEncoder = videoRecorder.encoder;
                                if (baseEncoder != null) {
                                    MediaCodec codec = baseEncoder.codec;
                                    if (codec != null) {
                                        codec.stop();
                                    }
                                }
                            } catch (IllegalStateException ex) {

                            }

                            try {
                                ResourceReleaser releaser = videoRecorder.releaser;
                                if (releaser != null) {
                                    releaser.release();
                                }
                            } catch (IllegalStateException ex) {

                            }
                        }

                        // Unless arg1 is 1, an empty end-of-stream sample is written to each track
                        // index that is not -1, and both indexes are reset to -1. For example,
                        // first 0 and second -1 writes one sample, to track 0.
                        if (msg.arg1 != 1) {
                            VideoRecorder endRecorder = (VideoRecorder) this.target;
                            synchronized (endRecorder) {
                                MediaCodec.BufferInfo buffer = new MediaCodec.BufferInfo();
                                ByteBuffer byteBuffer = ByteBuffer.allocate(0);
                                buffer.set(0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                if (endRecorder.firstTrackIndex != -1) {
                                    endRecorder.writeSample(endRecorder.firstTrackIndex, buffer, byteBuffer);
                                }
                                if (endRecorder.secondTrackIndex != -1) {
                                    endRecorder.writeSample(endRecorder.secondTrackIndex, buffer, byteBuffer);
                                }
                                VideoRecorder recorder = (VideoRecorder) this.target;
                                recorder.firstTrackIndex = -1;
                                recorder.secondTrackIndex = -1;
                            }
                        }

                        EncoderCallback callback = ((VideoRecorder) this.target).callback;
                        if (callback != null) {
                            // For what 1 and 2, obj must hold a Throwable or null, because it is
                            // cast before reaching onError.
                            callback.onError((Throwable) msg.obj);
                        }

                        VideoRecorder recorder = (VideoRecorder) this.target;
                        recorder.callback = null;
                        recorder.cleanup();
                        return;
                    }
                    return;
                }

                // onStart runs inside the try, so an exception from it takes the error path just
                // as one from prepare does.
                try {
                    VideoRecorder recorder0 = (VideoRecorder) target;
                    VideoRecorder.prepare(recorder0);

                    VideoRecorder recorder1 = (VideoRecorder) this.target;
                    EncoderCallback callback = recorder1.callback;
                    if (callback != null) {
                        callback.onStart();
                    }
                    return;
                } catch (Exception e) {
                    // The exception is stored in obj and then goes through the same teardown,
                    // end-of-stream and onError steps as what 1 and 2, using this message's arg1.
                    msg.obj = e;
                    VideoRecorder recorder = (VideoRecorder) this.target;
                    synchronized (recorder) {
                        recorder.running.set(false);
                        recorder.bufferQueue.clear();
                        recorder.infoQueue.clear();
                        recorder.indexQueue.clear();
                        recorder.frameQueue.clear();

                        try {
                            BaseEncoder encoder = recorder.encoder;
                            if (encoder != null) {
                                MediaCodec codec = encoder.codec;
                                if (codec != null) {
                                    codec.stop();
                                }
                            }
                        } catch (IllegalStateException ex) {
                        }

                        try {
                            ResourceReleaser releaser = recorder.releaser;
                            if (releaser != null) {
                                releaser.release();
                            }
                        } catch (IllegalStateException ex) {
                        }
                    }
                    if (msg.arg1 != 1) {
                        synchronized (recorder) {
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            ByteBuffer buffer = ByteBuffer.allocate(0);
                            bufferInfo.set(0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            if (recorder.firstTrackIndex != -1) {
                                recorder.writeSample(recorder.firstTrackIndex, bufferInfo, buffer);
                            }
                            if (recorder.secondTrackIndex != -1) {
                                recorder.writeSample(recorder.secondTrackIndex, bufferInfo, buffer);
                            }
                            recorder.firstTrackIndex = -1;
                            recorder.secondTrackIndex = -1;
                        }
                    }

                    EncoderCallback callback = ((VideoRecorder) this.target).callback;
                    if (callback != null) {
                        callback.onError((Throwable) msg.obj);
                    }

                    recorder.callback = null;
                    recorder.cleanup();

                    return;
                }
        }
    }

    /**
     * Kind 3 has no branch in handleMessage, so its messages fall to Handler's default.
     */
    public MessageHandler(Looper looper, AppHelpers helper) {
        super(looper);
        kind = 3;
        target = helper;
    }

    /**
     * The dialog is held in a WeakReference so a queued message does not keep it reachable;
     * Handler() binds to the calling thread's Looper.
     */
    public MessageHandler(DialogInterface dialog) {
        super();
        this.kind = 0;
        this.target = new WeakReference<>(dialog);
    }
}
