package it.dado997.MineMania.Utils;

import java.lang.reflect.Field;

public class ClassInstanceCreator {

    /**
     * Allocates an instance without running any constructor, so field initializers do not run
     * either; the caller fills the state.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<?> clazz) {
        try {
            Class<?> unsafe = Class.forName("sun.misc.Unsafe");
            Field field = unsafe.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (T) unsafe.getMethod("allocateInstance", Class.class).invoke(field.get(null), clazz);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }
}
