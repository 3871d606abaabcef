// Stand-in for the NMS server application framework's annotation naming the name-service context
// a class looks its application objects up in.
package com.cyvovex.oss.server.af.app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NameServiceContextAnnotation {

    String name();
}
