/*
 * Wraps an icon and a single text field, inflated from view_title_input, into a reusable form row.
 * The constructor reads one boolean styled attribute to pick the keyboard's action key and sets
 * the field to plain text. After that, callers read the typed text, set the hint or swap the icon,
 * all through the per-instance view cache, so repeated calls reuse the first lookup.
 */
package nz.co.alvorio.android.ui.moving;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import nz.co.alvorio.android.ui.widget.overrides.RelativeLayout;


import app.mobile.shared.core.AttrStyleables;

public final class TitleInputView extends RelativeLayout {
  public HashMap $_findViewCache;

  public TitleInputView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    inflate(context, R.layout.view_title_input, this);

    // Stays null when the context or its theme is null, which sends construction down the else
    // branch with the default next action.
    TypedArray typedArray = null;

    if (context != null) {
      Resources.Theme theme = context.getTheme();
      if (theme != null) {
        typedArray =
            theme.obtainStyledAttributes(attributeSet, AttrStyleables.titleInputView, 0, 0);
      }
    }

    if (typedArray != null) {
      // Attribute 0 marks the last input of a form: "done" instead of "next".
      EditText input = (nz.co.alvorio.android.ui.widget.overrides.EditText) findCachedViewById(R.id.input);
      Intrinsics.checkNotNullExpressionValue(input, "input");
      // Example: with the attribute set to true the keyboard shows done; when it is unset,
      // getBoolean falls back to false and the key is next.
      input.setImeOptions(typedArray.getBoolean(0, false) ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
      // Recycling returns the array to the framework, so it happens only after the attribute has
      // been read.
      typedArray.recycle();
    } else {
      EditText input = (nz.co.alvorio.android.ui.widget.overrides.EditText) findCachedViewById(R.id.input);
      Intrinsics.checkNotNullExpressionValue(input, "input");
      input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    ((nz.co.alvorio.android.ui.widget.overrides.EditText) findCachedViewById(R.id.input)).setRawInputType(InputType.TYPE_CLASS_TEXT);
  }

  public final String getInput() {
    EditText editText = (nz.co.alvorio.android.ui.widget.overrides.EditText) findCachedViewById(R.id.input);
    Intrinsics.checkNotNullExpressionValue(editText, "input");
    // String.valueOf copies the field's current characters into an immutable String, so later
    // typing does not change the returned value.
    return String.valueOf(editText.getText());
  }

  public final void setIconResource(int resId) {
    ((ImageView) findCachedViewById(au.com.koganenergy.android.app.R.id.icon)).setImageResource(resId);
  }

  public final String getInputHint() {
    EditText editText = (nz.co.alvorio.android.ui.widget.overrides.EditText) findCachedViewById(R.id.input);
    return String.valueOf(editText.getHint());
  }

  public final void setInputHint(String hintText) {
    Intrinsics.checkNotNullParameter(hintText, "hintText");
    EditText editText = (nz.co.alvorio.android.ui.widget.overrides.EditText) findCachedViewById(R.id.input);
    Intrinsics.checkNotNullExpressionValue(editText, "input");
    editText.setHint(hintText);
  }

  // Looks up child views by id, caching the results.
  public View findCachedViewById(int id) {
    // The map is created on the first lookup. A null result from findViewById is stored too, and
    // because get then returns null again, such ids are searched afresh on every call.
    if (this.$_findViewCache == null) {
      this.$_findViewCache = new HashMap();
    }
    View view = (View) this.$_findViewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      this.$_findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
}
