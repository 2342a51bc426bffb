/* Stand-in for org.support.v4.annotation.Nullable, a renamed copy of the support annotations' @Nullable (not
 * served): marks a parameter, return value or field that may be null, as android.support.annotation.Nullable. */
package org.support.v4.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface Nullable {
}
