/*
 * Shows a web page inside the app. actionStart puts the address under the "url" extra, and
 * onCreate inflates the layout, binds the views with ButterKnife and then hands that extra to the
 * WebView. The back row closes the screen.
 */
package com.norvivik.deerloan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.ui.common.BaseActivity;

public class LoanWebActivity extends BaseActivity {

    @BindView(R.id.lwa_back_layout)
    LinearLayout lwaBackLayout;
    @BindView(R.id.lwa_webview)
    WebView lwaWebview;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_web);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initViews needs both fields set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        url = getIntent().getStringExtra("url");
        lwaWebview.loadUrl(url);
        lwaWebview.getSettings().setJavaScriptEnabled(true);
        // Returning true after loading the link into the same view keeps every followed link
        // inside this WebView rather than handing it to another app.
        lwaWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.lwa_back_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lwa_back_layout:
                finish();
                break;
        }
    }

    /**
     * Callers pass the address under the "url" key, which is the key initViews reads.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, LoanWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
