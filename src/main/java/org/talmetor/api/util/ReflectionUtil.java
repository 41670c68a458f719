/*
 * Scans the plugin's own jar for concrete classes that load, and offers small reflection helpers
 * for their methods, parameters and annotations. findValidClasses turns each .class entry into a
 * class name and loads it through the plugin's class loader. It keeps the class unless loading
 * fails, the name ends in "$" plus digits, or the type is abstract. The parameter searches go in
 * declaration order and return the first match or null; the has... variants wrap those null
 * checks.
 */
package org.talmetor.api.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

import org.talmetor.api.TalmetorPlugin;
import org.talmetor.api.exception.TalmetorException;

public final class ReflectionUtil {

    private ReflectionUtil() {}

    public static List<Class<?>> findValidClasses() {
        List<Class<?>> classes = new ArrayList<>();
        // Matches a trailing "$" plus digits. "Foo$1" and "Foo$12" are excluded, but "Foo$Inner"
        // is not.
        Pattern anonymousClassPattern = Pattern.compile("\\w+\\$[0-9]+$");
        try (JarFile file = new JarFile(TalmetorPlugin.getInstance().getPluginFile())) {
            for (Enumeration<JarEntry> enumeration = file.entries(); enumeration.hasMoreElements(); ) {
                JarEntry entry = enumeration.nextElement();
                String name = entry.getName().replace("/", ".");
                if (!name.endsWith(".class")) {
                    continue;
                }
                // Strips the six characters of ".class", so "org/a/B.class" becomes "org.a.B".
                String className = name.substring(0, name.length() - 6);
                Class<?> clazz;
                try {
                    // An entry that fails to load or link is skipped on its own instead of ending
                    // the scan.
                    clazz = TalmetorPlugin.class.getClassLoader().loadClass(className);
                } catch (ClassFormatError | VerifyError | NoClassDefFoundError | ClassNotFoundException |
                         IncompatibleClassChangeError error) {
                    continue;
                }
                if (anonymousClassPattern.matcher(className).find()) {
                    continue;
                }
                // Interfaces also carry the abstract modifier, so they are dropped along with
                // abstract classes.
                if (Modifier.isAbstract(clazz.getModifiers())) {
                    continue;
                }
                classes.add(clazz);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return classes;
    }

    public static Method[] getMethods(Class<?> clazz) {
        // Declared methods only: this includes private ones but not inherited ones.
        return clazz.getDeclaredMethods();
    }

    public static Parameter getFirstParameterOfType(Method method, Class<?> desiredClass) {
        Parameter[] parameters = getParameters(method);
        for (int i = 0; i < getParameters(method).length; i++) {
            Parameter currentParameter = parameters[i];
            // Needs an exact type match: a parameter whose type is a subtype or supertype of
            // desiredClass does not count.
            if (currentParameter.getType().equals(desiredClass)) {
                return currentParameter;
            }
        }
        return null;
    }

    public static boolean hasFirstParameterOfType(Method method, Class<?> desiredClass) {
        return getFirstParameterOfType(method, desiredClass) != null;
    }

    public static void forEachParameter(Method method, Consumer<Parameter> parameterConsumer) {
        for (Parameter parameter : method.getParameters()) {
            parameterConsumer.accept(parameter);
        }
    }

    public static void forEachParameter(Method method, int startingIndex, Consumer<Parameter> parameterConsumer) {
        Parameter[] parameters = method.getParameters();
        // A startingIndex equal to the parameter count gives no calls. A negative index, or one
        // above the count, makes copyOfRange throw.
        Parameter[] startingFromIndexParameters = Arrays.copyOfRange(parameters, startingIndex, parameters.length);
        for (Parameter parameter : startingFromIndexParameters) {
            parameterConsumer.accept(parameter);
        }
    }

    public static Parameter getParameterWithAnnotationFromMethod(Method method, Class<? extends Annotation> annotationClass) {
        Parameter[] parameters = getParameters(method);
        for (int i = 0; i < getParameters(method).length; i++) {
            Parameter currentParameter = parameters[i];
            // Returns only the first annotated parameter; later parameters with the same
            // annotation are never reached.
            if (currentParameter.isAnnotationPresent(annotationClass)) {
                return currentParameter;
            }
        }
        return null;
    }

    public static boolean hasParameterWithAnnotationFromMethod(Method method, Class<? extends Annotation> annotationClass) {
        return getParameterWithAnnotationFromMethod(method, annotationClass) != null;
    }

    public static Parameter[] getParameters(Method method) {
        return method.getParameters();
    }

    public static boolean hasParameters(Method method) {
        return method.getParameters().length > 0;
    }

    public static <T extends Annotation> boolean hasAnnotation(Class<?> clazz, Class<T> annotationClass) throws TalmetorException {
        // Only this overload checks for null, turning a null class into a TalmetorException.
        if (Objects.isNull(clazz)) {
            throw new TalmetorException("Object with" + annotationClass.getSimpleName() + " annotation is null!");
        }
        return clazz.isAnnotationPresent(annotationClass);
    }

    public static <T extends Annotation> boolean hasAnnotation(Method method, Class<T> annotationClass) {
        return method.isAnnotationPresent(annotationClass);
    }

    public static <T extends Annotation> boolean hasAnnotation(Parameter parameter, Class<T> annotationClass) {
        return parameter.isAnnotationPresent(annotationClass);
    }

    public static boolean isAssignable(Class<?> parentClazz, Class<?> childClazz) {
        // True when childClazz equals parentClazz or extends or implements it.
        // isAssignable(Number.class, Integer.class) is true; the reverse is false.
        return parentClazz.isAssignableFrom(childClazz);
    }

}
