package com.norvivik.deerloan.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.ui.common.BaseActivity;
import com.norvivik.deerloan.widget.PasswordEditText;

/**
 * Screen for setting or changing a password; its title depends on how it was started.
 */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The "from" extra may be absent; TextUtils.equals treats null as unequal, so only the
        // exact value "editpwd" picks the edit title and anything else, null included, picks the
        // set title.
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

    private void editPwd() {

    }

    /**
     * Pass "editpwd" to get the edit title; any other value gives the set title.
     */
    public static void actionStart(Context context, String from) {
        Intent intent = new Intent(context, EditPwdActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }
}
