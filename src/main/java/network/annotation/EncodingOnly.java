/*
 * Runtime-retained annotation with one encoding string, defaulting to binary when omitted.
 */
package network.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingOnly {
    String encoding() default "binary";
}
