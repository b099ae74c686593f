/*
 * Looks up an enum constant by its name through Enum.valueOf.
 */
package kotlin.reflect.jvm.internal;

public class s4 {
    public static Object a(Class<? extends Enum<?>> enumClass, String name) {
        // The raw Class cast lets the wildcard enum type meet valueOf's generic bound; a name with
        // no matching constant throws IllegalArgumentException.
        return Enum.valueOf((Class) enumClass, name);
    }
}
