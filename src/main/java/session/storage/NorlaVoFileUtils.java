/*
 * Builds the upload request for one session file and wraps three java.io.File operations: delete,
 * createNewFile and mkdirs. The request builder fills the session id into a URL template, maps the
 * session directory to a file, derives a MIME type and returns a POST carrying that file. Each
 * file helper turns a false return into an IllegalArgumentException so it shares the catch path
 * with thrown errors. It logs the outcome through CoreUtilsKt.logError and returns either
 * Unit.INSTANCE or the failure object, never throwing.
 */
package session.storage;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.config.ConfigProvider;
import kotlin.jvm.functions.Function1;
import app.lang.ErrorResult;
import kotlin.Pair;
import kotlin.Unit;
import app.lang.UnsignedInt;
import app.network.NetworkRequest2;
import app.network.NetworkRequestBuilder;
import app.runtime.DispatchingCallback;
import app.ui.util.CoreUtilsKt;
import app.upload.FileToUpload;

import java.io.File;
import java.util.regex.Pattern;

public abstract class NorlaVoFileUtils {

    /**
     * Shared instance; the no-argument NorlaVoOperation constructor uses it as the first stage of
     * its two-stage pipeline.
     */
    public static final DispatchingCallback retryPolicy = new DispatchingCallback(6);


    /**
     * composite must be a Pair of SessionMetadata and SessionDirectory; sessionDirMapper chooses
     * the file to upload for that directory. Returns null when the mapper or Uri parsing fails, or
     * when the path or its last segment is null.
     */
    public static NetworkRequest2 buildUploadRequest(final Pair composite, final Function1 sessionDirMapper, String urlTemplate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composite, "composite");
        SessionMetadata metadata = (SessionMetadata) composite.first;
        SessionDirectory directory = (SessionDirectory) composite.second;

        // Session id placed into the upload URL
        String sb = ConfigProvider.getInstance().sessionPrefix +
                "-" +
                metadata.startTime +
                "-" +
                UnsignedInt.box(metadata.partialId);
        // Every ":session_id" in urlTemplate is replaced; with prefix p and start time 1000 the id
        // reads p-1000- followed by the boxed partial id.
        Pattern sessionIdPattern = Pattern.compile(":session_id");

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sessionIdPattern, "compile(...)");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sb, "replacement");
        String s = sessionIdPattern.matcher(urlTemplate).replaceAll(sb);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "replaceAll(...)");


        // Holds either the (path, last segment) pair or a failure object; a throwable from the
        // mapper or from Uri parsing is captured instead of thrown.
        Object child;
        try {
            File file = (File) sessionDirMapper.invoke(directory);

            Uri uri = Uri.parse(file.getAbsolutePath());

            String resultPath = uri.getPath();

            String lastPathSegment = uri.getLastPathSegment();
            child = new Pair(resultPath, lastPathSegment);
        } catch (Throwable operationError) {
            child = kotlin.ResultKt.createFailure(operationError);
        }

        Pair tmpPair = new Pair(null, null);
        // A failure becomes a pair of nulls, which the next check turns into a null return.
        Pair pair2 = (Pair) (child instanceof ErrorResult ? tmpPair : child);
        String path = (String) pair2.first;
        String pathObj = (String) pair2.second;
        if (path != null && pathObj != null) {
            // The MIME type stays empty when the name has no extension or the platform map has no
            // type for that extension.
            String str = "";
            String s3 = MimeTypeMap.getFileExtensionFromUrl(pathObj);
            if (s3 != null) {
                str = MimeTypeMap.getSingleton().getMimeTypeFromExtension(s3);
                if (str == null) {
                    str = "";
                }
            }
            FileToUpload fileAttachment = new FileToUpload("file", pathObj, path, str);
            // POST to the filled-in URL, with the single file attachment built above.
            NetworkRequestBuilder builder = new NetworkRequestBuilder();
            builder.method = "POST";
            builder.url = s;
            builder.fileToUpload = fileAttachment;
            return builder.build();
        }
        return null;
    }



    /**
     * File.delete returns false rather than throwing, for example on a missing file or a non-empty
     * directory, so that outcome is converted into a logged failure result.
     */
    public static final Object deleteFile(File directory) {
        Object operationResult;
        try {
            boolean successfullyDeleted = directory.delete();
            if (!successfullyDeleted) {
                String msg = "Couldn't delete file/directory";
                IllegalArgumentException error = new IllegalArgumentException(msg.toString());
                throw error;
            }
            operationResult = Unit.INSTANCE;
        } catch (Throwable operationError) {
            operationResult = kotlin.ResultKt.createFailure(operationError);
        }
        CoreUtilsKt.logError(operationResult, "Failure while deleting file/directory", false, 6);
        return operationResult;
    }

    /**
     * createNewFile returns false when the file already exists, so an existing file is reported as
     * a failure; an IOException, such as one from a missing parent, is caught the same way.
     */
    public static final Object createFile(File directory) {
        Object operationResult;
        try {
            boolean successfullyCreated = directory.createNewFile();
            if (!successfullyCreated) {
                String msg = "Couldn't create new file";
                IllegalArgumentException error = new IllegalArgumentException(msg.toString());
                throw error;
            }
            operationResult = Unit.INSTANCE;
        } catch (Throwable operationError) {
            operationResult = kotlin.ResultKt.createFailure(operationError);
        }
        CoreUtilsKt.logError(operationResult, "Failure while creating new file", false, 6);
        return operationResult;
    }

    /**
     * mkdirs returns false when the directory already exists, so callers that only need it present
     * should check exists() first, as NorlaVoOperation does.
     */
    public static final Object createDirectory(File directory) {
        Object operationResult;
        try {
            boolean successfullyCreated = directory.mkdirs();
            if (!successfullyCreated) {
                String msg = "Couldn't create directory";
                IllegalArgumentException error = new IllegalArgumentException(msg.toString());
                throw error;
            }
            operationResult = Unit.INSTANCE;
        } catch (Throwable operationError) {
            operationResult = kotlin.ResultKt.createFailure(operationError);
        }
        CoreUtilsKt.logError(operationResult, "Failure while creating directory", false, 6);
        return operationResult;
    }
}
