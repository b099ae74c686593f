// Stand-in for auto-parcel-gson's @AutoParcelGson annotation (the library is not on Maven Central);
// the AutoParcelGson_X classes it would generate are in the source tree already.
package auto.parcelgson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoParcelGson {
}
