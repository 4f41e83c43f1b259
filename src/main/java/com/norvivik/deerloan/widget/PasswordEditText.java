package com.norvivik.deerloan.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Password field: hidden text, with a button at its right end that shows or hides it. Like
 * ClearEditText it posts "check_status" whenever the text changes.
 */
public class PasswordEditText extends ClearEditText {

    private boolean shown = false;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Replaces the clear button that ClearEditText set. As in the parent, it shows only while
        // there is text.
        setRightDrawable(ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view));
    }

    @Override
    protected void onRightDrawableClick() {
        // The type switches between hidden and visible password. Both keep TYPE_CLASS_TEXT.
        shown = !shown;
        setInputType(InputType.TYPE_CLASS_TEXT | (shown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // The cursor is put back after the last character once the type has changed.
        setSelection(length());
    }
}
