// Stands for Retrofit's DefaultMethodSupport.invoke (R8 name kl.v): runs the default body of an
// interface method on the receiver (a proxy), through a private lookup in the interface.
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public final class kl {
    public static Object v(Method method, Class type, Object receiver, Object[] args) throws Throwable {
        return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                .unreflectSpecial(method, type)
                .bindTo(receiver)
                .invokeWithArguments(args);
    }
}
