/*
 * Holds one process-wide `StateFlow` created from `NullSupplier.second`.
 */
package app.dispatch;

import runtime.StateFlow;

import app.utils2.InstabugHelpers;

public abstract class SharedStateFlowHolder {
    public static final StateFlow sharedStateFlow = InstabugHelpers.newStateHolder(NullSupplier.second);
}
