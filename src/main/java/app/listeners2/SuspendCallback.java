/*
 * fetch receives an app.ui.Continuation and returns Object; reset is separate.
 */
package app.listeners2;

import app.ui.Continuation;

public interface SuspendCallback {

    Object fetch(Continuation continuation);

    void reset();
}
