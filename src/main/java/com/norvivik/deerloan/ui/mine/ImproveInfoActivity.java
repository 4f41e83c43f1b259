/*
 * Lets a signed-in user add a name and an ID card number. The stored phone number is shown and
 * cannot be edited. Save checks the network and then both fields, and only then sends the stored
 * userid and token with the trimmed values through the presenter. Each result only shows a toast,
 * and the screen stays open after a success.
 */
package com.norvivik.deerloan.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.ACache;
import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.ImproveBean;
import com.norvivik.deerloan.beans.UserInfo;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.common.BaseActivity;
import com.norvivik.deerloan.utils.NetworkUtil;
import com.norvivik.deerloan.utils.SPUtil;

public class ImproveInfoActivity extends BaseActivity {

    @BindView(R.id.iia_back_layout)
    LinearLayout iiaBackLayout;
    @BindView(R.id.iia_userphoe)
    TextView iiaUserphoe;
    @BindView(R.id.iia_username)
    EditText iiaUsername;
    @BindView(R.id.iia_useridcard)
    EditText iiaUseridcard;

    private ACache aCache;

    /**
     * Created in initViews during onCreate, before any save click can use it.
     */
    private IPresenter presenter;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_info);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        presenter = new PresenterImp(this);
        // The phone number is read from stored preferences under "userphone" and shown in a
        // TextView, so the user cannot edit it.
        iiaUserphoe.setText(SPUtil.getInstance(this).obtain("userphone"));
    }

    @OnClick({R.id.iia_back_layout, R.id.iia_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iia_back_layout:
                finish();
                break;
            case R.id.iia_save:
                saveInfo();
                break;
        }
    }

    private void saveInfo() {
        // The network is checked first, so when offline only the network toast appears, even if
        // fields are empty.
        if(!NetworkUtil.isNetworkAvailable(this)){
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(iiaUsername.getText().toString().trim())) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(iiaUseridcard.getText().toString().trim())){
            Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The fields are read and trimmed again here, so the values sent match the ones that
            // were just checked.
            presenter.improveInfo(SPUtil.getInstance(this).obtain("userid"), SPUtil.getInstance(this).obtain("token"), iiaUsername.getText().toString().trim(), iiaUseridcard.getText().toString().trim(), new IView<ImproveBean>() {
                @Override
                public void onSuccess(ImproveBean improveBean) {
                    // Unlike EditPwdActivity, a success does not close the screen.
                    Toast.makeText(ImproveInfoActivity.this, improveBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(ImproveInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(ImproveInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ImproveInfoActivity.class);
        context.startActivity(intent);
    }

}
