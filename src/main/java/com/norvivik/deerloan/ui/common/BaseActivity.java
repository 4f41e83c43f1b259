package com.norvivik.deerloan.ui.common;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens other than MainActivity; AppCompat is what the design library's
 * TextInputLayout needs.
 */
public class BaseActivity extends AppCompatActivity {
}
