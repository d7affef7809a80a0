/*
 * Bundles helpers whose behaviour depends on a kind number. As a Compose Shape it returns a
 * rectangle outline pushed past the box by one amount from density.d0, either vertically or
 * horizontally. As a Datadog serializer it turns network info, a JsonObject or user info into JSON
 * text. Two static helpers also live here. One tests whether a path's last segment ends in
 * ".class". The other recursively encodes a list of byte strings as a trie of 32-bit ints, in
 * which a child node is reached through a negated position and a leaf holds a plain index.
 */
package app.network;

import app.compose.content.k0_2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

import okio.Path;

public final class ModelAdapter implements Shape, com.datadog.android.core.persistence.Serializer {

    /**
     * Takes the bytes after the last x90.c_2.a, or after the last x90.c_2.b if the first is
     * absent, as the final segment. It then compares that segment's ending with ".class" ignoring
     * case, so "A.CLASS" gives false.
     */
    public static final boolean isNotClassResource(Path path) {
        Path root = x90.e_2.e;
        int lastIndexOf = path.getBytes$okio().lastIndexOf(x90.c_2.a);
        okio.ByteString childBytes = path.getBytes$okio();
        if (lastIndexOf == -1) {
            lastIndexOf = childBytes.lastIndexOf(x90.c_2.b);
        }
        if (lastIndexOf != -1) {
            childBytes = childBytes.substring(lastIndexOf + 1);
        } else if (path.volumeLetter() != null && childBytes.size() == 2) {
            childBytes = okio.ByteString.EMPTY;
        }
        return !kotlin.text.StringsKt.endsWith(childBytes.utf8(), ".class", true);
    }

    // Encodes the trie node for sourceStrings[fromIndex, toIndex), whose entries share their first prefixLen bytes.
    public static void writeTrieNode(long base, okio.Buffer trieBytes, int prefixLen, ArrayList<okio.ByteString> sourceStrings, int fromIndex, int toIndex, ArrayList<? extends Number> indices) {
        // The range must be non-empty and each string in it must have at least prefixLen bytes; if
        // not, IllegalArgumentException is thrown.
        if (!(fromIndex < toIndex)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (int i4 = fromIndex; i4 < toIndex; i4++) {
            if (!(sourceStrings.get(i4).size() >= prefixLen)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        okio.ByteString first = sourceStrings.get(fromIndex);
        okio.ByteString last = sourceStrings.get(toIndex - 1);
        int valueOffset = -1;
        // A string that ends exactly at the prefix becomes this node's own value. Its index goes
        // into valueOffset and it leaves the range, so the next string is read as the first one.
        if (prefixLen == first.size()) {
            first = sourceStrings.get(fromIndex + 1);
            valueOffset = indices.get(fromIndex).intValue();
            fromIndex++;
        }
        // When the first and last strings agree at prefixLen, the node is a run node instead of a
        // branch. It holds -common, valueOffset, the shared bytes, and then one slot. Example:
        // "abc" and "abd" at prefixLen 0 give common 2 and the ints [-2, -1, 'a', 'b', slot].
        if (!(first.getByte(prefixLen) != last.getByte(prefixLen))) {
            int prefixCount = Math.min(first.size(), last.size());
            int common = 0;
            for (int i5 = prefixLen; i5 < prefixCount; i5++) {
                if (first.getByte(i5) != last.getByte(i5)) break;
                common++;
            }
            // Positions count 4-byte ints, not bytes. This is where the node ends: the ints
            // already in the buffer, plus two header ints, plus the run bytes, plus one slot. For
            // the "abc"/"abd" example with base 0 and an empty buffer the result is 5.
            long trieLengthBytes = (trieBytes.size() / 4) + base + 2 + common + 1L;
            trieBytes.writeInt(-common);
            trieBytes.writeInt(valueOffset);
            for (int i6 = prefixLen; i6 < prefixLen + common; i6++) {
                trieBytes.writeInt(first.getByte(i6) & 0xff);
            }
            if (fromIndex + 1 == toIndex) {
                // A single string left after the run must end exactly where the run ends, or the
                // check fails.
                if (!(prefixLen + common == sourceStrings.get(fromIndex).size())) {
                    throw new IllegalStateException("Check failed.");
                }
                trieBytes.writeInt(indices.get(fromIndex).intValue());
                return;
            } else {
                okio.Buffer childNodesBytes = new okio.Buffer();
                // The slot gets the child's start position, negated; childNodesBytes is still
                // empty, so the value is just -trieLengthBytes.
                trieBytes.writeInt((int) (-1 * ((childNodesBytes.size() / 4) + trieLengthBytes)));
                writeTrieNode(trieLengthBytes, childNodesBytes, prefixLen + common, sourceStrings, fromIndex, toIndex, indices);
                trieBytes.writeAll(childNodesBytes);
                return;
            }
        }
        int rangeStart = fromIndex;
        int childCount = 1;
        // Counts the distinct bytes at prefixLen. The count is right only when strings sharing
        // that byte sit next to each other.
        for (int i7 = fromIndex + 1; i7 < toIndex; i7++) {
            if (sourceStrings.get(i7 - 1).getByte(prefixLen) != sourceStrings.get(i7).getByte(prefixLen)) {
                childCount++;
            }
        }
        // A branch node uses two header ints, then one int per distinct byte, then one slot per
        // byte. For the "c"/"d" split under "ab" that is 2 + 2 + 2 ints.
        long trieLengthBytes = (trieBytes.size() / 4) + base + 2 + (childCount * 2);
        trieBytes.writeInt(childCount);
        trieBytes.writeInt(valueOffset);
        int i8 = fromIndex;
        while (i8 < toIndex) {
            byte b = sourceStrings.get(i8).getByte(prefixLen);
            // Writes each distinct byte once, in the order the strings give.
            if (i8 == rangeStart || b != sourceStrings.get(i8 - 1).getByte(prefixLen)) {
                trieBytes.writeInt(b & 0xff);
            }
            i8++;
        }
        // Children go into a separate buffer so that all slots are written first; the buffer is
        // appended after the last slot.
        okio.Buffer childBuffers = new okio.Buffer();
        while (rangeStart < toIndex) {
            byte b = sourceStrings.get(rangeStart).getByte(prefixLen);
            int aStart = rangeStart + 1;
            int aEnd;
            while (true) {
                if (aStart >= toIndex) {
                    aEnd = toIndex;
                    break;
                } else {
                    if (b != sourceStrings.get(aStart).getByte(prefixLen)) {
                        aEnd = aStart;
                        break;
                    }
                    aStart++;
                }
            }
            // A group of exactly one string that ends right after this byte is written as its
            // plain index. Any other group gets a negated pointer to a child node encoded at
            // prefixLen + 1, placed after the children already buffered.
            if (rangeStart + 1 == aEnd && prefixLen + 1 == sourceStrings.get(rangeStart).size()) {
                trieBytes.writeInt(indices.get(rangeStart).intValue());
            } else {
                trieBytes.writeInt((int) (-1 * (((childBuffers.size() / 4) + trieLengthBytes))));
                writeTrieNode(trieLengthBytes, childBuffers, prefixLen + 1, sourceStrings, rangeStart, aEnd, indices);
            }
            rangeStart = aEnd;
        }
        trieBytes.writeAll(childBuffers);
    }

    /**
     * In a, 0 picks the vertical case and any other value the horizontal one. serialize has
     * separate branches for 0 and 1, and every other value falls to the user-info branch.
     */
    public int kind;

    public ModelAdapter(int id) {
        this.kind = id;
    }

    @Override
    public Outline a(long size, androidx.compose.ui.unit.LayoutDirection layoutDirection, androidx.compose.ui.unit.Density density) {
        androidx.compose.ui.geometry.Rect rect;
        switch (this.kind) {
            case 0:
                // The rectangle reaches f beyond the box on both vertical edges.
                float f = density.d0(k0_2.a);
                rect = new androidx.compose.ui.geometry.Rect(0.0f, -f, h1.f_2.e(size), h1.f_2.c(size) + f);
                break;
            default:
                // This branch widens the rectangle by the same amount on both horizontal edges.
                float cornerRadius = density.d0(k0_2.a);
                rect = new androidx.compose.ui.geometry.Rect(-cornerRadius, 0.0f, h1.f_2.e(size) + cornerRadius, h1.f_2.c(size));
                break;
        }
        return new Outline.Rectangle(rect);
    }

    @Override
    public String serialize(Object obj) throws JSONException {
        switch (this.kind) {
            case 0:
                // connectivity is always written. Each optional field is added only when non-null,
                // so a missing field is left out of the JSON instead of being written as null.
                final com.datadog.android.api.context.NetworkInfo config = (com.datadog.android.api.context.NetworkInfo) obj;
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("connectivity", new JsonPrimitive(q6.a_2.e(config.getConnectivity())));
                String str = config.getCarrierName();
                if (str != null) {
                    jsonObject.addProperty("carrier_name", str);
                }
                Number l = config.getCarrierId();
                if (l != null) {
                    // Numeric fields are widened to Long before they are stored.
                    jsonObject.addProperty("carrier_id", Long.valueOf(l.longValue()));
                }
                l = config.getUpKbps();
                if (l != null) {
                    jsonObject.addProperty("up_kbps", Long.valueOf(l.longValue()));
                }
                l = config.getDownKbps();
                if (l != null) {
                    jsonObject.addProperty("down_kbps", Long.valueOf(l.longValue()));
                }
                l = config.getStrength();
                if (l != null) {
                    jsonObject.addProperty("strength", Long.valueOf(l.longValue()));
                }
                String s = config.getCellularTechnology();
                if (s != null) {
                    jsonObject.addProperty("cellular_technology", s);
                }
                String string2 = jsonObject.getAsJsonObject().toString();
                return string2;
            case 1:
                // The object is already JSON, so its own text form is returned.
                JsonElement jsonElement = (JsonObject) obj;
                String string3 = jsonElement.toString();
                return string3;
            default:
                final com.datadog.android.api.context.UserInfo userProfile = (com.datadog.android.api.context.UserInfo) obj;
                JsonObject jsonObject2 = new JsonObject();
                String str1 = userProfile.getId();
                if (str1 != null) {
                    jsonObject2.addProperty("id", str1);
                }
                String str2 = userProfile.getName();
                if (str2 != null) {
                    jsonObject2.addProperty("name", str2);
                }
                String str3 = userProfile.getEmail();
                if (str3 != null) {
                    jsonObject2.addProperty("email", str3);
                }
                // Additional properties are added after id, name and email. A key found in the
                // reserved list is skipped.
                for (final Map.Entry<?, ?> next : ((Map<?, ?>) userProfile.getAdditionalProperties()).entrySet()) {
                    final String key = (String) next.getKey();
                    final Object value = next.getValue();
                    if (!kotlin.collections.ArraysKt.contains(com.datadog.android.api.context.UserInfo.Companion.getRESERVED_PROPERTIES$dd_sdk_android_core_release(), key)) {
                        jsonObject2.add(key, ao.b_2.U0(value));
                    }
                }
                final String string4 = jsonObject2.getAsJsonObject().toString();
                return string4;
        }
    }

    // Kinds outside 1..9 fall back to 0; the second argument is ignored.
    public ModelAdapter(int kind, int unused) {
        this(kind >= 1 && kind <= 9 ? kind : 0);
    }
}
