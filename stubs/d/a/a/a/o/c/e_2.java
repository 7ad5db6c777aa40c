// Stand-in for the Fabric kit framework (not served by any registry): the annotation naming the
// kits a kit depends on.
package d.a.a.a.o.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e_2 {
    Class[] value();
}
