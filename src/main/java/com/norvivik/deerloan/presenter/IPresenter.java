package com.norvivik.deerloan.presenter;

import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.ApplyBean;
import com.norvivik.deerloan.beans.CommonBean;
import com.norvivik.deerloan.beans.HomeBean;
import com.norvivik.deerloan.beans.ImproveBean;
import com.norvivik.deerloan.beans.LoanDetailBean;
import com.norvivik.deerloan.beans.LoansBean;
import com.norvivik.deerloan.beans.MsgBean;
import com.norvivik.deerloan.beans.OrderBean;
import com.norvivik.deerloan.beans.SearchResultBean;
import com.norvivik.deerloan.beans.UserInfo;
import com.norvivik.deerloan.beans.VersionBean;

/**
 * Presenter API: takes plain string arguments and reports the result to an IView; the map building
 * happens behind this layer.
 */
public interface IPresenter
{
	void obtainHomeDatas(IView<HomeBean> iview);
	
	/**
	 * The parameter is spelled moblie as declared; device id and token are sent along with the
	 * credentials.
	 */
	void login(String moblie,String password,String ks_tax_num,String device_id, String device_token, IView<UserInfo> iview);
	
	void obtaincode(String mobile, IView<CommonBean> iview);
	
	void register(String phone,String password,String code, String referrer_uid, IView<UserInfo> iview);
	
	/**
	 * Page and price bounds are passed as strings, so numeric checks are left to the other side.
	 */
	void obtainloans(String page,String tax_num,String mobile,String price_min, String price_max, IView<LoansBean> iview);
	
	void obtainLoanDetailsById(String id,IView<LoanDetailBean> iview);
	
	void obtainAllMsg(String ks_tax_num, String ks_token, IView<MsgBean> iview);
	
	void markMsgRead(String id,String ks_tax_num, String ks_token,IView<CommonBean> iview);
	
	/**
	 * Needs both ks_tax_num and ks_token, like the other personal calls, plus the product, payment
	 * and amount.
	 */
	void applyloan(String ks_tax_num,String ks_token,String product_id,String payment_id, String loan_amount,IView<ApplyBean> iview);
	
	void searchLoans(String mobile,IView<SearchResultBean> iview);
	
	void obtainOrders(String page, String ks_tax_num,String ks_token, String state,IView<OrderBean> iview);
	
	/**
	 * Profile data travels as one string, profileStr.
	 */
	void improveInfo(String ks_tax_num,String ks_token, String profileStr,IView<ImproveBean> iview);
	
	void getVersion(IView<VersionBean> iview);
	
	
}
