/*
 * Declares one asynchronous method per server request. Inputs come in as a map of form fields
 * where the request takes any, and the outcome goes to the given RxJava subscriber rather than
 * being returned, so each method returns before the response arrives.
 */
package com.norvivik.deerloan.model;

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

import java.util.Map;

import rx.Subscriber;

public interface IModel
{	
	/**
	 * Takes no map, like getVersion, because the request has no form fields.
	 */
	void obtainHomeDatas(Subscriber<HomeBean> subscriber);
	
	/**
	 * The subscriber receives onNext with the decoded response and then onCompleted, or onError
	 * alone if the request fails.
	 */
	void login(Map<String, String> map, Subscriber<UserInfo> subscriber);
	
	void obtaincode(Map<String, String> map,Subscriber<CommonBean> subscriber);
	
	void register(Map<String, String> map,Subscriber<UserInfo> subscriber);
	
	void obtainloans(Map<String, String> map,Subscriber<LoansBean> subscriber);
	
	void obtainLoanDetailsById(Map<String, String> map,Subscriber<LoanDetailBean> subscriber);
	
	void obtainAllMsg(Map<String, String> map,Subscriber<MsgBean> subscriber);
	
	void markMsgRead(Map<String, String> map,Subscriber<CommonBean> subscriber);
	
	void applyloan(Map<String, String> map,Subscriber<ApplyBean> subscriber);
	
	void searchLoans(Map<String, String> map,Subscriber<SearchResultBean> subscriber);
	
	void obtainOrders(Map<String, String> map,Subscriber<OrderBean> subscriber);
	
	void improveInfo(Map<String, String> map,Subscriber<ImproveBean> subscriber);
	
	void getVersion(Subscriber<VersionBean> subscriber);

	void editPwd(Map<String, String> map,Subscriber<CommonBean> subscriber);
}
