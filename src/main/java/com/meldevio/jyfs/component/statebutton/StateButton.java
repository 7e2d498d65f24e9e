package com.meldevio.jyfs.component.statebutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose look follows its state: the layout's background and text at full strength when
 * enabled, dimmed while pressed and more so while disabled.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled wins over pressed. Example: disabled and pressed gives 0.5, pressed alone 0.7,
        // otherwise 1.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.7f : 1f);
    }
}
