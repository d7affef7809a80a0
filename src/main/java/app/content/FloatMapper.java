/*
 * Declares a single function that maps one float to another.
 */
package app.content;

public interface FloatMapper {
    float map(float value);
}
