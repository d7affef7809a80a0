/*
 * Holds one string, matchValue, and gives it a separate role under each interface it implements.
 * It serves as a package prefix for recognizing and adapting SSL sockets, a character sequence to
 * exclude during emoji processing, a session name for finding an existing session directory,
 * disclaimer text to render with coloured links and a length cap, and a file path to process and
 * rename. The methods share no state beyond matchValue and can be called in any order. Which role
 * applies depends only on the interface the caller goes through.
 */
package app.lorreren;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

import javax.net.ssl.SSLSocket;

import app.config.ConfigProvider;
import app.dispatch3.FeedbackState;
import app.task2.Action;
import app.task2.ResultProvider;
import app.ui.util.CoreUtilsKt;
import session.storage.IoFunction;
import session.storage.SessionDirectory;

public final class DisclaimerTextLoader implements androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback, Action, IoFunction, ResultProvider, okhttp3.internal.platform.android.DeferredSocketAdapter.Factory {
    /**
     * Public and mutable, so a holder can replace it between calls; every method reads it afresh
     * rather than caching it.
     */
    public String matchValue;

    public DisclaimerTextLoader(String matchValue) {
        this.matchValue = matchValue;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // The "." appended to the prefix stops a sibling package whose name merely starts with the
        // same text from matching; only classes inside the prefix package or its subpackages pass.
        return StringsKt.startsWith(socket.getClass().getName(), this.matchValue + ".", false);
    }

    @Override
    public Object getResult() {
        // Returns the loader itself, so the result carries matchValue to whoever reads it.
        return this;
    }

    @Override
    public okhttp3.internal.platform.android.SocketAdapter create(SSLSocket socket) {
        // socketClass stays fixed for the error message while superclass walks up the hierarchy.
        Class socketClass = socket.getClass();
        Class superclass = socketClass;
        // Compares simple names only, so a class named OpenSSLSocketImpl in any package ends the
        // walk; the socket's own class counts if it already has that name.
        while (!Intrinsics.areEqual(superclass.getSimpleName(), "OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                // Reached once getSuperclass() returns null, which happens after the walk passes
                // java.lang.Object; AssertionError is an Error, so ordinary Exception handlers do
                // not catch it.
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        // The adapter is built on the OpenSSLSocketImpl class that was found, not on the socket's
        // concrete subclass.
        return new okhttp3.internal.platform.android.AndroidSocketAdapter(superclass);
    }

    @Override
    public boolean handleEmoji(CharSequence sequence, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer metadata) {
        // Only an exact match of the whole span against matchValue counts; a longer or shorter
        // span passes through untouched.
        if (TextUtils.equals(sequence.subSequence(start, end), this.matchValue)) {
            // Marks this emoji as excluded and returns false so the processor stops scanning; any
            // other emoji returns true and processing continues.
            metadata.setExclusion(true);
            return false;
        }
        return true;
    }

    @Override
    public Object invoke(Object input) {
        // The cast runs before the null check; a null input passes the cast and then fails the
        // Kotlin parameter check, which throws.
        File inputFile = (File) input;
        Intrinsics.checkNotNullParameter(inputFile, "input");
        SessionDirectory sessionDirectory = new SessionDirectory(inputFile, this.matchValue);
        // A SessionDirectory is returned only when its directory already exists on disk; otherwise
        // the result is null and nothing is created.
        if (sessionDirectory.getSessionDirectory().exists()) {
            return sessionDirectory;
        }
        return null;
    }

    @Override
    public void execute() {
        ay.h_2.D("IBG-BR", "setDisclaimerText: " + this.matchValue);
        String text = this.matchValue;
        // Null or empty text stops here with nothing rendered and the feedback state left
        // untouched; the call above still runs with the raw value.
        if (text == null || text.equals("")) {
            return;
        }
        // Markdown-style [label](url) links become colored HTML anchors
        Spanned spannedFromHtml = Html.fromHtml(text.replaceAll("\\[([^\\]]+)\\]\\((https?[^\\)]+)\\)", String.format("<font color=\"#%06X\"><a href=\"$2\">$1</a></font>", Integer.valueOf(ConfigProvider.getSettings().primaryColor & 0xffffff))), 0);
        // For the link colour, primaryColor 0xFF3366CC masked with 0xffffff gives 0x3366CC, which
        // %06X prints as #3366CC; the mask drops the alpha byte and keeps a negative ARGB int from
        // printing as eight hex digits. The 100 cap counts rendered characters after markup is
        // stripped, so link targets inside href do not count toward it.
        if (spannedFromHtml.length() > 100) {
            ay.h_2.I0("IBG-BR", String.format(Locale.getDefault(), "The maximum limit of Disclaimer text is reached. Please note that maximum characters count is %d", 100));
            spannedFromHtml = (Spanned) spannedFromHtml.subSequence(0, 100);
            // Cuts to the first 100 characters, e.g. 130 rendered characters become 100, then 103
            // with the ellipsis; the ellipsis is added only when the cut text is a
            // SpannableStringBuilder, and any other Spanned stays at exactly 100 with no marker.
            if (spannedFromHtml instanceof SpannableStringBuilder) {
                ((SpannableStringBuilder) spannedFromHtml).append((CharSequence) "...");
            }
        }
        // When there is no current FeedbackState, the rendered text is discarded; nothing is kept
        // for later.
        FeedbackState feedbackState = a0.t_2.u();
        if (feedbackState != null) {
            feedbackState.spannedText = spannedFromHtml;
        }
    }

    public DisclaimerTextLoader() {
        // The default matchValue is the package prefix that matchesSocket() checks.
        this.matchValue = "com.google.android.gms.org.conscrypt";
    }

    @Override
    public Object run() {
        // The returned value reports only the processing step, not the rename below.
        String path = this.matchValue;
        File file = new File(path);
        boolean processed = CoreUtilsKt.encryptOrDecryptFile(2, file);
        // Renaming happens only after processing succeeded, and only for step or icon images or
        // paths containing internal-attachments.
        if (processed && (CoreUtilsKt.isStepOrIconImage(path) || path.contains("internal-attachments"))) {
            // String.replace removes every "_e" in the whole path, directory names included, e.g.
            // /x/photo_e.png becomes /x/photo.png.
            String renamedPath = path.replace("_e", "");
            file.renameTo(new File(renamedPath));
        }
        return processed;
    }

    /**
     * The int argument is not used and matchValue stays null, so execute() returns without
     * rendering anything.
     */
    public DisclaimerTextLoader(int ignored) {
    }
}
