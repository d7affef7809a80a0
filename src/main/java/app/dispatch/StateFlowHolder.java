/*
 * Holds one process-wide `StateFlow` created from `NullSupplier.first`.
 */
package app.dispatch;

import runtime.StateFlow;

import app.utils2.InstabugHelpers;

public abstract class StateFlowHolder {
    public static final StateFlow stateFlow = InstabugHelpers.newStateHolder(NullSupplier.first);
}
