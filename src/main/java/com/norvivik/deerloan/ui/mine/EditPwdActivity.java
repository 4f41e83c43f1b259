/*
 * Lets the user choose a new password in one of two modes, picked by the "from" extra. "editpwd"
 * proves the signed-in user with the stored userid and token, and any other value uses the phone
 * and SMS code passed in the intent. onCreate binds the views and creates the presenter, and the
 * title then shows the mode. The confirm button checks both fields and the network on the device
 * before sending one request through the presenter. Its callbacks show toasts, and a success also
 * closes the screen.
 */
package com.norvivik.deerloan.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.CommonBean;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.common.BaseActivity;
import com.norvivik.deerloan.utils.NetworkUtil;
import com.norvivik.deerloan.utils.SPUtil;
import com.norvivik.deerloan.widget.PasswordEditText;

public class EditPwdActivity extends BaseActivity{

    @BindView(R.id.epa_title)
    TextView epaTitle;
    @BindView(R.id.fpa_back_layout)
    LinearLayout fpaBackLayout;
    @BindView(R.id.epa_new_pet)
    PasswordEditText epaNewPet;
    @BindView(R.id.epa_comfirm_pet)
    PasswordEditText epaComfirmPet;
    @BindView(R.id.epa_comfirm)
    Button epaComfirm;

    /**
     * Created in initViews, so it exists before any click can reach editPwd.
     */
    private IPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        presenter = new PresenterImp(this);
        // A missing extra is null, which does not equal "editpwd", so the set title is shown.
        String from = getIntent().getStringExtra("from");
        epaTitle.setText(TextUtils.equals("editpwd",from) ? R.string.text_epa_edit : R.string.text_epa_set);
    }

    @OnClick({R.id.fpa_back_layout, R.id.epa_comfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fpa_back_layout:
                finish();
                break;
            case R.id.epa_comfirm:
                editPwd();
                break;
        }
    }

    /**
     * The two fields are checked as register checks them. The edit screen proves the user with the
     * stored userid and token, the set screen with the phone and SMS code it was started with.
     */
    private void editPwd() {
        String newspwd = epaNewPet.getText().toString();
        String comfirmpwd = epaComfirmPet.getText().toString();
        // Trimmed length ignores spaces at the ends, so "  abc  " counts as 3 and is rejected.
        if (TextUtils.getTrimmedLength(newspwd) < 6) {
            epaNewPet.setError("请输入6位或以上密码");
        } else if (TextUtils.getTrimmedLength(comfirmpwd) < 6) {
            epaComfirmPet.setError("请输入6位或以上密码");
        } else if (!TextUtils.equals(newspwd, comfirmpwd)) {
            epaComfirmPet.setError("与密码不一致");
        } else if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        } else {
            boolean edit = TextUtils.equals("editpwd", getIntent().getStringExtra("from"));
            // In set mode, userid and token go as empty strings. Phone and code are sent in both
            // modes and are empty strings when the screen was started with the two-argument
            // actionStart.
            presenter.editPwd(edit ? SPUtil.getInstance(this).obtain("userid") : "",
                    edit ? SPUtil.getInstance(this).obtain("token") : "",
                    getIntent().getStringExtra("phone"), getIntent().getStringExtra("code"), comfirmpwd, new IView<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean commonBean) {
                            // Shows the server's message and then closes, going back to the screen
                            // that started this one.
                            Toast.makeText(EditPwdActivity.this, commonBean.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onFailed(String message) {
                            Toast.makeText(EditPwdActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every thrown error shows the same fixed network message, and the
                            // throwable itself is not shown.
                            Toast.makeText(EditPwdActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Fills phone and code with empty strings, which the edit mode does not use.
     */
    public static void actionStart(Context context, String from) {
        actionStart(context, from, "", "");
    }

    /**
     * The set screen gets the phone and the SMS code that prove the user.
     */
    public static void actionStart(Context context, String from, String phone, String code) {
        // The keys must match the ones read in initViews and editPwd.
        Intent intent = new Intent(context, EditPwdActivity.class);
        intent.putExtra("from",from);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }
}
