/*
 * Stand-in for the K-Sup host: marks a bean accessor for the host's editing tools.
 */
package com.kportal.cms.objetspartages.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SetterAnnotation {

    boolean isToolbox() default false;

    boolean isIdMedia() default false;
}
