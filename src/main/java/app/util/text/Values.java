/*
 * Gathers stateless static helpers: most build text by concatenating arguments or appending to a
 * caller-owned StringBuilder, while others inflate layouts, look up map values, fail fast on null,
 * move an Observable onto the main scheduler, or evaluate small arithmetic formulas. The class has
 * no fields, so calls share no state and can run in any order. Methods that take a StringBuilder
 * change it and return its text as it stands at that moment.
 */
package app.util.text;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.util.JsonReader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.urbanairship.json.JsonValue;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.analytics.AnalyticsDispatcher;
import app.di.AnalyticsModule;
import app.schedulers.SchedulerProvider;



import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.xmlpull.v1.XmlPullParser;

import rx.Observable;

// Small shared helpers for string building, view inflation and value lookups.
public class Values {

  // --- String formatting helpers ---

  public static String str_add_char(String arg, char cv) {
    return arg + cv;
  }

  public static String str_add_int(String arg, int cv) {
    return arg + cv;
  }

  public static String str_add_int_str(String arg, int cv, String arg2) {
    return arg + cv + arg2;
  }

  public static String str_add_int_str_int(String arg, int cv, String arg2, int cv2) {
    return arg + cv + arg2 + cv2;
  }

  public static String str_add_long(String arg, long cv) {
    return arg + cv;
  }

  public static String str_add_uri(String arg, Uri uri) {
    return arg + uri;
  }

  public static String str_add_fragment_str(String arg, Fragment fragment, String arg2) {
    return arg + fragment + arg2;
  }

  public static String str_add_str(String arg, String arg2) {
    return arg + arg2;
  }

  public static String str_add_str_str(String arg, String arg2, String arg3) {
    return arg + arg2 + arg3;
  }

  public static String str_add_str_str_str(String arg, String arg2, String arg3, String arg4) {
    return arg + arg2 + arg3 + arg4;
  }

  public static int str_len_sum(String arg, int arg2) {
    // String.valueOf turns a null arg into "null", so (null, 2) gives 4 + 2 = 6 rather than
    // throwing.
    return String.valueOf(arg).length() + arg2;
  }

  // --- Layout inflation and view helpers ---

  public static View layout_inflater_inflate(ViewGroup vi, int pos, ViewGroup parent, boolean r) {
    // When r is true the inflated view is attached to parent, and inflate returns parent rather
    // than the new view.
    return LayoutInflater.from(vi.getContext()).inflate(pos, parent, r);
  }

  public static String recyclerview_append_label(RecyclerView view, StringBuilder arg) {
    // Appends to the caller's builder, so repeated calls pile up text, each piece starting with a
    // space.
    arg.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
    return arg.toString();
  }

  public static Object map_get_non_null(int cv, Map map) {
    // The int key is boxed to Integer, so a map keyed by Long or String finds nothing; an absent
    // key or a null value makes the next check throw.
    Object v = map.get(cv);
    Intrinsics.checkNotNull(v);
    return v;
  }

  public static String stringbuilder_append_path(org.threeten.bp.temporal.TemporalAccessor cx, StringBuilder arg) {
    arg.append(cx.getClass().getName());
    return arg.toString();
  }

  public static void jsonvalue_concat(String arg, JsonValue arg2) {
    // the concatenated text is not used
    String concatenated = arg + arg2;
  }


  public static String jsonreader_nextname_hashcode(JsonReader arg) throws IOException {
    // Consumes the next name token; the reader throws if the next token is not a name.
    String name = arg.nextName();
    // throws if the name is null
    name.hashCode();
    return name;
  }


  public static Observable bindValue(SchedulerProvider arg, Observable arg2, String arg3) {
    Observable bound = arg2.observeOn(arg.main());
    // arg3 names the expression in the exception raised if observeOn returned null; observers then
    // receive items on the scheduler returned by main().
    Intrinsics.checkNotNullExpressionValue(bound, arg3);
    return bound;
  }

  public static void formatterbuilder_append_char_count(char cv, int count, DateTimeFormatterBuilder builder) {
    // Example: ('y', 4) appends the pattern "yyyy"; a count of 0 appends an empty pattern, and a
    // negative count throws.
    builder.appendPattern(String.valueOf(cv).repeat(count));
  }

  public static String xmlpullparser_format_desc(XmlPullParser arg, StringBuilder arg2, String arg3) {
    arg2.append(arg.getPositionDescription());
    arg2.append(arg3);
    return arg2.toString();
  }

  public static StringBuilder node_tostring_desc(String arg, org.threeten.bp.temporal.TemporalAccessor arg2, String arg3) {
    return new StringBuilder().append(arg).append(arg2).append(arg3);
  }

  public static String stringbuilder_combine_top(int arg, String arg2, int arg3, String arg4, int arg5) {
    // The int arg only sets the initial capacity, so the result starts with arg2, e.g. (16, "a",
    // 1, "b", 2) gives "a1b2".
    return new StringBuilder(arg)
      .append(arg2)
      .append(arg3)
      .append(arg4)
      .append(arg5)
      .toString();
  }

  public static void map_intarray_hash(int cv, HashMap arg, String v, int arg2, String k, int arg3, String s, int arg4, String t) {
    // Later puts overwrite earlier ones, so if k equals v the stored value is arg2, not cv.
    arg.put(v, cv);
    arg.put(k, arg2);
    arg.put(s, arg3);
    arg.put(t, arg4);
  }

  public static String stringbuilder_concat_two(int capacity, String arg, String v2) {
    // capacity is only a size hint and does not appear in the text; a negative value throws.
    return new StringBuilder(capacity).append(arg).append(v2).toString();
  }

  public static AnalyticsDispatcher analytics_newcache(AnalyticsModule klass, Set cx, String id, String arg, Set value) {
    // Both null checks run before construction, so a null klass or cx fails without creating a
    // dispatcher; id is the parameter name used in the message.
    Objects.requireNonNull(klass);
    Intrinsics.checkNotNullParameter(cx, id);
    return new AnalyticsDispatcher(arg, value);
  }

  public static void stringbuilder_append_components(StringBuilder si, String h, String arg, String src, String k) {
    si.append(h);
    si.append(arg);
    si.append(src);
    si.append(k);
  }

  public static String stringbuilder_combine5(StringBuilder si, String arg, String arg2) {
    si.append(arg);
    si.append(arg2);
    return si.toString();
  }

  public static String stringbuilder_append_int_str(StringBuilder si, int cv, String arg) {
    si.append(cv);
    si.append(arg);
    return si.toString();
  }

  public static StringBuilder newBuilderWith(String arg) {
    return new StringBuilder(arg);
  }

  public static String concatTwo(String arg, String arg2) {
    return arg + arg2;
  }

  public static StringBuilder stringbuilder_of(String arg) {
    return new StringBuilder().append(arg);
  }

  public static StringBuilder stringbuilder_of_str_int_str(String arg, int cv, String arg2) {
    return new StringBuilder().append(arg).append(cv).append(arg2);
  }

  public static String concat_four(int arg, String arg2, String arg3, String arg4) {
    return new StringBuilder(arg).append(arg2).append(arg3).append(arg4).toString();
  }

  public static String concat_string(String arg, org.threeten.bp.temporal.TemporalField arg2) {
    return arg + arg2;
  }



  public static long convert_pattern(long arg, long arg2, long arg3, long arg4) {
    // Example: (2, 3, 1, 4) gives (2*3+1)*4 = 28; overflow wraps silently in long arithmetic.
    return (arg * arg2 + arg3) * arg4;
  }

  public static float convert_position(float arg, float arg2, float digest, float arg3) {
    // Example: (5, 2, 0.5, 1) gives (5-2)*0.5+1 = 2.5.
    return (arg - arg2) * digest + arg3;
  }

  public static int convert_visibility(int arg, int cx, int visibility, int arg2) {
    // Multiplies before the integer division: (3, 5, 2, 1) gives 15/2+1 = 8, where dividing first
    // would give 7; a visibility of 0 throws ArithmeticException.
    return arg * cx / visibility + arg2;
  }
}
