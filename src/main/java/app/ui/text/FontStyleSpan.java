/*
 * Text span that applies a font style through FontManager to the paint both when text is measured
 * and when it is drawn, so layout widths match the drawn glyphs.
 */
package app.ui.text;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import app.main.core.base.AttrStyleables;
import nz.co.alvorio.android.ui.text.FontManager;

public class FontStyleSpan extends MetricAffectingSpan {
  public final Context context;
  public final FontManager fontManager;
  /**
   * A value of 0 means no style resource, in which case applyTypedArray gets null instead of
   * attributes.
   */
  public final int styleResId;

  public FontStyleSpan(Context context, FontManager fontManager, int styleResId) {
    this.context = context;
    this.fontManager = fontManager;
    this.styleResId = styleResId;
  }

  @Override public void updateDrawState(TextPaint tp) {
    if (styleResId != 0) {
      // Attributes are read from the style resource on every call, filtered to the
      // AttrStyleables.FONT_STYLE set, and applied through a TextPaintStyleTarget wrapping this
      // paint.
      fontManager.applyTypedArray(fontManager.new TextPaintStyleTarget(tp),
          context.obtainStyledAttributes(styleResId, AttrStyleables.FONT_STYLE));
    } else {
      fontManager.applyTypedArray(fontManager.new TextPaintStyleTarget(tp), null);
    }
  }

  @Override public void updateMeasureState(TextPaint p) {
    if (styleResId != 0) {
      fontManager.applyTypedArray(fontManager.new TextPaintStyleTarget(p),
          context.obtainStyledAttributes(styleResId, AttrStyleables.FONT_STYLE));
    } else {
      fontManager.applyTypedArray(fontManager.new TextPaintStyleTarget(p), null);
    }
  }
}
