/*
 * Tests DefaultMethodHandler through a dynamic proxy of an interface that has one default method.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Build;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DefaultMethodHandlerTest {
    interface Greeter {
        String name();

        default String greet(String greeting) {
            return greeting + ", " + name();
        }
    }

    private final DefaultMethodHandler handler = new DefaultMethodHandler(0);

    private Greeter proxy() {
        // The handler runs default methods with their real body, and every other method answers
        // "Anna", so greet calls name() back through the proxy.
        return (Greeter) Proxy.newProxyInstance(Greeter.class.getClassLoader(), new Class[] {Greeter.class},
                (proxy, method, args) -> handler.isDefaultMethod(method)
                        ? handler.invokeDefaultMethod(method, Greeter.class, proxy, args) : "Anna");
    }

    @Test
    public void proxyRunsDefaultMethods() {
        assertEquals("Hallo, Anna", proxy().greet("Hallo"));
    }

    @Test
    public void belowApi26DefaultMethodsAreRefused() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 25 for the refusal check and restored in finally, so later tests
        // see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, () -> proxy().greet("Hallo"));
            assertEquals("Calling default methods on API 24 and 25 is not supported", e.getMessage());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
