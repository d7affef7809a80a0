/*
 * Contract for a tagged host that shows a consent notice from an Activity as a Kotlin suspend
 * call.
 */
package consent;

import android.app.Activity;
import kotlin.coroutines.Continuation;

public interface ConsentNoticeHost {
    String getTag();

    Object showConsentNotice(boolean force, Activity activity, Continuation continuation);
}
