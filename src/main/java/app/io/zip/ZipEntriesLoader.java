/*
 * Reads every non-directory entry from a zip stream into a list and closes the stream whether
 * reading succeeds or fails. NextZipEntryTask supplies entries one by one, DirectoryEntryFilter
 * drops directories, ZipEntryMapper maps each entry while the stream sits on it, and toList drives
 * the lazy chain, so every read happens inside the try.
 */
package app.io.zip;

import kotlin.ResultKt;

import kotlin.sequences.Sequence;

import app.ui.util.CoreUtilsKt;

import kotlin.sequences.SequencesKt;

import datastore.NextZipEntryTask;

import java.util.List;
import java.util.zip.ZipInputStream;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ZipEntriesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZipInputStream stream;

    public ZipEntriesLoader(ZipInputStream zipInputStream, Continuation continuation) {
        super(2, continuation);
        this.stream = zipInputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ZipEntriesLoader(this.stream, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Returns the body's result, so the caller receives the entry list.
        return ((ZipEntriesLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ZipInputStream zipInputStream = this.stream;
        List entries;
        try {
            NextZipEntryTask nextEntry = new NextZipEntryTask(zipInputStream);
            // generateSequence stops at the first null the task returns, which ends the list.
            Sequence entrySequence = SequencesKt.generateSequence(nextEntry);
            DirectoryEntryFilter directoryEntryFilter = DirectoryEntryFilter.INSTANCE;
            // toList forces the lazy sequence here; a lazy result would be read only after the
            // stream below had been closed.
            entries = SequencesKt.toList(SequencesKt.map(SequencesKt.filterNot(entrySequence, directoryEntryFilter), new ZipEntryMapper(0, zipInputStream)));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // Close the stream, keeping the original failure
                kotlin.io.CloseableKt.closeFinally(zipInputStream, th);
            }
        }
        // Closes with no cause on success; the catch path never reaches this line because it
        // rethrows.
        kotlin.io.CloseableKt.closeFinally(zipInputStream, null);
        return entries;
    }
}
