/*
 * Dispatches a single-argument call to one of several migration, session-cleanup, executor and
 * escaping routines, chosen by the integer kind fixed at construction. invoke casts its argument
 * to the type each routine expects. For kinds that need it, invoke also casts the bound receiver,
 * so each such kind must be paired with a receiver of the matching class: TerminationsMigrator,
 * SnapshotMigrator or SessionDataCleaner. Helpers shared by two kinds branch on kind again inside:
 * migrate serves 9 and the fallback kinds, processSession serves 2 and 7, and isAttachmentValid
 * serves 10 and 11. The private ownerOf, nameOf and signatureOf supply the owner class, name and
 * JVM signature handed to the FunctionReferenceImpl base. Progress on disk is recorded by renaming
 * files with suffixes such as -vld, -mig and -bl.
 */
package app.converter

import app.lorreren.SessionQuery
import app.logging.logErrorMessage
import app.executor.BackgroundExecutor
import app.executor.NamedThreadFactory
import app.util3.StateFileUtils
import provider.NetworkLogExecutor
import app.util5.Attachment
import anr.detection.AnrFiles
import anr.detection.AnrMigrator
import anr.detection.LogFileFilter
import app.helpers2.SessionFilesHelper
import ix.decryptAttachment
import ix.logInfo
import ix.reportIfFailure
import ix.unwrapOr
import kotlin.jvm.internal.FunctionReferenceImpl
import l10.Snapshot
import l10.SnapshotMigrator
import l10.TerminationsMigrator
import ly.NetworkLogFormatter
import session.storage.SessionDataCleaner
import session.storage.SessionDirectory
import session.storage.SessionLogsType
import session.storage.SessionMetadata
import session.storage.NorlaVoFileUtils
import m10.MigrationFiles
import n10.ConfigValues
import o10.BackgroundExecutorProvider
import q10.Termination
import q10.TerminationFactory
import r10.AttachmentValidator
import ry.AsyncCallback
import app.create.support.FileUtils
import kotlin.jvm.functions.Function1
import apm.network.SyncCallback
import app.di4.ServiceLocator
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Bound function reference whose target is selected by [kind].
 */
class MigrationDispatcher(
    val kind: Int,
    boundReceiver: Any?
) : FunctionReferenceImpl(1, boundReceiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0), Function1<Any?, Any?> {

    /**
     * Kind 10 accepts an attachment only if decryptAttachment reports success. Every other kind
     * accepts it only if localPath names an existing file longer than zero bytes. Both paths log
     * an error under the IBG-CR tag before returning false.
     */
    fun isAttachmentValid(attachment: Attachment): Boolean {
        when (kind) {
            10 -> {
                if (decryptAttachment(attachment)) {
                    return true
                }
                val message = String.format(
                    "Skipping Attachment file of type %s because it was not decrypted successfully.",
                    attachment.type
                )
                logErrorMessage("IBG-CR", message)
                return false
            }

            else -> {
                // The chain yields true or null, never false: a null path, a missing file and a
                // zero-length file all collapse to null, which the check below turns into a logged
                // false.
                val isValid = attachment.localPath
                    ?.let { File(it) }
                    ?.takeIf { it.exists() }
                    ?.takeIf { it.length() > 0L }
                    ?.let { true }
                if (isValid == null) {
                    val message = String.format(
                        "Skipping attachment file of type %s because it's either not found or empty.",
                        attachment.type
                    )
                    logErrorMessage("IBG-CR", message)
                    return false
                }
                return isValid
            }
        }
    }

    /**
     * Backslashes are replaced before commas so that the backslash added by the comma escape is
     * not rewritten again; e.g. "a,b" becomes "a\,b".
     */
    fun escape(input: String): String =
        input.replace("\\", "\\/\\").replace(",", "\\,")

    /**
     * Each call builds a new single-thread scheduled executor whose threads get their name through
     * NamedThreadFactory; nothing here reuses or shuts down earlier executors.
     */
    fun createExecutor(name: String): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(name))

    /**
     * Turns a session directory into a Termination and returns null when there is nothing to
     * migrate or any step throws, since both branches run inside runCatching. Kind 9 takes the
     * start time from a validated detection file's name. Other kinds deserialise a Snapshot from
     * the detection file and use its timestamp. Both save the session state, insert the
     * termination when a context exists, and mark the directory -mig.
     */
    fun migrate(file: File): Termination? {
        val helper = MigrationFiles.helper
        when (kind) {
            9 -> {
                val migrator = receiver as TerminationsMigrator
                return runCatching {
                    val detectionFile = helper.getDetectionFile(file)
                    // Without a validated detection file, the pending one, if present, is renamed
                    // with -bl, and this return leaves migrate itself with null because
                    // runCatching is inline.
                    if (detectionFile == null) {
                        // No validated detection file: mark the pending one as blacklisted
                        helper.getPendingDetectionFile(file)?.let {
                            SessionFilesHelper.renameWithSuffix(it, "-bl")
                        }
                        return null
                    }
                    // The start time is the detection file name without -vld, e.g. "12345-vld"
                    // gives 12345; a non-numeric name throws and the whole migration yields null.
                    val startTime = detectionFile.name.removeSuffix("-vld").toLong()
                    val state = TerminationsMigrator.readState(file)
                    // Snapshot data is read from the separate snapshot only when the saved state
                    // lacks it, so data already in the state is kept.
                    if (state != null && state.snapshotData == null) {
                        state.snapshotData = TerminationsMigrator.readSnapshotInfo(file)?.data
                    }
                    val stateFile = state?.let { StateFileUtils.saveState(migrator.stateDirectory, it) }
                    logInfo("Trm Migrator-> Migrating ${detectionFile.absolutePath}")
                    val termination = TerminationFactory.create(
                        migrator.context, startTime, file.name, state, stateFile
                    )
                    // With no context, the cache insert is skipped, but the files are still
                    // renamed and the termination is still returned.
                    migrator.context?.let { migrator.terminationsCache.insert(it, termination) }
                    SessionFilesHelper.renameWithSuffix(detectionFile, "-vld")
                    helper.markWithSuffix(file, "-mig")
                    termination
                }.getOrNull()
            }

            else -> {
                val migrator = receiver as SnapshotMigrator
                return runCatching {
                    // A missing detection file, a read error or an object that is not a Snapshot
                    // all give null, and the elvis return exits migrate before any state is saved
                    // or file renamed.
                    val snapshot = helper.getDetectionFile(file)?.let { detectionFile ->
                        runCatching {
                            FileInputStream(detectionFile).use { fileStream ->
                                ObjectInputStream(fileStream).use { stream ->
                                    stream.readObject() as? Snapshot
                                }
                            }
                        }.getOrNull()
                    } ?: return null
                    val startTime = snapshot.timestamp
                    val state = SnapshotMigrator.readState(file)
                    if (state != null && state.snapshotData == null) {
                        state.snapshotData = SnapshotMigrator.readSnapshot(file)?.data
                    }
                    val stateFile = state?.let { StateFileUtils.saveState(migrator.stateDirectory, it) }
                    val termination = TerminationFactory.create(
                        migrator.context, startTime, file.name, state, stateFile
                    )
                    migrator.context?.let { migrator.terminationsCache.insert(it, termination) }
                    // Unlike kind 9, the detection file keeps its name; only the session directory
                    // is marked -mig.
                    helper.markWithSuffix(file, "-mig")
                    termination
                }.getOrNull()
            }
        }
    }

    /**
     * Kind 2 expects a (directory, start time) pair. Every other kind expects a (SessionMetadata,
     * SessionDirectory) pair with a SessionDataCleaner receiver.
     */
    fun processSession(pair: Pair<*, *>) {
        when (kind) {
            2 -> {
                val result = runCatching {
                    val sessionDir = pair.first as File
                    // Sessions that have a start time are left untouched; this return exits
                    // processSession from inside the inline runCatching, so reportIfFailure is not
                    // reached.
                    if ((pair.second as Long?) != null) {
                        return
                    }
                    // Renaming the trace file to trace-mig.txt is what marks the session; with no
                    // trace file, only the log line is written.
                    AnrFiles.findTraceFile(sessionDir)?.let { FileUtils.renameFile(it, "trace-mig.txt") }
                    logInfo("BG ANRs-> Session ${sessionDir.name} marked as migrated (no start time available)")
                    Unit
                }
                // An exception from the casts or the rename goes to reportIfFailure with this
                // message instead of propagating.
                reportIfFailure(result, "BG ANRs-> Couldn't mark timeless session as migrated", false)
            }

            else -> {
                val cleaner = receiver as SessionDataCleaner
                val first = pair.first
                // Work happens only when syncFilter rejects the metadata and the status is
                // READY_FOR_SYNC; every other session is left as is.
                if (!cleaner.syncFilter.test(first)) {
                    val sessionMetadata = first as SessionMetadata
                    val sessionDirectory = pair.second as SessionDirectory
                    if (sessionMetadata.syncStatus == "READY_FOR_SYNC") {
                        // With no logs file there is nothing to upload, so the session moves
                        // straight to the screenshot stage, updated in the stored metadata and in
                        // this in-memory object alike.
                        if (!sessionDirectory.logsFile().exists()) {
                            cleaner.metadataHandler.updateSyncStatus(
                                sessionMetadata.sessionId,
                                "READY_FOR_SCREENSHOTS_SYNC"
                            )
                            sessionMetadata.syncStatus = "READY_FOR_SCREENSHOTS_SYNC"
                            sessionDirectory.logsFile().takeIf { it.exists() }?.delete()
                        } else {
                            // Otherwise a logs upload request is built for the pair and sent on
                            // the calling thread. If buildUploadRequest returns null, nothing is
                            // sent and the status stays READY_FOR_SYNC.
                            val callback = SyncCallback(sessionMetadata, cleaner, sessionDirectory, 15)
                            val logRequest = NorlaVoFileUtils.buildUploadRequest(
                                pair, SessionLogsType.LOGS, AsyncCallback.SESSION_LOGS
                            )
                            if (logRequest != null) {
                                cleaner.networkManager.doRequestOnSameThread(2, logRequest, callback)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes the argument by kind. A wrong argument or receiver type throws ClassCastException to
     * the caller wherever the cast sits outside runCatching or try.
     */
    override fun invoke(arg0: Any?): Any? {
        return when (kind) {
            0 -> escape(arg0 as String)
            1 -> {
                val file = arg0 as File
                val pair = runCatching {
                    // Only the first file accepted by LogFileFilter(3) is used. Its name minus
                    // -sst gives the start time, e.g. "4567-sst" gives 4567, while a non-numeric
                    // name gives a null start time.
                    val startTimeFile = file.listFiles(LogFileFilter(3))?.firstOrNull()
                    val startTime = startTimeFile?.name?.removeSuffix("-sst")?.toLongOrNull()
                    Pair(file, startTime)
                }
                // If listing or parsing throws, the result falls back to the directory paired with
                // a null start time.
                unwrapOr(
                    result = pair,
                    fallback = Pair(file, null),
                    message = "BG ANRs-> Couldn't extract session start time"
                )
            }

            // Kind 2 takes the timeless-session branch of processSession, while kind 7 below takes
            // its logs-upload branch.
            2 -> {
                processSession(arg0 as Pair<*, *>)
                Unit
            }

            3 -> createExecutor(arg0 as String)
            4 -> {
                val command = arg0 as Runnable
                BackgroundExecutor.execute(command, "network_log_thread_executor")
                Unit
            }

            5 -> escape(arg0 as String)
            6 -> {
                val sessionMetadata = arg0 as SessionMetadata
                val cleaner = receiver as SessionDataCleaner
                runCatching {
                    // Looks up the directory for this session id and keeps it only if it holds a
                    // logs file or a screenshots directory.
                    val query = SessionQuery(0)
                    query.sessionId = sessionMetadata.sessionId
                    val sessionDirectory = (cleaner.directoryStore.find(query).get() as SessionDirectory?)
                        ?.takeIf { it.logsFile().exists() || it.screenshotsDir().exists() }
                    val compositeSession = sessionDirectory?.let { Pair(sessionMetadata, it) }
                    // Sessions without usable files are reported to the cleaner and dropped as
                    // null. An exception during lookup also yields null but never reaches
                    // onSessionFilesMissing.
                    if (compositeSession == null) {
                        cleaner.onSessionFilesMissing(sessionMetadata)
                    }
                    compositeSession
                }.getOrNull()
            }

            7 -> {
                processSession(arg0 as Pair<*, *>)
                Unit
            }

            8 -> createExecutor(arg0 as String)
            9 -> migrate(arg0 as File)
            10 -> isAttachmentValid(arg0 as Attachment)
            11 -> isAttachmentValid(arg0 as Attachment)
            12 -> {
                val file = arg0 as File
                val migrator = receiver as SnapshotMigrator
                val snapshot: Snapshot
                val hasPendingReports: Boolean
                val wasInBackground: Boolean
                try {
                    // A missing snapshot ends validation without marking the directory. Any
                    // exception here, including reduce on an empty foregroundStates list, also
                    // returns unmarked.
                    snapshot = SnapshotMigrator.readSnapshot(file) ?: return Unit
                    val noDetectionFiles = SnapshotMigrator.listDetectionFiles(file).isEmpty()
                    // Reports count as pending when detection files exist or the snapshot has
                    // reports.
                    hasPendingReports = !(noDetectionFiles && !snapshot.hasReports)
                    val anyForeground = snapshot.foregroundStates.reduce { acc, state -> acc || state }
                    // The session counts as background only if the snapshot was not in the
                    // foreground and no recorded foreground state is true.
                    wasInBackground = !snapshot.wasForeground && !anyForeground
                } catch (exc: Throwable) {
                    return Unit
                }
                val helper = MigrationFiles.helper
                try {
                    // Only a foreground session with no pending reports can be validated; every
                    // other case is marked -mig below.
                    if (!hasPendingReports && !wasInBackground) {
                        logInfo("Trm Migrator-> Snapshot $snapshot for session ${file.name} is eligible for validation")
                        var validated: Unit? = null
                        val sessionStartTime = migrator.currentSessionStartTime
                        if (sessionStartTime != null) {
                            val config = migrator.config
                            // Example: session start 5000, snapshot 4000 and threshold 2000 give
                            // an elapsed 1000, so the directory becomes -vld; an elapsed 3000, 0
                            // or a negative value leads to -mig instead.
                            val elapsed = sessionStartTime.toLong() - snapshot.timestamp
                            // Only a positive gap within the configured threshold validates the session
                            val withinThreshold = if (elapsed > 0L) {
                                val configValues = config.configSource as ConfigValues
                                elapsed <= (configValues.validationThreshold as Number).toLong()
                            } else {
                                false
                            }
                            if (withinThreshold) {
                                helper.markWithSuffix(file, "-vld")
                                logInfo("Trm Migrator-> Validated session ${file.name}")
                                validated = Unit
                            }
                        }
                        // A missing current session start time, or a gap outside the threshold,
                        // still marks the eligible directory -mig, so each eligible directory gets
                        // one of the two suffixes.
                        if (validated == null) {
                            helper.markWithSuffix(file, "-mig")
                        }
                        return Unit
                    }
                    helper.markWithSuffix(file, "-mig")
                    logInfo("Trm Migrator-> Snapshot $snapshot for session ${file.name} is not eligible for validation")
                } catch (exc: Throwable) {
                    // Failures while marking the session are ignored
                }
                Unit
            }

            else -> migrate(arg0 as File)
        }
    }
}

/**
 * Gives the owner class reported for each kind. Kind 0, negative kinds and kinds above 13 fall to
 * LogLineFormatter.
 */
private fun ownerOf(kind: Int): Class<*> = when (kind) {
    1, 2 -> AnrMigrator::class.java
    3 -> ServiceLocator::class.java
    4 -> NetworkLogExecutor::class.java
    5 -> NetworkLogFormatter::class.java
    6, 7 -> SessionDataCleaner::class.java
    8 -> BackgroundExecutorProvider::class.java
    9 -> TerminationsMigrator::class.java
    10, 11 -> AttachmentValidator::class.java
    12, 13 -> SnapshotMigrator::class.java
    else -> LogLineFormatter::class.java
}

/**
 * Each name must match the method name at the start of the signature for the same kind, because
 * the base receives both.
 */
private fun nameOf(kind: Int): String = when (kind) {
    1 -> "toDirAndStartTime"
    2 -> "markAsMigratedIfNoStartTime"
    3 -> "getScheduledExecutor"
    4 -> "postNetworkLoggingTask"
    5 -> "escapeSpecialCharacters"
    6 -> "toCompositeSession"
    7 -> "fireLogsRequest"
    8 -> "getScheduledExecutor"
    9 -> "migrate"
    10 -> "decryptOrLog"
    11 -> "attachmentFileExistsOrLog"
    12 -> "validate"
    13 -> "migrate"
    else -> "escapeSpecialCharacters"
}

/**
 * JVM descriptors list parameter types in parentheses and then the return type, with V meaning
 * void and Z boolean.
 */
private fun signatureOf(kind: Int): String = when (kind) {
    1 -> "toDirAndStartTime(Ljava/io/File;)Lkotlin/Pair;"
    2 -> "markAsMigratedIfNoStartTime(Lkotlin/Pair;)V"
    3 -> "getScheduledExecutor(Ljava/lang/String;)Ljava/util/concurrent/ScheduledExecutorService;"
    4 -> "postNetworkLoggingTask(Ljava/lang/Runnable;)V"
    5 -> "escapeSpecialCharacters(Ljava/lang/String;)Ljava/lang/String;"
    6 -> "toCompositeSession(Lcom/instabug/library/norlavo/SRSessionMetadata;)Lkotlin/Pair;"
    7 -> "fireLogsRequest(Lkotlin/Pair;)V"
    8 -> "getScheduledExecutor(Ljava/lang/String;)Ljava/util/concurrent/ScheduledExecutorService;"
    9 -> "migrate(Ljava/io/File;)Lcom/instabug/terminations/model/Termination;"
    10 -> "decryptOrLog(Lcom/instabug/library/model/Attachment;)Z"
    11 -> "attachmentFileExistsOrLog(Lcom/instabug/library/model/Attachment;)Z"
    12 -> "validate(Ljava/io/File;)V"
    13 -> "migrate(Ljava/io/File;)Lcom/instabug/terminations/model/Termination;"
    else -> "escapeSpecialCharacters(Ljava/lang/String;)Ljava/lang/String;"
}
