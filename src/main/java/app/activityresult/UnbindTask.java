/*
 * Runnable that unbinds one request from LifecycleBindingRegistry with a fixed status message,
 * ending its wait in any scope it belongs to.
 */
package app.activityresult;

import shared.text.codec.cipher.runtime.TextDecoder;

public final class UnbindTask implements Runnable {
	public final LoadRequest entry;

	public UnbindTask(LoadRequest entry) {
		this.entry = entry;
	}

	@Override
	public final void run() {
		String statusValue = TextDecoder.decode(new byte[]{}, 91);
		LifecycleBindingRegistry.unbind(entry, statusValue);
	}
}
