package app.converter;

import text.matching.a_2;
import text.matching.e_2;
import text.matching.l_2;

import j70.o_2;
import j70.r_2;
import j70.t_2;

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
  public static final e_2 SPLIT_PATTERN = new e_2("((?<!\\\\),)|((?<=\\\\/\\\\),)");

  @Override
  public final Object a(Object obj) {
    // A non-byte[] argument throws ClassCastException, and null throws NullPointerException at the
    // length check.
    byte[] data = (byte[]) obj;
    // Empty input returns t_2.a without being decoded.
    if (data.length == 0) {
      return t_2.a;
    }
    String str = new String(data, a_2.a);
    e_2 pattern = SPLIT_PATTERN;
    Iterable parts = pattern.c(str);
    Collection arrayList = new ArrayList(o_2.s1(parts, 10));
    for (String part : (Iterable<String>) parts) {
      arrayList.add(l_2.o1(l_2.o1(part, "\\,", ","), "\\/\\", "\\"));
    }
    return arrayList;
  }

  @Override
  public final Object b(Object obj) {
    List list = (List) obj;
    // Joins the elements with commas and encodes them with the same a_2.a charset that a decodes
    // with.
    String joined = r_2.U1(list, ",", null, null, new MigrationDispatcher(0, this), 30);
    Charset charset = a_2.a;
    byte[] bytes = joined.getBytes(charset);
    return bytes;
  }
}
