/*
 * Memoizes the JVM class name of each Kotlin KClass in a shared concurrent map.
 */
package reflect.cache;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/** Caches the Java class names of Kotlin classes. */
public abstract class ClassNameCache {
    public static final ConcurrentHashMap<KClass<?>, String> classNames = new ConcurrentHashMap<>();

    public static final String classNameOf(KClass<?> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "<this>");
        String it = classNames.get(clazz);
        // Lookup and insert are separate steps, so two threads can both miss and compute the name.
        // Both compute the same string, and the later put stores an equal value.
        if (it == null) {
             it = JvmClassMappingKt.getJavaClass(clazz).getName();
            classNames.put(clazz, it);
        }

        return it;
    }
}
