@file:JvmName("AppUtilsKt")

package app.analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.core.constants.DateUtils2
import app.core.state.NumberFormats
import app.text.ClickableLinkSpan
import app.text.LinkTouchListener
import app.text.UrlClickableSpan

import au.com.koganenergy.android.app.R

import com.google.android.material.snackbar.Snackbar

import java.math.BigInteger
import java.net.URL
import java.security.SecureRandom
import java.text.Format
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

import org.threeten.bp.DayOfWeek

import rx.exceptions.CompositeException
import rx.exceptions.OnCompletedFailedException
import rx.exceptions.OnErrorFailedException
import rx.exceptions.OnErrorNotImplementedException
import rx.exceptions.OnErrorThrowable

import com.squareup.okhttp.HttpUrl

/**
 * Gets text from a resource and linkifies the first instance of it
 *
 * @param stringResourceId the ID of the resource containing the string to find and linkify
 * @param linkColor the color used for the link text
 * @param onSubtextClick the callback to be called when the sub-text is clicked
 */
fun linkifyResourceText(textView: TextView, stringResourceId: Int, linkColor: Int, onSubtextClick: () -> Unit) =
  textView.linkify(textView.resources.getString(stringResourceId), linkColor, onSubtextClick)

/**
 * Linkifies the first instance of [subtext] in [textView].
 */
fun linkifyText(textView: TextView, subtext: String, linkColor: Int, onSubtextClick: () -> Unit) =
  textView.linkify(subtext, linkColor, onSubtextClick)

/**
 * Linkifies instances of [subtext] in [textView]: just the first one when [stopAtFirst] is set.
 */
fun linkifySubtext(textView: TextView, subtext: String, linkColor: Int, stopAtFirst: Boolean, onSubtextClick: () -> Unit) =
  textView.linkify(subtext, linkColor, stopAtFirst, onSubtextClick)

/**
 * Linkifies the first instance of a substring in this [TextView]. (Makes the match clickable.)
 *
 * @param subtext the sub-text to find and linkify within the text
 * @param linkColor the color used for the link text
 * @param onSubtextClick the callback to be called when the sub-text is clicked
 */
fun TextView.linkify(subtext: String, linkColor: Int, onSubtextClick: () -> Unit): Unit =
  linkify(subtext, linkColor, true, onSubtextClick)

/**
 * Linkifies instances of a substring in this [TextView]. (Makes matches clickable.)
 *
 * @param subtext the sub-text to find and linkify within the text
 * @param linkColor the color used for the link text
 * @param stopAtFirst whether to linkify just the first instance, or all of them
 * @param onSubtextClick the callback to be called when the sub-text is clicked
 */
fun TextView.linkify(subtext: String, linkColor: Int, stopAtFirst: Boolean, onSubtextClick: () -> Unit) {
  // An empty subtext would match at startIndex without advancing it, so the loop below would never
  // end.
  if (subtext.isEmpty()) return

  val sub = subtext
  val spannable = SpannableString(text)
  var startIndex = 0
  while (startIndex < text.length) {
    val indexOfLink = text.indexOf(sub, startIndex)
    startIndex = if (indexOfLink != -1) {
      val endIndex = indexOfLink + sub.length
      spannable.setSpan(
        ClickableLinkSpan(this, onSubtextClick, linkColor),
        indexOfLink,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      if (stopAtFirst) break
      endIndex
    } else {
      // No further match, so jump to the end and leave the loop.
      text.length
    }
  }
  text = spannable
  movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Linkifies the first HTML link tag in this [TextView]. (Makes it clickable.)
 *
 * @param linkHandler the callback to be called with the href URL when the link text is clicked
 */
fun TextView.linkifyHtmlTag(linkHandler: (String) -> Unit) {
  // FROM_HTML_MODE_LEGACY is only available from API 24. Older versions use the single-argument
  // form.
  val spannedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY)
  else Html.fromHtml(text.toString())
  val spannable = spannedText as Spannable
  val ssb = SpannableStringBuilder(spannable)
  val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)
  val span = urls.firstOrNull() ?: return
  val start = ssb.getSpanStart(span)
  val end = ssb.getSpanEnd(span)
  val flags = ssb.getSpanFlags(span)
  if (start < 0 || end <= 0) return
  // Only the first link is replaced. The new span keeps its range and flags, and the original is
  // removed so only the handler reacts.
  ssb.setSpan(UrlClickableSpan(this, linkHandler, span), start, end, flags)
  ssb.removeSpan(span)
  text = ssb
  // Clicks go through a touch listener rather than a movement method.
  enableClick(ssb)
}

/**
 * Creates an adjuster for the given day of the week.
 *
 * @param dayOfWeek the day-of-week to find the date for
 */
fun dayOfWeekAdjuster(dayOfWeek: DayOfWeek): org.threeten.bp.temporal.TemporalAdjuster = org.threeten.bp.temporal.TemporalAdjusters.nextOrSame(dayOfWeek)

/**
 * Replaces any non-alphanumeric characters with underscores and truncates the result; null gives an empty string
 *
 * @param maxLength the maximum length of the resulting 'safe' identifier (defaults to 40)
 */
fun String?.toSafeIdentifier(maxLength: Int = 40) = this?.replace(Regex("[^A-Za-z0-9]"), "_")?.take(maxLength) ?: ""

fun ByteArray.toHexString(): String {
  // BigInteger drops leading zero bytes, so the result is left-padded to two characters per byte.
  // For example, [0x00, 0x0f] gives "f", which is padded by 3 zeros to "000f".
  val hex = BigInteger(1, this).toString(16)
  val remaining = (this.size * 2) - hex.length
  return if (remaining > 0) java.lang.String.format("%0" + remaining + "d", 0) + hex else hex
}

fun hexToBytes(hex: String): ByteArray {
  // An odd trailing character is ignored. Each pair must be hex, or parseInt throws. For example,
  // "0a1f" gives [10, 31].
  val bytes = ByteArray(hex.length / 2)
  for (i in bytes.indices) {
    val s = i * 2
    bytes[i] = Integer.parseInt(hex.substring(s, s + 2), 16).toByte()
  }
  return bytes
}

fun String.buildSpannableStringWithNormalStyling(): SpannableString {
  val spannableString = SpannableString(this)
  spannableString.setSpan(StyleSpan(Typeface.NORMAL), 0, spannableString.length, 0)
  return spannableString
}

fun String.buildSpannableStringWithBoldStyling(): SpannableString {
  val spannableString = SpannableString(this)
  spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, 0)
  return spannableString
}

fun String.extractParenthesized(): String {
  // Uses the first "(" and the first ")". For example, "Plan (Gold)" gives "Gold".
  if (this.contains("(") && this.contains(")")) {
    var lastIx = this.indexOf(")")
    var firstIx = this.indexOf("(")
    return this.substring(firstIx+1, lastIx)
  }
  return this
}

@SuppressLint("ClickableViewAccessibility")
fun TextView.enableClick(spannable: Spannable) {
  setOnTouchListener(LinkTouchListener(this, spannable))
}

fun isNonZeroRequest(n: Long): Boolean {
  if (n < 0L) {
    throw IllegalArgumentException("n >= 0 required but it was " + n)
  }
  return n != 0L
}

fun isBodyAllowed(method: String): Boolean {
  // The comparison is case-sensitive.
  return !method.equals("GET") && !method.equals("HEAD")
}

fun formatNumber(value: Float): String {
  // Whole values such as 5.0 use the whole-dollar format. 5.5 uses the cents format.
  return if (value % 1f == 0f) {
    NumberFormats.wholeDollarFormat.format(value)
  } else {
    NumberFormats.dollarFormat.format(value)
  }
}

fun produceRequested(requested: AtomicLong, n: Long): Long {
  while (true) {
    val current = requested.get()
    // Long.MAX_VALUE means an unbounded request. It is never decremented.
    if (current == Long.MAX_VALUE) {
      return Long.MAX_VALUE
    }
    // Producing more than is outstanding is an error, not a clamp to zero.
    val update = current - n
    if (update < 0L) {
      throw IllegalStateException("More produced than requested: " + update)
    }
    // Retries if another thread changed the count between get and compareAndSet.
    if (requested.compareAndSet(current, update)) {
      return update
    }
  }
}

fun getAndAddSaturated(self: AtomicLong, n: Long): Long {
  var current: Long
  var update: Long
  do {
    current = self.get();
    update = current + n
    // A sum that overflows past Long.MAX_VALUE wraps negative and is clamped to Long.MAX_VALUE.
    // The value before the add is returned.
    if (update < 0) update = java.lang.Long.MAX_VALUE
  } while (! self.compareAndSet(current, update))
  return current
}

fun HttpUrl.fullPath(): String {
  val path = encodedPath()
  val query = encodedQuery()
  return if (query != null) "$path?$query" else path
}

fun CharSequence.toUrl(): URL = URL(this.toString())

/**
 * Describes how long ago this date was, or gives the date itself when it is a week or more ago.
 */
fun Date.getTimeAgo(context: Context): String {
  // Shifts the stored time by the local zone's current offset before measuring. In UTC+12 that
  // adds 43,200,000 ms.
  val offset = TimeZone.getDefault().getOffset(Date().time)
  val utcDifference = TimeZone.getTimeZone("UTC").getOffset(Date().time) - offset
  val now = Date().time
  val serverInLocalTime = this.time - utcDifference
  val elapsed = now - serverInLocalTime
  // A time in the future gives a negative elapsed value, which also lands here.
  if (elapsed < 30000L) {
    return context.getString(R.string.just_now_interval_just_now)
  }
  if (elapsed < 60000L) {
    return context.getString(R.string.just_now_interval_seconds_ago)
  }
  if (elapsed < 3600000L) {
    return context.getString(R.string.just_now_interval_minutes_ago)
  }
  if (elapsed < 86400000L) {
    // Hours are truncated, so 1 h 59 min reports one hour.
    val hours = (elapsed / 3600000L).toInt()
    return if (hours == 1) {
      context.getString(R.string.just_now_interval_one_hour_ago)
    } else {
      context.getString(R.string.just_now_interval_hours_ago_format, hours)
    }
  }
  if (elapsed < 604800000L) {
    // Days are rounded, so 1.5 days reports 2.
    val days = Math.round(elapsed.toFloat() / 86400000L)
    return if (days == 1) {
      context.getString(R.string.just_now_interval_one_day_ago)
    } else {
      context.getString(R.string.just_now_interval_days_ago_format, days)
    }
  }
  // A week or more ago shows the date as dd/MM/yyyy.
  val calendar = DateUtils2.createCalendar()
  calendar.timeInMillis = serverInLocalTime
  val date = calendar.time
  return synchronized(DateUtils2::class.java) {
    DateUtils2.format(DateUtils2.createFormat("dd/MM/yyyy"), date)
  }
}

fun isNullOrEmpty(str: CharSequence?) = str == null || str.isEmpty()

fun isNotNullOrEmpty(str: CharSequence?) = !isNullOrEmpty(str)

// Trims like java.lang.String.trim(), i.e. any character up to ' '
fun isNullOrBlank(str: String?) = str == null || str.trim { it <= ' ' }.isEmpty()

fun <T> T?.requireNotNullWithMessage(message: String): T = this ?: throw NullPointerException("$message must not be null")

fun compareLongs(value1: Long, value2: Long) = if (value1 < value2) -1 else if (value1 > value2) 1 else 0

fun compareInts(value1: Int, value2: Int) = if (value1 < value2) -1 else if (value1 > value2) 1 else 0

/**
 * Checks whether [value] lies between [bound1] and [bound2] inclusive, whichever of the bounds is the smaller.
 */
fun isBetween(value: Int, bound1: Int, bound2: Int): Boolean =
  if (bound1 < bound2) bound1 <= value && bound2 >= value else bound2 <= value && bound1 >= value

/**
 * Formats each value with [format] and joins the results with [separator].
 */
fun joinFormatted(separator: CharSequence, values: FloatArray, format: Format): String {
  val builder = StringBuilder()
  var first = true
  for (value in values) {
    // The separator goes only between values, so an empty array gives "".
    if (first) {
      first = false
    } else {
      builder.append(separator)
    }
    builder.append(format.format(value))
  }
  return builder.toString()
}

/**
 * Converts to an int, throwing ArithmeticException if the value does not fit.
 */
fun Long.toIntExact(): Int {
  if (this > Integer.MAX_VALUE || this < Integer.MIN_VALUE) {
    throw ArithmeticException("Calculation overflows an int: " + this)
  }
  return toInt()
}

/**
 * Rounds up to a power of two. 5 gives 1 shl 3 = 8, 8 stays 8, and 1 gives 1.
 */
fun nextPowerOfTwo(value: Int): Int = 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))

fun objectsEqual(a: Any?, b: Any?) = if (a == null) b == null else a == b

fun Int.safePlus(that: Int): Int {
  val sum = this + that
  // Overflow happened only if both operands share a sign and the sum's sign differs. For example,
  // Int.MAX_VALUE + 1 throws.
  if ((this xor sum) < 0 && (this xor that) >= 0) {
    val str : String = "Addition overflows an int: ${this} + ${that}"
    throw ArithmeticException(str)
  }
  return sum
}

fun Int.safeMinus(that: Int): Int {
  val diff = this - that
  // Infix xor and and bind tighter than <. Overflow happened if the operands differ in sign and
  // the result's sign differs from this.
  if (this xor diff and (this xor that) < 0) {
    throw ArithmeticException("Subtraction overflows an int: ${this} - ${that}" )
  }
  return diff
}

fun Int.safeMod(k: Int): Int {
  // Floor modulus: for positive k the result is in [0, k). For example, -7.safeMod(3) is (-1 + 3)
  // % 3 = 2.
  return (this % k + k) % k
}

fun Long.safeMod(k: Int): Int {
  return ((this % k + k) % k).toInt()
}

fun Long.safePlus(that: Long): Long {
  val sum = this + that
  if ((this xor sum) < 0 && (this xor that) >= 0) {
    throw ArithmeticException("Addition overflows a long: ${this} + ${that}")
  }
  return sum
}

fun Long.safeMinus(that: Long): Long {
  val diff = this - that
  if (this xor diff and (this xor that) < 0) {
    throw ArithmeticException("Subtraction overflows a long: ${this} - ${that}")
  }
  return diff
}

fun Long.safeMod(k: Long): Long {
  return (this % k + k) % k
}

fun Long.safeDiv(k: Long): Long {
  // For positive k this rounds toward negative infinity. For example, -7.safeDiv(2) is -6 / 2 - 1
  // = -4.
  return if (this < 0) (this + 1L) / k - 1L else this / k
}

fun Long.safeMultiply(that: Long): Long {
  val left = this
  val right = that
  // The 1 and 0 shortcuts keep the division check below from dividing by zero.
  if (right == 1L) {
    return left
  }
  if (left == 1L) {
    return right
  }
  if (left == 0L || right == 0L) {
    return 0L
  }
  val result = left * right
  // Long.MIN_VALUE * -1 wraps to Long.MIN_VALUE, and dividing that back by -1 gives Long.MIN_VALUE
  // again, so the division check alone misses it.
  if (result / right != left || (left == Long.MIN_VALUE && right == -1L) || (right == Long.MIN_VALUE && left == -1L)) {
    throw ArithmeticException("Multiplication overflows a long: ${left} * ${right}")
  }

  return result
}

fun Long.safeMultiply(that: Int): Long {
  val i = that
  // Handled first because negating Long.MIN_VALUE overflows, and the division check cannot see
  // that.
  if (i == -1) {
    if (this == Long.MIN_VALUE) {
      throw ArithmeticException("Multiplication overflows a long: ${this} * ${i}")
    }
    return -this
  }
  return when(i) {
    0 -> 0L
    1 -> this
    else -> {
      val result: Long = this * i.toLong()
      if (result / i != this) {
        throw ArithmeticException("Multiplication overflows a long: ${this} * ${i}")
      }
      result
    }
  }
}

fun setImageEnabledState(isEnabled: Boolean, imageView: ImageView) {
  imageView.setEnabled(isEnabled);
  imageView.setAlpha(if (isEnabled) 1f else 0.3f);

  var original: Drawable?;

  original = imageView.drawable;
  if (!isEnabled) {
    val matrix = ColorMatrix();
    matrix.setSaturation(0f);
    val filter = ColorMatrixColorFilter(matrix);
    // mutate() stops the grey filter from spreading to other drawables that share this one's
    // state. With no drawable set, disabling throws here.
    original = original!!.mutate()
    original.colorFilter = filter;
  } else {
    original?.clearColorFilter()
  }

  imageView.setImageDrawable(original);
}

fun TextView.setRightDrawable(d: Drawable?) {
  val drawables = this.compoundDrawables
  // The compound drawable order is left, top, right, bottom. Only the right one is replaced.
  this.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], d, drawables[3])
}

fun TextView.setRightDrawableFromLayoutId(layoutRes: Int, width: Int, height: Int) {
  this.setRightDrawable(
    renderLayoutToDrawable(layoutRes, this.context, width, height)
  )
}

/**
 * Throws the only [Throwable] in the [List], or a [CompositeException] if there are more.
 */
fun List<out Throwable>?.throwCompositeErrors(): Unit {
  val exceptions = this
  // A null or empty list throws nothing.
  if (exceptions == null || exceptions.isEmpty()) {
  
  } else if (exceptions.size == 1) {
    val e: Throwable = exceptions.get(0)
    when (e) {
      is RuntimeException -> {
        throw e
      }
      is Error -> {
        throw e
      }
      else -> {
        // Checked throwables are wrapped because they cannot be rethrown here unchecked.
        throw RuntimeException(e)
      }
    }
  } else {
    throw CompositeException(exceptions)
  }
}

/**
 * Any other throwable returns normally.
 */
fun Throwable.rethrowFatal() {
  if (this is OnErrorNotImplementedException) {
    throw this
  } else if (this is OnErrorFailedException) {
    throw this
  } else if (this is OnCompletedFailedException) {
    throw this
  } else if (this is VirtualMachineError) {
    throw this
  } else if (this is ThreadDeath) {
    throw this
  } else if (this is LinkageError) {
    throw this
  }
}

/**
 * Throws any fatal error directly, otherwise passes this [Throwable] together with [value] to [observer].
 */
fun Throwable.notifyError(observer: rx.Observer<*>, value: Any?) {
  rethrowFatal()
  observer.onError(OnErrorThrowable.addValueAsLastCause(this, value))
}

fun tintCompoundDrawables(context: Context, textView: TextView) {
  for (drawable in textView.compoundDrawables) {
    // SRC_IN keeps each drawable's shape but replaces its color. Empty slots are skipped.
    drawable?.colorFilter = PorterDuffColorFilter(context.getColor(R.color.medium_emphasis), PorterDuff.Mode.SRC_IN)
  }
}

fun renderLayoutToDrawable(resId: Int, context: Context, width: Int, height: Int, date: String? = null) : Drawable {
  val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
  val c = Canvas(b)

  val view = LayoutInflater.from(context).inflate(resId, null, false)

  if (date != null) {
    // When date is given, the layout must contain R.id.textView or this throws.
    val textView = view.findViewById<nz.co.alvorio.android.ui.widget.overrides.TextView>(R.id.textView)!!
    textView.text = date
  }

  // An inflated view that is not attached has no size until it is measured exactly and laid out.
  // Only then can it draw onto the bitmap.
  view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
  view.layout(0, 0, width, height)
  view.draw(c)

  return BitmapDrawable(context.resources, b)
}

fun List<CharSequence>.toBulletedList(gapWidth: Int): CharSequence {
  var start = 0;
  var bulletGeneratedList = SpannableStringBuilder()
  for (token in this ) {
    bulletGeneratedList.append(token).append('\n')
  }
  this.forEachIndexed { i, word ->
    var isLastWord = i == size - 1
    // Each span covers a token and its newline, except the last, which stops before its newline.
    // For example, ["a","bc"] gives "a\nbc\n" with spans [0,2) and [2,4).
    var end = start + word.length + if (isLastWord) 0 else 1
    bulletGeneratedList.setSpan(BulletSpan(gapWidth), start, end, 0)
    start = end
  }
  return bulletGeneratedList
}

fun View.getActivity(): Activity {
  var context = context
  // Walks the wrapper chain until an Activity is found. Throws if the chain ends without one.
  while (context is ContextWrapper) {
    if (context is Activity) {
      return context
    }
    context = context.baseContext
  }
  throw RuntimeException("Could not retrieve Activity from View")
}

fun View.createHighlightedSnackbar(context: Context, text: String, duration: Int): Snackbar {
  val string = SpannableString(text)
  string.setSpan(ForegroundColorSpan(context.getColor(R.color.high_emphasis)), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
  return Snackbar.make(this, string, duration).apply {
    this.view.setBackgroundColor(context.getColor(R.color.cell_background)) }
}

/**
 * Hashes the password with PBKDF2 and a random salt, as "iterations:salt:hash" with salt and hash in hex
 */
@Throws(java.security.NoSuchAlgorithmException::class, java.security.spec.InvalidKeySpecException::class)
fun String.hashPassword(): String {
  val password: CharArray = this.toCharArray()
  val random = SecureRandom()
  val salt = ByteArray(24).also { random.nextBytes(it) }
  val hash = pbkdf2Hash(password, salt, PBKDF2_ITERATIONS, HASH_BYTE_SIZE)
  // Salt and hash are 24 bytes each, so each becomes 48 hex characters.
  return "$PBKDF2_ITERATIONS:${salt.toHexString()}:${hash.toHexString()}"
}

/**
 * Validates a password for [hash]
 */
@Throws(java.security.NoSuchAlgorithmException::class, java.security.spec.InvalidKeySpecException::class)
fun String.verifyPassword(hash: String): Boolean {
  // Expects "iterations:salt:hash". A malformed value throws from parseInt, indexing or hex
  // parsing instead of returning false.
  val params = hash.split(":")
  val iterations = Integer.parseInt(params[0])
  val salt = hexToBytes(params[1])
  val hash = hexToBytes(params[2])

  // Uses the iteration count and hash length stored in [hash], so a hash made with other settings
  // still verifies.
  val testHash = pbkdf2Hash(this.toCharArray(), salt, iterations, hash.size)

  // Differing lengths already make diff non-zero. Every byte pair is still compared, with no early
  // return, before the single check at the end.
  var diff = hash.size xor testHash.size
  var i = 0
  while (i < hash.size && i < testHash.size) {
    diff = diff or (hash[i].toInt() xor testHash[i].toInt())
    i++
  }

  return diff == 0
}

/**
 * Compute PBKDF2 hash
 */
fun pbkdf2Hash(chars: CharArray, salt: ByteArray, iterations: Int, bytes: Int): ByteArray {
  // The key length is in bits: 24 bytes gives 192.
  val spec = PBEKeySpec(chars, salt, iterations, bytes * 8)
  val skf = SecretKeyFactory.getInstance(PBKDF2_ALGORITHM)
  return skf.generateSecret(spec).encoded
}

private const val PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA1"

private const val PBKDF2_ITERATIONS = 1300000

private const val HASH_BYTE_SIZE = 24
