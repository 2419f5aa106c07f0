/*
 * Stand-in for the maker's androidfaster library (not served): marks a view whose screen has a
 * toolbar above its layout.
 */
package com.xq.androidfaster.base.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TopContainer {
}
