/*
 * Empty Marker subinterface whose sole contribution is a distinct type to test against.
 */
package app.marker;

import core.Marker;

public interface QueryMarker extends Marker
{
}
