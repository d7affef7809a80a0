package app.converter;

import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Turns stored bytes into a list of strings (a) and back (b). Elements are separated by commas,
 * and backslash sequences mark commas that belong inside an element.
 */
public final class StringListConverter implements fy.b_2 {
  // Splits on commas not escaped by a backslash, or on commas that follow an escaped backslash (\/\).
  public static final Regex SPLIT_PATTERN = new Regex("((?<!\\\\),)|((?<=\\\\/\\\\),)");

  @Override
  public final Object a(Object obj) {
    // A non-byte[] argument throws ClassCastException, and null throws NullPointerException at the
    // length check.
    byte[] data = (byte[]) obj;
    // Empty input returns CollectionsKt.emptyList() without being decoded.
    if (data.length == 0) {
      return CollectionsKt.emptyList();
    }
    String str = new String(data, Charsets.UTF_8);
    Regex pattern = SPLIT_PATTERN;
    Iterable parts = pattern.split(str, 0);
    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
    for (String part : (Iterable<String>) parts) {
      arrayList.add(StringsKt.replace(StringsKt.replace(part, "\\,", ",", false), "\\/\\", "\\", false));
    }
    return arrayList;
  }

  @Override
  public final Object b(Object obj) {
    List list = (List) obj;
    // Joins the elements with commas and encodes them with the same Charsets.UTF_8 charset that a decodes
    // with.
    String joined = CollectionsKt.joinToString(list, ",", "", "", -1, "...", new MigrationDispatcher(0, this));
    Charset charset = Charsets.UTF_8;
    byte[] bytes = joined.getBytes(charset);
    return bytes;
  }
}
