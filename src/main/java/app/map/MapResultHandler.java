/*
 * Handles results for a voice-guidance owner along one of two paths, chosen by id. With id 0 it
 * takes an Expected and folds it, giving the error side to MapResultTransformer 0 and the value
 * side to MapResultTransformer 1. Each of those queues text on the owner's player. Any other id
 * takes a RouteResult and starts a coroutine on the read-message scope when the result carries a
 * file. It then removes the wrapped value from the session's announced collection.
 */
package app.map;

import kotlin.jvm.internal.Intrinsics;

import app.network4.JobControl;

import callbacks.Consumer;

import com.mapbox.bindgen.Expected;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;

import speech.ReadMessage;
import speech.ResponseWrapper;
import speech.SaveFileCoroutine;
import speech.ScopeHolder;
import speech.SpeechApi;

import speechdata.RouteResult;

/**
 * One class serves both callbacks: id picks the branch and owner supplies the shared state, so
 * instances differ only in these two fields.
 */
public final class MapResultHandler implements Consumer {
    public final int id;
    public final VoiceGuidance owner;

    public MapResultHandler(VoiceGuidance voiceGuidance, int i) {
        this.id = i;
        this.owner = voiceGuidance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object obj) {
        int tokenIter = this.id;
        VoiceGuidance tokenBuilder = this.owner;
        // Only 0 is tested, so every other id, not just 1, takes the RouteResult branch, and obj
        // must then be a RouteResult or the cast throws ClassCastException.
        switch (tokenIter) {
            case 0:
                Expected resultObj = (Expected) obj;
                Intrinsics.checkNotNullParameter(tokenBuilder, "this$0");
                Intrinsics.checkNotNullParameter(resultObj, "expected");
                // fold's first transformer handles the error side and the second the value side;
                // the Unit it returns is dropped.
                resultObj.fold(
                        new MapResultTransformer(tokenBuilder, 0),
                        new MapResultTransformer(tokenBuilder, 1));
                return;
            default:
                RouteResult result = (RouteResult) obj;
                Intrinsics.checkNotNullParameter(tokenBuilder, "this$0");
                Intrinsics.checkNotNullParameter(result, "value");
                SpeechApi mgr = tokenBuilder.ttsSession;
                // getClass() serves as a null check: a missing session, read message or scope
                // holder throws NullPointerException here, before any work starts.
                mgr.getClass();
                ReadMessage snd = mgr.readMessage;
                snd.getClass();
                File audioResult = result.file;
                // With no file no coroutine is launched, but the wrapped route below is still
                // handled.
                if (audioResult != null) {
                    ScopeHolder scopeHolder = snd.scopeHolder;
                    scopeHolder.getClass();
                    // The scope comes from a lazily created JobControl, so the first result with a
                    // file creates it; launch returns at once without waiting for the coroutine.
                    BuildersKt.launch(
                            ((JobControl) scopeHolder.lazyJobControl.getValue()).scope,
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            new SaveFileCoroutine(audioResult, null));
                }
                Expected result2 = ResponseWrapper.wrap(result.route, result.metadata);
                // onValue runs only when the wrapped Expected holds a value, and passes that value
                // to remove on the session's announced collection.
                result2.onValue(mgr.announced::remove);
                return;
        }
    }
}
