package provider;

/**
 * Wraps a {@link Provider} so that the value from its first {@code get()} is created once
 * and then returned on every later call.
 */
public final class SingletonProvider implements Provider {

    /**
     * The private sentinel marks "not created yet", so a null from the delegate is cached too.
     */
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider delegate;

    private static final Object UNINITIALIZED = new Object();

    private SingletonProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider wrap(Provider factory) {
        Preconditions.checkNotNull(factory);
        // An already wrapped provider is returned as is.
        return (factory instanceof SingletonProvider) ? factory : new SingletonProvider(factory);
    }

    private static Object assertSameResult(Object previous, Object newResult) {
        if (previous != UNINITIALIZED && previous != newResult) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + previous + " & " + newResult + ". This is likely "
                    + "due to a circular dependency.");
        }
        return newResult;
    }


    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // synchronized is reentrant, so delegate.get() may call back into get() on
                    // this thread and store a value first. A different outer result then throws
                    // instead of being silently replaced.
                    instance = assertSameResult(instance, result);
                    // Null out the reference to the provider; it is not needed again.
                    delegate = null;
                }
            }
        }
        return result;
    }


}
