package app.session4;

import analytics.AppUtils;
import app.cache.store.GpxExporter;
import domain.SessionReader;
import domain.SessionWriter;
import domain.StateHolderField;

/**
 * Implements the reader, writer and state-holder interfaces over one repository; a null repository
 * is rejected.
 */
public final class SessionInteractor implements SessionReader, StateHolderField, SessionWriter {
    public final GpxExporter sessionRepository;

    public SessionInteractor(GpxExporter sessionRepository) {
        AppUtils.requireNonNullParameter((Object) sessionRepository, "sessionRepository");
        this.sessionRepository = sessionRepository;
    }
}
