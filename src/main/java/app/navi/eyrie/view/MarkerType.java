/*
 * Marker kinds, with an unknown constant besides two named marker types.
 */
package app.navi.eyrie.view;

public enum MarkerType {
    unknown,
    marker_default,
    marker_gps_no_sharing
}
