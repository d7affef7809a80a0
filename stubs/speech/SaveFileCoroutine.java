// Stand-in for the Mapbox Navigation voice SDK's clean-up of a played spoken file (Mapbox Navigation SDK, not served),
// under the name the app's callers use: launched on the file store's jobs once the file was played, it deletes it.
package speech;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public SaveFileCoroutine(File file, Continuation completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveFileCoroutine(this.file, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveFileCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.file.exists()) {
            this.file.delete();
        }
        return Unit.INSTANCE;
    }
}
