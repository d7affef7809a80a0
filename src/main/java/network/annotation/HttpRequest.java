/*
 * Runtime-retained annotation requiring a method string, with path defaulting to empty and hasBody
 * to false.
 */
package network.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
    String method();

    String path() default "";

    boolean hasBody() default false;
}
