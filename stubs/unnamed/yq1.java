// Stands for Retrofit's package-private retrofit2.Reflection: the platform hooks for interface
// default methods that a Retrofit-style proxy calls. The int is R8's merge id.
package unnamed;

import java.lang.reflect.Method;

public abstract class yq1 {
    public yq1(int id) {
    }

    public abstract boolean isDefaultMethod(Method method);

    public abstract Object invokeDefaultMethod(Method method, Class type, Object receiver, Object[] args) throws Throwable;
}
