package core;

/**
 * Root of the app.marker interfaces; it declares no members.
 */
public interface Marker
{
}
