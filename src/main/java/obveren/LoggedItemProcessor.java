/*
 * Processes network log entries by running each one through a CryptoProvider transform, with a
 * logger held next to it.
 */
package obveren;

import kotlin.jvm.internal.Intrinsics;

import app.apm3.NetworkLogData;

import crypto.CryptoProvider;
import logging.Logger2;
import network.NetworkConfiguration;
import network.ProcessingResult;
import pipeline.ItemProcessor;

public final class LoggedItemProcessor implements ItemProcessor {

    public final CryptoProvider dataSource;
    public final Logger2 logger;

    public LoggedItemProcessor(NetworkConfiguration networkConfiguration,
                               CryptoProvider dataSource,
                               Logger2 logger) {
        // Only the logger is checked for null, and the network configuration argument is not
        // stored.
        Intrinsics.checkNotNullParameter(logger, "logger");

        this.dataSource = dataSource;
        this.logger = logger;
    }

    @Override
    public final Object process(Object object) {
        final NetworkLogData logEntry = (NetworkLogData) object;
        // Because the cast comes first, an item that is not a NetworkLogData fails with
        // ClassCastException before this null check runs.
        Intrinsics.checkNotNullParameter(logEntry, "item");

        ProcessingResult result = (ProcessingResult) this.dataSource.transform(logEntry);
        throw null;
    }
}
