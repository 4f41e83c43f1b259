package com.norvivik.deerloan.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a get-code button: while it runs the button is disabled and shows the seconds
 * left; at the end it is enabled again with its own text back.
 */
public class TimerCount extends CountDownTimer {
    private final TextView textView;
    private final CharSequence text;

    public TimerCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // The text is read here and put back on finish. Build the timer while the button shows its
        // normal text.
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Rounds up: 59001ms left shows 60s, and 1ms left shows 1s.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(text);
    }
}
