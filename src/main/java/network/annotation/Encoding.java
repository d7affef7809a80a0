/*
 * Runtime-retained annotation holding a value (default empty) and an encoding (default binary).
 */
package network.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding {
    String value() default "";

    String encoding() default "binary";
}
