package com.norvivik.deerloan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norvivik.deerloan.utils.EventUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Text field with a button at its right end that clears it; the button shows while the field has
 * text. Every change of the text posts the "check_status" event, on which the login, register and
 * forgotten-password screens enable their buttons.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable rightDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so the button shows from the start only if the layout already gave the
        // field text.
        setRightDrawable(ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel));
        addTextChangedListener(this);
    }

    protected void setRightDrawable(Drawable drawable) {
        // The button is square at 1.2 times the text size: 40px text gives a 48px button.
        int size = (int) (getTextSize() * 1.2f);
        drawable.setBounds(0, 0, size, size);
        rightDrawable = drawable;
        updateRightDrawable();
    }

    protected void updateRightDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept. Only the right one follows the text length.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? rightDrawable : null, drawables[3]);
    }

    /**
     * A tap on the right button; here it clears the text.
     */
    protected void onRightDrawableClick() {
        setText("");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift inside the button's strip counts: its width left of the right padding. Any
        // other touch goes to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - rightDrawable.getBounds().width()) {
            onRightDrawableClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateRightDrawable();
        // Posted on every change, including text set from code and the clear button, so listeners
        // re-check after each one.
        EventBus.getDefault().post(new EventUtils("check_status", "", ""));
    }
}
