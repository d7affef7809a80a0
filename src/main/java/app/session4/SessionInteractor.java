package app.session4;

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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) sessionRepository, "sessionRepository");
        this.sessionRepository = sessionRepository;
    }
}
