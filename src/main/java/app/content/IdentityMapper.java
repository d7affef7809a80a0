/*
 * Implements FloatMapper by returning every input value unchanged.
 */
package app.content;

public final class IdentityMapper implements FloatMapper {
    @Override
    public final float map(float value) {
        return value;
    }
}
