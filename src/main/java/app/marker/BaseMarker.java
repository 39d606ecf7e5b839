/*
 * Declares a member-less subtype of Marker, distinguishable only by its type.
 */
package app.marker;

import core.Marker;

public interface BaseMarker extends Marker
{
}
