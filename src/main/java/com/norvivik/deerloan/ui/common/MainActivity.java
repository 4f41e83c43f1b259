/*
 * Hosts three bottom tabs, home, loan and mine, as fragments in one container, and checks for a
 * newer app version on start. onCreate binds the views, builds the presenter, starts the check and
 * then clicks the home tab in code, so the first screen comes through the same path as a tap. A
 * tap restyles all tabs, hides every fragment made so far, and highlights and adds or shows the
 * tapped one, all in one transaction. Back exits only on a second press within two seconds.
 */
package com.norvivik.deerloan.ui.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.HttpHelper;
import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.VersionBean;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.home.HomeFragment;
import com.norvivik.deerloan.ui.loan.LoanFragment;
import com.norvivik.deerloan.ui.mine.MineFragment;
import com.norvivik.deerloan.utils.UpdateManager;
import com.jaeger.library.StatusBarUtil;

/**
 * 首页的activity
 */
public class MainActivity extends FragmentActivity
{
	@BindView(R.id.ma_home)
	TextView maHome;
	@BindView(R.id.ma_loan)
	TextView maLoan;
	@BindView(R.id.ma_mine)
	TextView maMine;
	/**
	 * Time in milliseconds of the last back press that showed the exit hint; because it starts at
	 * 0, the first press always just warns.
	 */
	private long exitTime = 0;

	/**
	 * Made lazily on the first tap of their tab and then kept, so later taps show the same
	 * instance with its state.
	 */
	private Fragment homeFragment,mineFragment,loanFragment;

	private IPresenter presenter;

	private UpdateManager updateManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StatusBarUtil.setTranslucentForImageViewInFragment(this, null);	
		setContentView(R.layout.activity_main);
		// Must follow setContentView, because ButterKnife looks up the @BindView ids in the
		// inflated layout, and everything below uses the tab views.
		ButterKnife.bind(this);
		presenter = new PresenterImp(MainActivity.this);
		checkUpdate();
		// Runs the @OnClick handler as a real tap would, so home is highlighted and its fragment
		// added.
		maHome.performClick();
	}

	/**
	 *  版本更新
	 */
	private void checkUpdate(){
		// Only onSuccess acts; a failure message, an error or completion leaves the app as it is,
		// with no update prompt.
		presenter.getVersion(new IView<VersionBean>() {
			@Override
			public void onSuccess(VersionBean versionBean) {
				Log.e("dais","versionBean"+versionBean.getData().toString());
				// The callback handed to UpdateManager asks for write access to external storage
				// under request code 5.
				updateManager = new UpdateManager(MainActivity.this, () -> {
					ActivityCompat.requestPermissions(MainActivity.this, new String[]{ android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
				});
				// The version code becomes a string by joining it to an empty string, so 12
				// becomes "12". The apk path is appended to HttpHelper.baseUrl with no separator
				// added, so the two must fit together as given.
				updateManager.checkUpdate(""+versionBean.getData().getVersion_code(), HttpHelper.baseUrl+versionBean.getData().getApk(),versionBean.getData().getContent(),versionBean.getData().getEnglish_name());
			}

			@Override
			public void onFailed(String message) {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onComplete() {
			}
		});


	}

	@OnClick({R.id.ma_home, R.id.ma_loan, R.id.ma_mine})
	public void onClick(View view)
	{
		//选中设置文字和图片,点击到哪点选项便把相应选中
		resetNavigation();
		// All tabs are reset first, and all created fragments are hidden in the same transaction
		// as the show or add, so only the tapped tab ends up highlighted and visible. Tapping the
		// current tab hides and reshows it in one commit, so it stays on screen.
		FragmentManager fm = this.getSupportFragmentManager();
		// 开启Fragment事务
		FragmentTransaction transaction = fm.beginTransaction();
		hideFragments(transaction);	
		switch (view.getId())
		{
		case R.id.ma_home://首页
			maHome.setTextColor(ContextCompat.getColor(this,R.color.textfocus));
			Drawable homephoto = ContextCompat.getDrawable(this,R.mipmap.ic_home_focus);
			// setCompoundDrawables draws with the drawable's own bounds, so those are set first,
			// here to its minimum size, which is its intrinsic size when that is positive; the
			// icon sits above the text.
			homephoto.setBounds(0,0,homephoto.getMinimumWidth(),homephoto.getMinimumHeight());
			maHome.setCompoundDrawables(null,homephoto,null,null);

			if (homeFragment == null){
				homeFragment = new HomeFragment();
				transaction.add(R.id.ma_content_fragments,homeFragment);
			}else{
			transaction.show(homeFragment);
			}
			break;
		case R.id.ma_loan://贷款
			maLoan.setTextColor(ContextCompat.getColor(this,R.color.textfocus));
			Drawable loanphoto = ContextCompat.getDrawable(this,R.mipmap.ic_loan_focus);
			loanphoto.setBounds(0,0,loanphoto.getMinimumWidth(),loanphoto.getMinimumHeight());
			maLoan.setCompoundDrawables(null,loanphoto,null,null);
			if (loanFragment == null){
				loanFragment = new LoanFragment();
				transaction.add(R.id.ma_content_fragments,loanFragment);
			}else{
				transaction.show(loanFragment);
			}

			break;
		case R.id.ma_mine://我的
			maMine.setTextColor(ContextCompat.getColor(this,R.color.textfocus));
			Drawable minephoto = ContextCompat.getDrawable(this,R.mipmap.ic_mine_focus);
			minephoto.setBounds(0,0,minephoto.getMinimumWidth(),minephoto.getMinimumHeight());
			maMine.setCompoundDrawables(null,minephoto,null,null);
			if (mineFragment == null){
				mineFragment = new MineFragment();
				transaction.add(R.id.ma_content_fragments,mineFragment);
			}else{
				transaction.show(mineFragment);
			}
			break;
		default:
			break;
		}
		// 事务提交
		transaction.commit();		
	}

	/**
	 * 重置导航条选项
	 */
	private void resetNavigation()
	{
		//首页
		maHome.setTextColor(ContextCompat.getColor(this,R.color.textnormal));
		Drawable homephoto = ContextCompat.getDrawable(this,R.mipmap.ic_home_normal);
		homephoto.setBounds(0,0,homephoto.getMinimumWidth(),homephoto.getMinimumHeight());
		maHome.setCompoundDrawables(null,homephoto,null,null);
		//贷款
		maLoan.setTextColor(ContextCompat.getColor(this,R.color.textnormal));
		Drawable loanphoto = ContextCompat.getDrawable(this,R.mipmap.ic_loan_normal);
		loanphoto.setBounds(0,0,loanphoto.getMinimumWidth(),loanphoto.getMinimumHeight());
		maLoan.setCompoundDrawables(null,loanphoto,null,null);
		//我的
		maMine.setTextColor(ContextCompat.getColor(this,R.color.textnormal));
		Drawable minephoto = ContextCompat.getDrawable(this,R.mipmap.ic_mine_normal);
		minephoto.setBounds(0,0,minephoto.getMinimumWidth(),minephoto.getMinimumHeight());
		maMine.setCompoundDrawables(null,minephoto,null,null);
	}


	/**
	 * 隐藏当前界面内容 （隐藏 Fragment）
	 */
	private void hideFragments(FragmentTransaction transaction)
	{
		if (null != homeFragment)
		{
			transaction.hide(homeFragment);
		}
		if (null != loanFragment)
		{
			transaction.hide(loanFragment);
		}
		if (null != mineFragment)
		{
			transaction.hide(mineFragment);
		}
	}

	@Override
    public void onBackPressed() {
        // Acts only when the framework fragment manager's back stack is empty; super.onBackPressed
        // is never called, so otherwise the press does nothing.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            // A press at 10000 ms shows the hint and stores 10000. A second press at 11500 is 1500
            // ms later, not over 2000, so the process is killed; one at 12500 would warn again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Ends the whole process at once, without finishing the activity through its
                // normal lifecycle.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }
}
