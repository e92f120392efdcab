/*
 * Runtime-visible annotation for parameters, giving each a name and a default value that is empty
 * unless set.
 */
package com.brisabex.chunkhopper.library.pair;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value= ElementType.PARAMETER)
public @interface NamedArg {

    String value();

    String defaultValue() default "";
}
