/*
 * Runtime-retained annotation whose only member, the encoded flag, defaults to false.
 */
package network.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMap {
    boolean encoded() default false;
}
