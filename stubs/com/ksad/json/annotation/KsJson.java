// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.ksad.json.annotation;

public @interface KsJson {
}
