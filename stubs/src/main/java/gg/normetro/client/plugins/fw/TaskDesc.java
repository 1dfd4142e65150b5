// Stand-in for the plug-in framework's TaskDesc.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc {
    String name();

    int priority() default 0;

    // no task after this one runs in a tick where it acted
    boolean blocking() default false;

    // registered on the event bus
    boolean register() default false;
}
