/*
 * Scans the classpath resource names for the first class under it.dado997 that extends or
 * implements the given class without being that class itself, and returns null when none matches.
 */
package it.dado997.MineMania.BootStrap.Loader;

import it.dado997.MineMania.Utils.ClasspathUtil;

public class LoaderUtil {
    @SuppressWarnings("rawtypes")
    public static Class getMainClass(Class bootStrapClass, ClassLoader classLoader){
        for (String fileName : ClasspathUtil.getResourceFileNames()){
            if (fileName.contains(".class")){
                // Turns a resource path into a class name, e.g.
                // it/dado997/MineMania/MineMania.class becomes it.dado997.MineMania.MineMania.
                fileName = fileName.replace("/", ".").replace(".class", "");
                if (fileName.startsWith("it.dado997")) {
                    try{
                        // Classes whose dependencies cannot be found are skipped silently.
                        Class<?> clazz = classLoader.loadClass(fileName);
                        if (bootStrapClass.isAssignableFrom(clazz)){
                            if (!clazz.getName().equals(bootStrapClass.getName())){
                                return clazz;
                            }
                        }
                    } catch (NoClassDefFoundError ignored){
                    } catch (ClassNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
