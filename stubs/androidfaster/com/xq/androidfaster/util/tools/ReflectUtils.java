/*
 * Stand-in for the maker's androidfaster library (not served): creates an object from a class name.
 */
package com.xq.androidfaster.util.tools;

public class ReflectUtils {

    private final Class<?> type;
    private Object object;

    private ReflectUtils(Class<?> type) {
        this.type = type;
    }

    public static ReflectUtils reflect(String className) throws ClassNotFoundException {
        return new ReflectUtils(Class.forName(className));
    }

    public ReflectUtils newInstance() throws ReflectiveOperationException {
        object = type.getDeclaredConstructor().newInstance();
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
