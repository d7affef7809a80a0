/*
 * Base type whose subclasses must each supply their own hashCode implementation.
 */
package analytics4;

public abstract class AnalyticsKey {

    @Override
    public abstract int hashCode();
}
