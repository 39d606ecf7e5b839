/*
 * Extends Marker without adding members, so only its type identity matters.
 */
package app.marker;

import core.Marker;

public interface PrintMarker extends Marker
{
}
