// Stand-in for Material's TextInputLayout: a vertical LinearLayout around one EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private EditText editText;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText silently replaces the first; Material's class throws
        // IllegalArgumentException.
        if (child instanceof EditText) editText = (EditText) child;
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        return editText;
    }
}
