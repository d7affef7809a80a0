/*
 * Keeps the handler and the route id needed to delete a download, failing construction when the
 * "routeId" argument is missing.
 */
package com.torrodex.outdoor.favorites.ui.delete;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.AnrLogHandler;

public final class DeleteDownloadViewModel extends ViewModel {

	public final AnrLogHandler handler;
	public final String routeId;

	public DeleteDownloadViewModel(SavedStateHandle savedStateHandle, AnrLogHandler lorreRenHandler) {
		super();
		this.handler = lorreRenHandler;
		String routeIdArg = (String) savedStateHandle.get("routeId");
		// An empty string passes this check; only a missing key throws.
		if (routeIdArg != null) {
			this.routeId = routeIdArg;
		} else {
			throw new IllegalStateException("the routeId can't be null".toString());
		}
	}
}
