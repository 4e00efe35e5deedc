// Stands for Retrofit's package-private retrofit2.Reflection: the platform hooks for interface
// default methods that a Retrofit-style proxy calls. The int names the variant and is not used.
package unnamed;

import java.lang.reflect.Method;

public abstract class Reflection {
    public Reflection(int id) {
    }

    public abstract boolean isDefaultMethod(Method method);

    public abstract Object invokeDefaultMethod(Method method, Class type, Object receiver, Object[] args) throws Throwable;
}
