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
	 * logintype is "1" for password and "2" for SMS code; both password and code are sent, with
	 * the device token.
	 */
	void login(String phone,String logintype,String password,String code, String devicetoken, IView<UserInfo> iview);
	
	void obtaincode(String mobile, IView<CommonBean> iview);
	
	void register(String phone,String code,String password, String devicetoken, IView<UserInfo> iview);
	
	/**
	 * Page, page size and the ids of the amount, type and sort filters ("0" for none) are passed as
	 * strings, so numeric checks are left to the other side.
	 */
	void obtainloans(String page,String pagesize,String moneyid,String typeid, String sortid, IView<LoansBean> iview);
	
	void obtainLoanDetailsById(String id,IView<LoanDetailBean> iview);
	
	void obtainAllMsg(String userid, String token, IView<MsgBean> iview);
	
	/**
	 * msgid is one message's id, or "-1" for all of the user's messages.
	 */
	void markMsgRead(String userid,String token, String msgid,IView<CommonBean> iview);
	
	/**
	 * Needs both userid and token, like the other personal calls, plus the product, payment and
	 * amount.
	 */
	void applyloan(String userid,String token,String product_id,String payment_id, String loan_amount,IView<ApplyBean> iview);
	
	void searchLoans(String keyword,IView<SearchResultBean> iview);
	
	void obtainOrders(String userid, String token,String page, String pagesize,IView<OrderBean> iview);
	
	/**
	 * The profile travels as the user's name and ID card number.
	 */
	void improveInfo(String userid,String token, String name, String idcard,IView<ImproveBean> iview);
	
	void getVersion(IView<VersionBean> iview);

	/**
	 * Sets a new password: with the stored userid and token when logged in, else with the phone and
	 * its SMS code.
	 */
	void editPwd(String userid, String token, String phone, String code, String password, IView<CommonBean> iview);
	
	
}
