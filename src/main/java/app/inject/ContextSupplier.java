/*
 * Provider2 subtype that DoubleCheck.create accepts and ContextHolder implements.
 */
package app.inject;

import app.provider.Provider2;

public interface ContextSupplier extends Provider2 {
}
