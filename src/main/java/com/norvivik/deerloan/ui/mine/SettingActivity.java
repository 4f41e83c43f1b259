/*
 * Settings screen whose tap handler closes the screen, opens password editing, or asks for logout
 * confirmation in a dialog. Confirming logout clears the cached user record and the stored user id
 * and token, then posts a "loginout" event on the default EventBus for its subscribers. The dialog
 * must be built and shown by the tap handler before either of its buttons can run.
 */
package com.norvivik.deerloan.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.ACache;
import com.norvivik.deerloan.ui.common.BaseActivity;
import com.norvivik.deerloan.utils.EventUtils;
import com.norvivik.deerloan.utils.SPUtil;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

/**
 *  设置
 */
public class SettingActivity extends BaseActivity{

    @BindView(R.id.sa_back_layout)
    LinearLayout saBackLayout;
    @BindView(R.id.sa_pwd_layout)
    RelativeLayout saPwdLayout;
    @BindView(R.id.sa_about_layout)
    RelativeLayout saAboutLayout;
    @BindView(R.id.sa_custom_layout)
    RelativeLayout saCustomLayout;
    @BindView(R.id.sa_outlogin_layout)
    RelativeLayout saOutloginLayout;

    /**
     * Reassigned on each tap of the logout row; both dialog buttons read this field when pressed,
     * so they dismiss the most recently built dialog.
     */
    private MaterialDialog outloginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sa_back_layout, R.id.sa_pwd_layout, R.id.sa_about_layout,
            R.id.sa_custom_layout, R.id.sa_outlogin_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sa_back_layout:
                finish();
                break;

            case R.id.sa_pwd_layout:
                // The "editpwd" string is handed as-is to the password screen's launcher.
                EditPwdActivity.actionStart(this,"editpwd");
                break;

            case R.id.sa_outlogin_layout:
                outloginDialog = new MaterialDialog(this)
                            .setTitle("提   示")
                            .setCanceledOnTouchOutside(true)
                            .setMessage("是否退出当前登录！")
                            .setPositiveButton("退 出", v -> outLogin())
                            .setNegativeButton("取 消", v -> outloginDialog.dismiss());
                    outloginDialog.show();
                break;
        }
    }

    private void outLogin() {
        // Storage is cleared before the event is posted, so subscribers that read the cache or
        // preferences already see the logged-out state.
        ACache.get(this).remove("userInfo");
        SPUtil.getInstance(this).remove("userid").remove("token");
        EventBus.getDefault().post(new EventUtils("loginout", "", ""));
        outloginDialog.dismiss();
    }

    /**
     * Static launcher that works from any Context and puts no extras on the intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
}
