/* Stand-in for the host framework (com.inceptium), which no registry serves: marks the saved and JSON fields of a record, and the methods served over HTTP. */
package com.inceptium.core.classtodb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface INAnnClass {

    String save() default "0";

    int type() default 2;

    int size() default 255;

    String json_Include() default "0";

    boolean exposeOnWeb() default false;
}
