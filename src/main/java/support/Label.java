/*
 * Annotation kept at runtime, so its single string value can be read through reflection.
 */
package support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label {
  String value();
}
