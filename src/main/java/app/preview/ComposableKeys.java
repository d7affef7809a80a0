/*
 * Provides five distinct shared instances of an empty ComposableKey type. Because equals is not
 * overridden, the instances differ from one another only by identity.
 */
package app.preview;

public final class ComposableKeys implements ComposableKey {
    
    public static final ComposableKeys INSTANCE_A = new ComposableKeys();
    
    public static final ComposableKeys INSTANCE_B = new ComposableKeys();
    
    public static final ComposableKeys INSTANCE_C = new ComposableKeys();
    
    public static final ComposableKeys INSTANCE_D = new ComposableKeys();
    
    public static final ComposableKeys INSTANCE_E = new ComposableKeys();
}
