package provider;

/**
 * Supplies a value on each call to {@code get()}.
 */
public interface Provider {

    Object get();
}
