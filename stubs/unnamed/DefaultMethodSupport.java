// Stands for Retrofit's package-private DefaultMethodSupport.invoke: runs the default body of an
// interface method on the receiver (a proxy), through a private lookup in the interface.
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public final class DefaultMethodSupport {
    public static Object invoke(Method method, Class type, Object receiver, Object[] args) throws Throwable {
        return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                .unreflectSpecial(method, type)
                .bindTo(receiver)
                .invokeWithArguments(args);
    }
}
