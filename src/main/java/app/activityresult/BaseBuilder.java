/*
 * Generic base for builder-style requests: each instance holds its own Bundle and extras map, and
 * exposes itself typed as T through self.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public class BaseBuilder<T> {
	public final T self;
	public Bundle bundle = new Bundle();
	public Map<String, Object> extras = new ArrayMap<>();

	@SuppressWarnings("unchecked")
	public BaseBuilder() {
		this.self = (T) this;
	}
}
