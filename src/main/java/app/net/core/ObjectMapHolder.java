/*
 * Exposes a lookup map from each class to a SparseArray of objects keyed by int.
 */
package app.net.core;

import android.util.SparseArray;

import java.util.HashMap;

public interface ObjectMapHolder {
    HashMap<Class, SparseArray<Object>> getMap();
}
