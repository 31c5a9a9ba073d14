/*
 * One-shot layout listener. After the first layout change of the view it is attached to, it
 * applies action to each radio button in the container through the group's forEachRadioButton.
 * Then it invokes callback.
 */
package app.ui.alerts;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import nz.co.alvorio.android.ui.RadioGroupFlexible;

import kotlin.jvm.functions.Function1;

public final class RadioGroupLayoutListener implements View.OnLayoutChangeListener {
    public final RadioGroupFlexible radioGroup;
    public final ViewGroup container;
    public final Function1 action;
    public final Function0 callback;

    public RadioGroupLayoutListener(RadioGroupFlexible radioGroupFlexible, ViewGroup radioGroupContainer, Function1 action, Function0 callback) {
        radioGroup = radioGroupFlexible;
        container = radioGroupContainer;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs only once: the listener removes itself on the first layout pass
        view.removeOnLayoutChangeListener(this);
        // Because the listener was removed first, any layout that the action or callback triggers
        // will not call this listener again.
        RadioGroupFlexible radioGroupFlexible = radioGroup;
        ViewGroup viewGroup = container;
        Function1 buttonAction = action;
        radioGroupFlexible.forEachRadioButton(viewGroup, buttonAction);
        // callback is invoked only after forEachRadioButton has returned.
        callback.invoke();
    }
}
