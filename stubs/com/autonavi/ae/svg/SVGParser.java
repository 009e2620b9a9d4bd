// Stand-in for the AMap SDK's SVGParser (no registry serves the SDK): only its attribute names, looked up by name.
package com.autonavi.ae.svg;

import java.util.Locale;

public class SVGParser {
    public enum SVGAttr {
        CLASS, CX, CY, D, FILL, FILL_OPACITY, HEIGHT, ID, OPACITY, POINTS, R, RX, RY, STROKE, STROKE_OPACITY,
        STROKE_WIDTH, STYLE, TRANSFORM, VIEWBOX, WIDTH, X, X1, X2, Y, Y1, Y2, UNSUPPORTED;

        /** The attribute of that name ("stroke-width" is STROKE_WIDTH), or UNSUPPORTED. */
        public static SVGAttr fromString(String name) {
            if (name == null) {
                return UNSUPPORTED;
            }
            try {
                return valueOf(name.replace('-', '_').toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                return UNSUPPORTED;
            }
        }
    }
}
