package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public final class DefaultMethodHandler
     extends yq1 {
    public DefaultMethodHandler(int n) {
        super( n );
    }
    /**
     * Delegates to kl.v only from API level 26. On lower levels, no1.m is called with the message,
     * and null is returned if that call returns.
     */
    @Override
    public final Object invokeDefaultMethod(Method method,
            Class type,
            Object receiver,
            Object[] args) throws Throwable {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            return kl.v( method, type, receiver, args );
        }
        no1.m( "Calling default methods on API 24 and 25 is not supported" );
        return null;
    }
    @Override
    public final boolean isDefaultMethod(Method method) {
        // True only for default methods declared in an interface.
        return method.isDefault();
    }
}
