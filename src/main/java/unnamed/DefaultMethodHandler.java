package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public final class DefaultMethodHandler
     extends Reflection {
    public DefaultMethodHandler(int id) {
        super( id );
    }
    /**
     * Delegates to DefaultMethodSupport.invoke only from API level 26. On lower levels,
     * Exceptions.throwUnsupportedOperation is called with the message,
     * and null is returned if that call returns.
     */
    @Override
    public final Object invokeDefaultMethod(Method method,
            Class type,
            Object receiver,
            Object[] args) throws Throwable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return DefaultMethodSupport.invoke( method, type, receiver, args );
        }
        Exceptions.throwUnsupportedOperation( "Calling default methods on API 24 and 25 is not supported" );
        return null;
    }
    @Override
    public final boolean isDefaultMethod(Method method) {
        // True only for default methods declared in an interface.
        return method.isDefault();
    }
}
