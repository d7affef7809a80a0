/*
 * Collects several separate jobs in one class. It writes an Aztec symbol from a string into a
 * scaled BitMatrix. It builds ANR reports, either from a background trace stream or from freeze
 * text, and both builders share attachVisualSteps and attachMapFiles. It packs groups of four
 * 6-bit values into three characters through decodeChunk, converts step records to JSON, and
 * creates a KeyAgreement or Signature chosen by kind. Several Gson parsers turn Gson's
 * IllegalStateException and NumberFormatException into JsonParseException.
 */
package app.anr2;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import analytics.AppUtils;
import app.di.factories.StorageFactory;
import app.di4.ServiceLocator;
import app.hiking.ui.CallKitHelper;
import app.instabug.data.CoreConfig;
import app.instabug.data.UserDataSync;
import app.logging.SdkUtils;
import app.logging.UserEventManager;
import app.logging.ViewUtils;
import app.reporting4.ReportHandler;
import app.repro2.FeatureFlags;
import app.report.AnrReport;
import app.lorreren.DisclaimerTextLoader;
import app.shared.utils.Storage;
import app.util5.AttachmentType;
import app.util5.ReportData;
import app.util5.ReportDataBuilder;
import aztec.AztecEncoder;
import aztec.AztecHighLevel;
import aztec.AztecState;
import aztec.AztecToken;
import barcode.BarcodeWriter;
import bits.BitArray;
import bits.BitMatrix;
import crypto.CryptoProvider;
import diagnostics.DiagnosticLog;
import encoding.BitDecoder;
import encoding.DecodeState;
import events.UserEventLogs;
import exceptions.BarcodeFormat;
import exceptions.ResponseFactory;
import files.SessionFiles;
import functions.Supplier;
import instabug.core.FeatureState;
import instabug.core.SdkCore;
import model.IdHolder;
import model.SerializedType;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import providers.DispatcherProvider;
import reports.ReportTypeHolder;
import resources.BitmapResources;
import results.Dispatcher;
import results.ErrorResult;
import results.Pair;
import results.ResultKt;
import sequences.Iterables;
import sequences.SequenceUtils;
import sequences.ThreadFilterSequence;
import sequences.ThreadSequence;
import steps.StepRecord;
import text.matching.StringExtKt;
import threads.ExceptionBuilder;
import threads.ExceptionInfo;
import threads.ExceptionType;
import anr.detection.BlankCheckFunction;
import anr.detection.MessageConstructorFunction;
import anr.detection.StackFrameFinder;
import anr.detection.ThreadBlock;
import anr.detection.ThreadBlockBuilder;
import anr.detection.ThreadBlockReadCoroutine;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.KeyAgreement;

/**
 * Implements four interfaces, but only createAlgorithm reads kind; every other method here ignores
 * instance state, so one instance can serve all of them.
 */
public final class AnrReportFactory implements BarcodeWriter, ResponseFactory, BitDecoder, CryptoProvider {
    /**
     * Chooses what createAlgorithm returns: 24 gives a KeyAgreement and any other value gives a
     * Signature.
     */
    public int kind;

    public AnrReportFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Works in three phases. It searches all encoder states for the cheapest token sequence, then
     * picks the smallest symbol that fits the stuffed bits plus error correction. Finally it
     * places data layers, mode message, center pattern and reference grid in a matrix and scales
     * that to the requested size. Any format other than BarcodeFormat.AZTEC throws
     * IllegalArgumentException before any work is done.
     */
    @Override
    public final BitMatrix create(String contents, BarcodeFormat format, int width, int height) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        // ISO-8859-1 gives one byte per character; characters outside that set are replaced by the
        // charset's replacement byte '?', so they are not encoded as themselves.
        byte[] bytes = contents.getBytes(StandardCharsets.ISO_8859_1);
        AztecEncoder encoder = new AztecEncoder(bytes, null);
        // The search starts from one initial state and, for each input position, replaces the list
        // with the states reachable by consuming that byte, so each entry is one candidate
        // encoding of the prefix read so far.
        List<AztecState> states = Collections.singletonList(AztecState.INITIAL);
        int index = 0;
        while (true) {
            byte[] bArr = encoder.bytes;
            if (index >= bArr.length) {
                break;
            }
            int next = index + 1;
            // The last byte has no successor, so 0 stands in for it; 0 matches none of the pair
            // checks below, so the last byte is always encoded on its own.
            byte nextCh = next < bArr.length ? bArr[next] : 0;
            byte curCh = bArr[index];
            // Two-character pairs: CR LF, ". ", ", " and ": "
            int marginH;
            // marginH is the single value used for the pair in mode 4: 2 for CR LF, 3 for '. ', 4
            // for ', ' and 5 for ': '; 0 means the current byte starts no pair.
            if (curCh == '\r') {
                marginH = nextCh == '\n' ? 2 : 0;
            } else if (curCh == ',') {
                marginH = nextCh == ' ' ? 4 : 0;
            } else if (curCh == '.') {
                marginH = nextCh == ' ' ? 3 : 0;
            } else if (curCh == ':') {
                marginH = nextCh == ' ' ? 5 : 0;
            } else {
                marginH = 0;
            }
            if (marginH > 0) {
                LinkedList<AztecState> newStates = new LinkedList<>();
                for (AztecState state : states) {
                    // consume(index) closes the state before the pair, and from there the pair is
                    // tried as a shift into mode 4 and, unless the state is already in mode 4, as
                    // a latch into it.
                    AztecState pairState = state.consume(index);
                    newStates.add(pairState.withShift(4, marginH));
                    if (state.mode != 4) {
                        newStates.add(pairState.withLatch(4, marginH));
                    }
                    if (marginH == 3 || marginH == 4) {
                        // For '. ' and ', ' only, a third option writes the two characters
                        // separately in mode 2: first value 16 - marginH (13 for '.', 12 for ','),
                        // then value 1 for the space.
                        newStates.add(pairState.withShift(2, 16 - marginH).withShift(2, 1));
                    }
                    // A state that already has a byte run open can also take both bytes of the
                    // pair into that run.
                    if (state.pendingBytes > 0) {
                        newStates.add(state.extend(index).extend(next));
                    }
                }
                states = AztecEncoder.simplify(newStates);
                // index moves to the pair's second byte and the shared index++ below steps past
                // it, so a pair uses up two positions in one round.
                index = next;
            } else {
                LinkedList<AztecState> newStates2 = new LinkedList<>();
                for (AztecState state2 : states) {
                    char ch = (char) (encoder.bytes[index] & 255);
                    // When the current mode can write the character, only a shift in the current
                    // mode or in mode 2 is added and no latch is tried; otherwise every mode with
                    // a value for the character gets a shift, plus a latch where latchTable allows
                    // one.
                    boolean primaryShiftExists = AztecEncoder.shiftTable[state2.mode][ch] > 0;
                    AztecState latch = null;
                    // Modes are numbered 0 through 4. A positive shiftTable entry means the mode
                    // has a value for ch, which is passed on to withShift or withLatch.
                    for (int mode = 0; mode <= 4; mode++) {
                        int shiftToBase = AztecEncoder.shiftTable[mode][ch];
                        if (shiftToBase > 0) {
                            // consume depends only on the state and index, so it is computed once
                            // per state and reused for every mode.
                            if (latch == null) {
                                latch = state2.consume(index);
                            }
                            if (!primaryShiftExists || mode == state2.mode || mode == 2) {
                                newStates2.add(latch.withShift(mode, shiftToBase));
                            }
                            if (!primaryShiftExists && AztecEncoder.latchTable[state2.mode][mode] >= 0) {
                                newStates2.add(latch.withLatch(mode, shiftToBase));
                            }
                        }
                    }
                    // A byte run is used when one is already open or the current mode has no value
                    // for the character. This gives every byte at least one path even when no mode
                    // can encode it.
                    if (state2.pendingBytes > 0 || AztecEncoder.shiftTable[state2.mode][ch] == 0) {
                        newStates2.add(state2.extend(index));
                    }
                }
                states = AztecEncoder.simplify(newStates2);
            }
            index++;
        }
        // The finished candidate chosen by Collections.min under the comparator built from the
        // encoder becomes the token chain to emit.
        AztecState best = (AztecState) Collections.min(states, new androidx.compose.ui.platform.i0_2(4, encoder));
        ArrayList<AztecToken> symbols = new ArrayList<>();
        // consume at the end position closes the chosen state. Its tokens are linked backwards
        // through prev, so this walk collects them last to first.
        AztecToken token = best.consume(encoder.bytes.length).last;
        while (token != null) {
            symbols.add(token);
            token = token.prev;
        }
        BitArray bits = new BitArray();
        // Iterating from the end restores input order while each token appends its bits against
        // the original bytes.
        for (int i = symbols.size() - 1; i >= 0; i--) {
            symbols.get(i).appendTo(bits, encoder.bytes);
        }
        int totalSize = bits.size;
        // Error correction is sized at 33 percent of the data bits plus 11. For example, 100 data
        // bits give 33 + 11 = 44 extra bits, for a total need of 144.
        int ecBits2 = (totalSize * 33) / 100 + 11;
        int totalSizeBits = totalSize + ecBits2;
        int[] wordSizes = AztecHighLevel.capacities;
        BitArray stuffedBits = null;
        int wordSize = 0;
        int index2 = 0;
        int layers;
        boolean widthPadding;
        int totalBitsInLayer;
        // Find the smallest symbol (compact first, then full) that can hold the data
        while (true) {
            // index2 from 0 to 3 selects compact symbols of 1 to 4 layers, and 4 to 32 selects
            // full symbols of 4 to 32 layers; beyond that the data cannot fit.
            if (index2 > 32) {
                throw new IllegalArgumentException("Data too large for an Aztec code");
            }
            widthPadding = index2 <= 3;
            layers = widthPadding ? index2 + 1 : index2;
            // Capacity is (16 * layers + 88) * layers bits for compact and uses 112 instead of 88
            // for full. One compact layer gives 104 bits, two give 240, and four full layers give
            // 704.
            totalBitsInLayer = (layers * 16 + (widthPadding ? 88 : 112)) * layers;
            if (totalSizeBits <= totalBitsInLayer) {
                // Bit stuffing depends on the word size, so it is redone only when this
                // candidate's word size differs from the one last used.
                if (stuffedBits == null || wordSize != wordSizes[layers]) {
                    wordSize = wordSizes[layers];
                    stuffedBits = AztecHighLevel.stuffBits(wordSize, bits);
                }
                // Capacity is rounded down to whole words: with 104 bits and 6-bit words, 104 % 6
                // = 2, leaving 102 usable bits.
                int usableBitsInLayer = totalBitsInLayer - (totalBitsInLayer % wordSize);
                // Compact symbols also need at most 64 data words, because their mode message
                // keeps the word count minus one in 6 bits; full symbols keep it in 11 bits.
                if ((!widthPadding || stuffedBits.size <= wordSize * 64) && stuffedBits.size + ecBits2 <= usableBitsInLayer) {
                    break;
                }
            }
            index2++;
        }
        // The data is expanded to exactly totalBitsInLayer bits, so the placement loop below has a
        // bit for every module of every layer.
        BitArray messageBits = AztecHighLevel.encodeReedSolomon(stuffedBits, totalBitsInLayer, wordSize);
        int messageSizeInWords = stuffedBits.size / wordSize;
        BitArray modeMessage = new BitArray();
        // Compact packs layers - 1 into 2 bits and words - 1 into 6 bits, extended to 28 bits with
        // 4-bit words; full uses 5 and 11 bits, extended to 40. Example: 2 compact layers and 10
        // words give 01 then 001001.
        if (widthPadding) {
            modeMessage.appendBits(layers - 1, 2);
            modeMessage.appendBits(messageSizeInWords - 1, 6);
            modeMessage = AztecHighLevel.encodeReedSolomon(modeMessage, 28, 4);
        } else {
            modeMessage.appendBits(layers - 1, 5);
            modeMessage.appendBits(messageSizeInWords - 1, 11);
            modeMessage = AztecHighLevel.encodeReedSolomon(modeMessage, 40, 4);
        }
        // The base side length before reference lines is 4 * layers + 11 for compact and + 14 for
        // full. alignmentMap turns a logical coordinate into a matrix coordinate.
        int alignmentMapSize = layers * 4 + (widthPadding ? 11 : 14);
        int[] alignmentMap = new int[alignmentMapSize];
        int matrixSize2;
        if (widthPadding) {
            for (int i2 = 0; i2 < alignmentMapSize; i2++) {
                alignmentMap[i2] = i2;
            }
            matrixSize2 = alignmentMapSize;
        } else {
            // Full symbols gain a center line plus a pair of reference lines for each 15 modules
            // out from the center. With 5 layers, base 34 gives half 17 and a side of 34 + 1 + 2 =
            // 37, and the map skips matrix positions 18, 2 and 34.
            int half = alignmentMapSize / 2;
            matrixSize2 = ((half - 1) / 15) * 2 + alignmentMapSize + 1;
            int origCenter = matrixSize2 / 2;
            for (int i4 = 0; i4 < half; i4++) {
                int newOffset = (i4 / 15) + i4;
                alignmentMap[half - i4 - 1] = origCenter - newOffset - 1;
                alignmentMap[half + i4] = origCenter + newOffset + 1;
            }
        }
        BitMatrix matrix = new BitMatrix(matrixSize2, matrixSize2);
        int rowOffset = 0;
        // Layers are filled from the outside in. Each layer has four sides of rowSize two-wide
        // columns, so it consumes rowSize * 8 bits; one compact layer has rowSize 13 and uses 104
        // bits, matching its capacity.
        for (int i5 = 0; i5 < layers; i5++) {
            int rowSize = widthPadding ? ((layers - i5) * 4) + 9 : ((layers - i5) * 4) + 12;
            for (int j = 0; j < rowSize; j++) {
                int columnOffset = j * 2;
                int k = 0;
                // k picks one of the two modules in a two-wide column. The four tests place the
                // same column on each of the four sides in turn, and each side reads the next
                // rowSize * 2 bits.
                while (k < 2) {
                    if (messageBits.get((rowOffset + columnOffset) + k)) {
                        int i6 = i5 * 2;
                        matrix.set(alignmentMap[i6 + k], alignmentMap[i6 + j]);
                    }
                    if (messageBits.get((rowSize * 2) + rowOffset + columnOffset + k)) {
                        int i7 = i5 * 2;
                        matrix.set(alignmentMap[i7 + j], alignmentMap[(alignmentMapSize - 1) - i7 - k]);
                    }
                    if (messageBits.get((rowSize * 4) + rowOffset + columnOffset + k)) {
                        int i8 = (alignmentMapSize - 1) - (i5 * 2);
                        matrix.set(alignmentMap[i8 - k], alignmentMap[i8 - j]);
                    }
                    if (messageBits.get((rowSize * 6) + rowOffset + columnOffset + k)) {
                        int i9 = i5 * 2;
                        matrix.set(alignmentMap[(alignmentMapSize - 1) - i9 - j], alignmentMap[i9 + k]);
                    }
                    k++;
                }
            }
            rowOffset += rowSize * 8;
        }
        // i10 is the center coordinate; the mode message ring sits 5 modules from it for compact
        // symbols and 7 for full ones.
        int i10 = matrixSize2 / 2;
        int i11 = 0;
        if (widthPadding) {
            // Compact symbols take 7 bits per side, 28 in all. The third and fourth sides read
            // their bits in reverse order, through 20 - i11 and 27 - i11.
            while (i11 < 7) {
                int offset = (i10 - 3) + i11;
                if (modeMessage.get(i11)) {
                    matrix.set(offset, i10 - 5);
                }
                if (modeMessage.get(i11 + 7)) {
                    matrix.set(i10 + 5, offset);
                }
                if (modeMessage.get(20 - i11)) {
                    matrix.set(offset, i10 + 5);
                }
                if (modeMessage.get(27 - i11)) {
                    matrix.set(i10 - 5, offset);
                }
                i11++;
            }
        } else {
            while (i11 < 10) {
                // Full symbols take 10 bits per side. The term i11 / 5 adds one after the fifth
                // bit, so the ring skips the center line where the reference grid runs.
                int offset2 = (i10 - 5) + i11 + (i11 / 5);
                if (modeMessage.get(i11)) {
                    matrix.set(offset2, i10 - 7);
                }
                if (modeMessage.get(i11 + 10)) {
                    matrix.set(i10 + 7, offset2);
                }
                if (modeMessage.get(29 - i11)) {
                    matrix.set(offset2, i10 + 7);
                }
                if (modeMessage.get(39 - i11)) {
                    matrix.set(i10 - 7, offset2);
                }
                i11++;
            }
        }
        // drawCenter is given 5 or 7, the same distance the mode message ring uses above.
        if (widthPadding) {
            AztecHighLevel.drawCenter(matrix, i10, 5);
        } else {
            AztecHighLevel.drawCenter(matrix, i10, 7);
            int i12 = 0;
            int j2 = 0;
            // The reference grid has lines at the center and every 16 modules out, one step per 15
            // base modules. Only positions with the center's parity are set; with 5 layers the
            // lines fall on 18, 2 and 34, the positions the map skipped.
            while (i12 < (alignmentMapSize / 2) - 1) {
                for (int i13 = i10 & 1; i13 < matrixSize2; i13 += 2) {
                    matrix.set(i10 - j2, i13);
                    matrix.set(i10 + j2, i13);
                    matrix.set(i13, i10 - j2);
                    matrix.set(i13, i10 + j2);
                }
                i12 += 15;
                j2 += 16;
            }
        }
        // One whole-number factor scales both axes and the symbol is centered. A 15-module symbol
        // in a 100 by 100 request gets factor 6, covers 90 modules' worth of output and has 5
        // padding on each side; requests smaller than the symbol grow to its size with factor 1.
        int minWidth = matrix.width;
        int minHeight = matrix.height;
        int outputWidth = Math.max(width, minWidth);
        int outputHeight = Math.max(height, minHeight);
        int multiple = Math.min(outputWidth / minWidth, outputHeight / minHeight);
        int leftPadding = (outputWidth - (minWidth * multiple)) / 2;
        int topPadding = (outputHeight - (minHeight * multiple)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int inputY = 0;
        int outputY = topPadding;
        while (inputY < minHeight) {
            int inputX = 0;
            int outputX = leftPadding;
            while (inputX < minWidth) {
                if (matrix.get(inputX, inputY)) {
                    output.setRect(outputX, outputY, multiple, multiple);
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            outputY += multiple;
        }
        return output;
    }

    /**
     * Reads thread blocks from the trace stream and keeps the first main thread plus as many
     * others as the limit allows. It then builds a BG_ANR report whose two JSON strings are the
     * main-thread summary with its error and the array of kept threads.
     */
    public final AnrReport buildBackgroundReport(Context context, FileInputStream anrTraceStream, ReportData reportData, DisclaimerTextLoader disclaimerLoader, String processName, File anrStateFile) throws JSONException {
        String title = "An ANR is detected while the app is in the background.";
        // Both limits come from the upload queue configuration: maxThreads caps entries in
        // threadsArray and maxFrames caps the frames in each stack trace.
        int maxThreads = (int) ServiceLocator.getUploadQueue().config.getInt(200);
        int maxFrames = (int) ServiceLocator.getUploadQueue().config.getInt(100);
        JSONArray threadsArray = new JSONArray();
        JSONObject mainThread = new JSONObject();
        ThreadBlockBuilder blockBuilder = new ThreadBlockBuilder();
        ThreadBlockReadCoroutine reader = new ThreadBlockReadCoroutine(anrTraceStream, blockBuilder, null);
        // The stream is read through ThreadBlockReadCoroutine wrapped as a sequence, filtered with
        // blankCheck and mapped with MessageConstructorFunction, so the stream is consumed as the
        // loop advances.
        ThreadSequence sequence = SequenceUtils.fromSupplier(new Supplier(4, reader));
        BlankCheckFunction blankCheck = BlankCheckFunction.instance;
        int totalThreads = 0;
        boolean mainThreadAlreadyPresent = false;
        int terminatedThreads = 0;
        Iterator it = Iterables.filterThreads(new ThreadFilterSequence(sequence, false, blankCheck), MessageConstructorFunction.instance).iterator();
        while (it.hasNext()) {
            ThreadBlock thread = (ThreadBlock) it.next();
            AppUtils.requireNonNullParameter(thread, "threadObject");
            totalThreads++;
            // Only the first thread reported as main counts as main; any later one is treated as
            // an ordinary thread.
            boolean isMainThread = thread.isMainThread() && !mainThreadAlreadyPresent;
            Object attribute = thread.attrsMatcher.getValue();
            AppUtils.requireNotNullWithMessage(attribute, "<get-attrsMatcher>(...)");
            Matcher matcher = (Matcher) attribute;
            Object wrapFailure;
            try {
                // Group 4 of the attribute match holds the thread state, which counts as
                // terminated when it contains TERMINATED in any case. A missing group gives false,
                // and a thrown exception is wrapped and then turned into false.
                String threadState = matcher.group(4);
                wrapFailure = threadState == null ? false : StringExtKt.containsIgnoreCase(threadState, Thread.State.TERMINATED.name(), true);
            } catch (Throwable th) {
                wrapFailure = ViewUtils.wrapFailure(th);
            }
            if (ResultKt.exceptionOrNull(wrapFailure) != null) {
                wrapFailure = Boolean.FALSE;
            }
            boolean isTerminated = (Boolean) wrapFailure;
            // Terminated threads other than the main one are counted and skipped, so they never
            // enter threadsArray and are left out of droppedThreads.
            if (isTerminated && !isMainThread) {
                terminatedThreads++;
                continue;
            }
            if (!isMainThread) {
                // one slot stays reserved for the main thread until it has been seen
                int limit = mainThreadAlreadyPresent ? maxThreads : maxThreads - 1;
                // With maxThreads 200, at most 199 other threads are kept before the main thread
                // appears, and up to 200 after it. Threads over the limit are skipped but still
                // counted in totalThreads.
                if (threadsArray.length() >= limit) {
                    continue;
                }
            }
            JSONObject threadEntry = new JSONObject();
            JSONObject threadInfo = thread.toJson();
            // extractStacktrace returns the stack text together with the number of frames cut off
            // by maxFrames.
            Pair stacktracePair = ThreadBlock.extractStacktrace(thread, maxFrames, null, 2);
            String stack = (String) stacktracePair.first;
            int dropped = ((Number) stacktracePair.second).intValue();
            boolean isMain;
            if (thread.isMainThread() && !mainThreadAlreadyPresent) {
                isMain = true;
            } else {
                isMain = false;
            }
            threadInfo.put("isMain", isMain);
            threadInfo.put("isCrashing", false);
            threadInfo.put("stackTrace", stack);
            threadInfo.put("droppedFrames", dropped);
            threadEntry.put("thread", threadInfo);
            threadsArray.put(threadEntry);
            // The main thread also gets a second object holding its plain thread JSON and an error
            // entry, whose stack trace comes from a separate extractStacktrace call given 0 and
            // the title.
            if (isMainThread) {
                mainThread = new JSONObject();
                mainThread.put("thread", thread.toJson());
                JSONObject errorObj = new JSONObject();
                errorObj.put("name", "ANRError: Application Not Responding for at least 5000 ms.");
                errorObj.put("exception", title);
                errorObj.put("stackTrace", ThreadBlock.extractStacktrace(thread, 0, title, 1).first);
                StackFrameFinder finder = new StackFrameFinder(thread, null);
                Pair foundFrame = (Pair) Iterables.firstOrNull(new Supplier(4, finder));
                String location = foundFrame == null ? null : (String) foundFrame.second;
                // Locations without a colon get a marker appended: ':-2' when the text mentions
                // Native Method and ':-1' otherwise, so 'Foo.run(Native Method)' becomes
                // 'Foo.run(Native Method):-2'.
                if (location != null) {
                    Pattern pattern = Pattern.compile("(.*):(.*)");
                    AppUtils.requireNotNullWithMessage(pattern, "compile(...)");
                    if (!pattern.matcher(location).matches()) {
                        String name;
                        if (StringExtKt.containsIgnoreCase(location, "Native Method", true)) {
                            name = "-2";
                        } else {
                            name = "-1";
                        }
                        location = location + ":" + name;
                    }
                    errorObj.put("location", location);
                }
                mainThread.put("error", errorObj);
                mainThreadAlreadyPresent = true;
            }
        }
        // droppedThreads counts live threads that were read but not kept: 250 read, 10 terminated
        // and 200 kept give 40. Without a main thread, mainThread holds only these two counts.
        mainThread.put("droppedThreads", (totalThreads - terminatedThreads) - threadsArray.length());
        mainThread.put("terminatedThreads", terminatedThreads);
        // The report id is the current time in milliseconds as a string, and it also names the
        // directory of the anr_state file.
        String uuid = String.valueOf(System.currentTimeMillis());
        AnrReport anrReport = new AnrReport(uuid, mainThread.toString(), threadsArray.toString(), title, reportData, disclaimerLoader);
        anrReport.processName = processName;
        anrReport.type = ReportTypeHolder.BG_ANR;
        ReportData session = anrReport.session;
        // Visual steps from anrStateFile, diagnostics and saving the session to anr_state run only
        // when AnrReport built a session; cached attachments are added either way.
        if (session != null) {
            session.appState = "background";
            attachVisualSteps(anrReport, context, anrStateFile);
            ReportData diagnosticsSession = anrReport.session;
            CoreConfig.getInstance();
            UserDataSync.sync();
            DiagnosticLog.attachDiagnostics(diagnosticsSession, DiagnosticLog.collectDiagnostics());
            ReportData parrotLink = anrReport.session;
            File anrStateFile2 = BitmapResources.resolveFile(BitmapResources.getDirectory(context, "ANR", uuid), "anr_state");
            // The session JSON is produced before anrStateUri is assigned, so the stored text does
            // not include the value set on this line.
            parrotLink.anrStateUri = Storage.from(context).enqueue(new ReportHandler(anrStateFile2, parrotLink.toJson(), 13)).get();
        }
        attachMapFiles(context, anrReport);
        return anrReport;
    }

    /**
     * Builds an ANR report from freeze text and fills its session from feature-gated sources; it
     * returns null with a warning when SdkCore has no context.
     */
    public final AnrReport createReport(String freezeInfo, String disclaimerText, DisclaimerTextLoader disclaimerLoader) throws JSONException {
        Context applicationContext = SdkCore.getContext();
        if (applicationContext == null) {
            ViewUtils.logWarning("IBG-CR", "Couldn't create a new instance of ANR due to a null context.");
            return null;
        }
        ExceptionType type = ExceptionType.ANR;
        ExceptionInfo info = new ExceptionInfo("ANRError: Application Not Responding for at least 5000 ms.", freezeInfo);
        ExceptionBuilder builder = new ExceptionBuilder(type, info, null, 60);
        String stack = builder.metadata.toString();
        String metadata = builder.stackTrace.toString();
        // The id is the current time in milliseconds, and the session comes from ReportDataBuilder
        // for the application context.
        String uuid = String.valueOf(System.currentTimeMillis());
        ReportData reportData = new ReportDataBuilder(applicationContext).build(true, true);
        AnrReport anrReport = new AnrReport(uuid, stack, metadata, disclaimerText, reportData, disclaimerLoader);
        if (anrReport.session != null) {
            Context appContext = SdkCore.getContext();
            FeatureState enabledState = FeatureState.ENABLED;
            // User events are attached only with a context, no CallKitHelper restriction and
            // USER_EVENTS enabled. A JSONException while formatting is logged, and the report
            // continues without them.
            if (appContext != null && !CallKitHelper.isRestricted(appContext) && SdkUtils.getFeatureStatus("USER_EVENTS") == enabledState) {
                try {
                    ReportData eventsSession = anrReport.session;
                    eventsSession.userEvents = UserEventLogs.format(UserEventManager.getInstance().getEvents(eventsSession.timestamp)).toString();
                } catch (JSONException e5) {
                    ViewUtils.logError("IBG-CR", "Got error while parsing user events logs");
                }
            }
            CoreConfig.getInstance();
            UserDataSync.sync();
            ReportData session = anrReport.session;
            CoreConfig.getInstance();
            // userId and a fingerprint derived from the session timestamp are set whatever the
            // flags are, while user data and logs each need their own feature enabled.
            session.userId = CoreConfig.getUserId();
            ReportData fingerprintSession = anrReport.session;
            fingerprintSession.fingerprint = ReportDataBuilder.computeFingerprint(fingerprintSession.timestamp);
            if (SdkUtils.getFeatureStatus("USER_DATA") == enabledState) {
                anrReport.session.userData = CoreConfig.getInstance().getUserData();
            }
            if (SdkUtils.getFeatureStatus("INSTABUG_LOGS") == enabledState) {
                anrReport.session.instabugLogs = SdkUtils.getLogs();
            }
            // With REPORT_PHONE_NUMBER on and a phone number present, user attributes hold only
            // IBG_phone_number; in every other case they get empty attributes, so the field is
            // always assigned.
            if (SdkUtils.hasFeature("REPORT_PHONE_NUMBER")) {
                ReportData userAttributes = anrReport.session;
                String phoneNumber2 = userAttributes.phoneNumber;
                if (phoneNumber2 != null) {
                    HashMap attrs = new HashMap<>();
                    attrs.put("IBG_phone_number", phoneNumber2);
                    userAttributes.userAttributes = DiagnosticLog.encodeAttributes(attrs);
                } else {
                    anrReport.session.userAttributes = DiagnosticLog.emptyAttributes();
                }
            } else {
                anrReport.session.userAttributes = DiagnosticLog.emptyAttributes();
            }
            Dispatcher dispatcher = DispatcherProvider.dispatcher;
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            // The storage snapshot and visual steps each depend on their own flag from the span
            // collector. Visual steps come from the session files here, while
            // buildBackgroundReport is handed its file.
            if (((FeatureFlags) ServiceLocator.getSpanCollector()).isStorageEnabled()) {
                ReportData storageSession = anrReport.session;
                storageSession.storageInfo = StorageFactory.getStorage().snapshot();
            }
            if (((FeatureFlags) ServiceLocator.getSpanCollector()).isVisualStepsEnabled()) {
                attachVisualSteps(anrReport, applicationContext, ((SessionFiles) StorageFactory.getSession()).getVisualStepsFile());
            }
            ReportData crashReportUri = anrReport.session;
            CoreConfig.getInstance();
            UserDataSync.sync();
            DiagnosticLog.attachDiagnostics(crashReportUri, DiagnosticLog.collectDiagnostics());
            ReportData anrFile = anrReport.session;
            // As in buildBackgroundReport, the session is written to anr_state under the report's
            // ANR directory and the result is kept as anrStateUri.
            File anrStateFile = BitmapResources.resolveFile(BitmapResources.getDirectory(applicationContext, "ANR", anrReport.id), "anr_state");
            Storage storage = Storage.from(applicationContext);
            String stateJson = anrFile.toJson();
            anrFile.anrStateUri = storage.enqueue(new ReportHandler(anrStateFile, stateJson, 13)).get();
        }
        attachMapFiles(applicationContext, anrReport);
        return anrReport;
    }

    /**
     * Reads input characters, turns each into a 6-bit value and packs every four values into three
     * output characters through decodeChunk. It then appends the end value 31 and flushes the
     * partial group, and status ends at 0 both on an early break and through finally.
     */
    @Override
    public final void decode(DecodeState state) {
        StringBuilder buffer = new StringBuilder();
        String encoded = state.input;
        StringBuilder output = state.output;
        while (state.hasMore()) {
            char ch = (char) state.readValue();
            // Characters ' ' to '?' (32 to 63) keep their own value, and '@' to '^' (64 to 94)
            // become 0 to 30 by subtracting '@'; anything else goes to
            // SdkUtils.throwIllegalCharacter. For example, 'A' becomes 1 and '5' stays 53.
            if (ch >= ' ' && ch <= '?') {
                buffer.append(ch);
            } else if (ch < '@' || ch > '^') {
                SdkUtils.throwIllegalCharacter(ch);
                throw null;
            } else {
                buffer.append((char) (ch - '@'));
            }
            state.position++;
            // After each full group, SdkUtils.findBreakIndex looks ahead from the new position,
            // and any result other than 4 ends the loop with the buffer empty.
            if (buffer.length() >= 4) {
                output.append(decodeChunk(buffer));
                buffer.delete(0, 4);
                if (SdkUtils.findBreakIndex(encoded, state.position, 4) != 4) {
                    state.status = 0;
                    break;
                }
            }
        }
        // unlatch marker
        buffer.append((char) 31);
        try {
            int bufferLength = buffer.length();
            if (bufferLength == 0) {
                return;
            }
            // When the buffer holds only the marker, capacity is checked after seekTo, possibly a
            // second time one character further. If the rest of the input fits in at most two free
            // characters, nothing is written.
            if (bufferLength == 1) {
                state.seekTo(output.length());
                int available = state.pending.capacity - output.length();
                int remaining = encoded.length() - state.skipAtEnd - state.position;
                if (remaining > available) {
                    state.seekTo(output.length() + 1);
                    available = state.pending.capacity - output.length();
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            if (bufferLength > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            // count is the number of real values before the marker; decodeChunk on the whole
            // buffer, for example two values plus the marker, yields three characters.
            int count = bufferLength - 1;
            String str = decodeChunk(buffer);
            // When at most two values remain and the input is used up, they are written only if at
            // least 3 characters of capacity remain. Otherwise pending is cleared and position
            // moves back by count.
            boolean falsePositive = !state.hasMore() && count <= 2;
            if (count <= 2) {
                state.seekTo(output.length() + count);
                if (state.pending.capacity - output.length() >= 3) {
                    falsePositive = false;
                    state.seekTo(output.length() + str.length());
                }
            }
            if (falsePositive) {
                state.pending = null;
                state.position -= count;
            } else {
                output.append(str);
            }
        } finally {
            state.status = 0;
        }
    }

    /**
     * Turns a list of StepRecord into a JSON array of objects with "n" holding the name and "stgs"
     * holding the settings parsed as a JSON array. Null or empty input gives null, and records
     * with null or empty settings are left out, so a list with none usable gives an empty array. A
     * failure such as settings that are not an array is wrapped and becomes null when it is an
     * ErrorResult.
     */
    @Override
    public final Object toJsonArray(Object obj) {
        List<StepRecord> steps = (List) obj;
        Object result;
        try {
            if (steps != null) {
                if (steps.isEmpty()) {
                    steps = null;
                }
                if (steps != null) {
                    ArrayList tempList = new ArrayList();
                    for (Object stepRecord : steps) {
                        StepRecord stepRecord2 = (StepRecord) stepRecord;
                        String stgs = stepRecord2.settings;
                        if (((stgs == null || stgs.length() == 0) ^ true) == false) {
                            stepRecord2 = null;
                        }
                        JSONObject jsonObj = null;
                        if (stepRecord2 != null) {
                            jsonObj = new JSONObject();
                            jsonObj.put("n", stepRecord2.name);
                            jsonObj.put("stgs", new JSONArray(stepRecord2.settings));
                        }
                        if (jsonObj != null) {
                            tempList.add(jsonObj);
                        }
                    }
                    result = new JSONArray(tempList);
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = ViewUtils.wrapFailure(th);
        }
        if (result instanceof ErrorResult) {
            result = null;
        }
        return (JSONArray) result;
    }

    /**
     * A null provider uses the platform's default provider lookup, otherwise the given provider is
     * asked; an unknown name throws NoSuchAlgorithmException from getInstance.
     */
    @Override
    public final Object createAlgorithm(String algorithmName, Provider provider) throws NoSuchAlgorithmException {
        switch (this.kind) {
            case 24:
                return provider == null ? KeyAgreement.getInstance(algorithmName) : KeyAgreement.getInstance(algorithmName, provider);
            default:
                return provider == null ? Signature.getInstance(algorithmName) : Signature.getInstance(algorithmName, provider);
        }
    }

    /**
     * Keeps kinds 1 to 15, 19 and 20 as given and maps any other value to 0, so this constructor
     * never yields kind 24 and createAlgorithm then returns a Signature.
     */
    public AnrReportFactory(int i, int i2) {
        this((i >= 1 && i <= 15) || i == 19 || i == 20 ? i : 0);
    }

    /**
     * Copies each cached entry, keyed by Uri with a String value, through
     * DiagnosticLog.copyAttachment and adds each successful copy as a file attachment. Entries
     * whose copy returns null are skipped, and a null or empty cache adds nothing.
     */
    public static void attachMapFiles(Context context, AnrReport anrReport) {
        if (SdkUtils.getCachedEntries() != null && SdkUtils.getCachedEntries().size() >= 1) {
            for (Map.Entry entry : (Set<Map.Entry>) SdkUtils.getCachedEntries().entrySet()) {
                Uri copyAttachment = DiagnosticLog.copyAttachment(context, (Uri) entry.getKey(), (String) entry.getValue());
                if (copyAttachment != null) {
                    anrReport.attachments.add(copyAttachment, AttachmentType.ATTACHMENT_FILE, false);
                }
            }
        }
    }

    /**
     * Saves the file into the report's ANR directory and attaches it as visual user steps, passing
     * on whether the steps belong to the current session. A null file or a null saved path leaves
     * the report unchanged.
     */
    public static void attachVisualSteps(AnrReport anrReport, Context context, File file) {
        if (file == null) {
            return;
        }
        String reportId = anrReport.id;
        Pair pair = BitmapResources.saveAttachment(context, reportId, BitmapResources.getDirectory(context, "ANR", reportId), file);
        Object savedFilePath = pair.first;
        if (savedFilePath == null) {
            return;
        }
        Uri uri = Uri.parse((String) savedFilePath);
        AttachmentType attachmentType = AttachmentType.VISUAL_USER_STEPS;
        boolean isUserStepsAttachedToCurrentSession = (Boolean) pair.second;
        anrReport.attachments.add(uri, attachmentType, isUserStepsAttachedToCurrentSession);
    }

    /**
     * Reads count from a JSON object. Gson's IllegalStateException, raised for text that is not an
     * object, and NumberFormatException for an unparseable number both become JsonParseException
     * with the same message.
     */
    public static CountData parseCount(String input) {
        try {
            long count = JsonParser.parseString(input).getAsJsonObject().get("count").getAsLong();
            return new CountData(count);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Follows the same pattern as parseCount for the id member, which must also pass the AppUtils
     * non-null check before it is wrapped in an IdHolder.
     */
    public static IdHolder parseId(String input) {
        try {
            String workspaceId = JsonParser.parseString(input).getAsJsonObject().get("id").getAsString();
            AppUtils.requireNotNullWithMessage(workspaceId, "id");
            return new IdHolder(workspaceId);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Scans SerializedType.values() in order, comparing serializedName with
     * AppUtils.equalsNullable. The first match wins, and no match throws NoSuchElementException.
     */
    public static SerializedType fromSerialized(String serializedObject) {
        AppUtils.requireNonNullParameter(serializedObject, "serializedObject");
        final String str = serializedObject;
        SerializedType[] values = SerializedType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (AppUtils.equalsNullable(values[i].serializedName, str)) {
                SerializedType it = values[i];
                return it;
            } else {
                i++;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Sums up to four 6-bit values as v1 << 18, v2 << 12, v3 << 6 and v4, then splits the 24 bits
     * into three 8-bit characters, emitting one character per value present, up to three. Values
     * 1, 2, 3, 4 give 0x0420C4, so the characters are 0x04, 0x20 and 0xC4; an empty buffer throws
     * IllegalStateException.
     */
    public static String decodeChunk(StringBuilder buffer) {
        int bufferLength = buffer.length();
        if (bufferLength != 0) {
            int c1 = buffer.charAt(0) << 18;
            // '\f' is char 12, so this shift is 12 bits.
            int c2 = bufferLength >= 2 ? buffer.charAt(1) << '\f' : 0;
            int c3 = bufferLength >= 3 ? buffer.charAt(2) << 6 : 0;
            int c4 = bufferLength >= 4 ? buffer.charAt(3) : 0;
            int character = c1 + c2 + c3 + c4;
            char firstPart = (char) ((character >> 16) & 255);
            char secondPart = (char) ((character >> 8) & 255);
            char thirdPart = (char) (character & 255);
            StringBuilder decoded = new StringBuilder(3);
            decoded.append(firstPart);
            if (bufferLength >= 2) {
                decoded.append(secondPart);
            }
            if (bufferLength >= 3) {
                decoded.append(thirdPart);
            }
            return decoded.toString();
        }
        throw new IllegalStateException("StringBuilder must not be empty");
    }

    /**
     * Reads name, version and version_major as strings and checks each for null; exceptions
     * convert as in parseCount.
     */
    public static VersionData parseVersion(String input) {
        try {
            JsonObject json = JsonParser.parseString(input).getAsJsonObject();
            String name = json.get("name").getAsString();
            String detectedVersion = json.get("version").getAsString();
            String versionMajor = json.get("version_major").getAsString();
            AppUtils.requireNotNullWithMessage(name, "name");
            AppUtils.requireNotNullWithMessage(detectedVersion, "version");
            AppUtils.requireNotNullWithMessage(versionMajor, "versionMajor");
            return new VersionData(name, detectedVersion, versionMajor);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message2 = e.getMessage();
            throw new JsonParseException(message2);
        }
    }

    /**
     * test_id and result_id are read as strings and checked for null; injected is optional and
     * stays null when absent.
     */
    public static ScrollScope parseTestResult(String str) {
        try {
            JsonObject json = JsonParser.parseString(str).getAsJsonObject();
            String testId = json.get("test_id").getAsString();
            String resultId = json.get("result_id").getAsString();
            JsonElement injectedElement = json.get("injected");
            Boolean injected = injectedElement == null ? null : Boolean.valueOf(injectedElement.getAsBoolean());
            AppUtils.requireNotNullWithMessage(testId, "testId");
            AppUtils.requireNotNullWithMessage(resultId, "resultId");
            return new ScrollScope(testId, injected, resultId);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * When the session member is present, it is turned back into text and handed to
     * SessionParser.parse. browser_sdk_version is optional, and document_version is read as a
     * long.
     */
    public static SessionData parseSession(String input) {
        try {
            JsonObject json = JsonParser.parseString(input).getAsJsonObject();
            JsonElement jsonElement = json.get("session");
            Session session = null;
            String obj = jsonElement == null ? null : jsonElement.toString();
            if (obj != null) {
                session = SessionParser.parse(obj);
            }
            JsonElement sdkVersionElement = json.get("browser_sdk_version");
            String sdkVersion = sdkVersionElement == null ? null : sdkVersionElement.getAsString();
            long documentVersion = json.get("document_version").getAsLong();
            return new SessionData(session, sdkVersion, documentVersion);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message2 = e.getMessage();
            throw new JsonParseException(message2);
        }
    }
}
