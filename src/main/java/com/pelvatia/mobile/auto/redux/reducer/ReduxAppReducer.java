/*
 * Marker annotation for the app's Redux reducer type. SOURCE retention keeps it visible only to
 * annotation processors.
 */
package com.pelvatia.mobile.auto.redux.reducer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ReduxAppReducer {
}
