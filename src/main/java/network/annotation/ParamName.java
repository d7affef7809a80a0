/*
 * Runtime-retained annotation requiring a value string, plus an encoded flag defaulting to false.
 */
package network.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ParamName {
    String value();

    boolean encoded() default false;
}
