/*
 * Defines an empty Marker subtype; implementing it adds no methods or state.
 */
package app.marker;

import core.Marker;

public interface LoadMarker extends Marker
{
}
