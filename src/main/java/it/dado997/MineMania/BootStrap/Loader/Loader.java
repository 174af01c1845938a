/*
 * Finds the concrete bootstrap class for a platform, instantiates it with the platform's plugin
 * object, and disables it on unload.
 */
package it.dado997.MineMania.BootStrap.Loader;

import it.dado997.MineMania.BootStrap.BootStrap;

import java.lang.reflect.InvocationTargetException;

public class Loader {

    private BootStrap<?> bootStrap;

    public Loader(Object owner, Class<? extends BootStrap<?>> bootStrapClass, ClassLoader classLoader) {
        Class<?> mainClass = LoaderUtil.getMainClass(bootStrapClass, classLoader);
        if (mainClass == null) {
            return;
        }
        try {
            // Calls the first declared constructor with the owner; if no class was found or
            // creation fails, bootStrap stays null and unload does nothing.
            bootStrap = (BootStrap<?>) mainClass.getDeclaredConstructors()[0].newInstance(owner);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException ex) {
            ex.printStackTrace();
        }
    }

    public void unload() {
        if (bootStrap != null) {
            bootStrap.disable();
        }
    }

}
