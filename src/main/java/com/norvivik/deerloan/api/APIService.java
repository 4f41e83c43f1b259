/*
 * Declares the app's server requests as a Retrofit interface. Each method names a POST path,
 * relative to the base URL Retrofit is built with, and returns an RxJava Observable of the bean
 * the response body is converted into. Requests with inputs send every entry of a string map as a
 * form-encoded field, so callers choose the field names and values. With Retrofit's RxJava
 * adapter, a request is made when its Observable is subscribed, once per subscription.
 */
package com.norvivik.deerloan.api;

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

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface APIService 
{
	/**
	 * Has no parameters and no form encoding, so the POST goes out without form fields; getVersion
	 * is built the same way.
	 */
	@POST("api/index/index")
	Observable<HomeBean> obtainHomeDatas();
	
	@FormUrlEncoded
	@POST("api/Login/login")
	Observable<UserInfo> login(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("api/Login/phone_code")
	Observable<CommonBean> obtaincode(@FieldMap Map<String, String> params);
	
	@FormUrlEncoded
	@POST("api/Login/register")
	Observable<UserInfo> register(@FieldMap Map<String, String> params);
	
	@FormUrlEncoded
	@POST("api/All/getAll")
	Observable<LoansBean> obtainloans(@FieldMap Map<String, String> params);
	
	@FormUrlEncoded
	@POST("api/personal/Details")
	Observable<LoanDetailBean> obtainLoanDetailsById(@FieldMap Map<String, String> params);
	
	@FormUrlEncoded
	@POST("api/Personal/message_center")
	Observable<MsgBean> obtainAllMsg(@FieldMap Map<String, String> params);
	
	@FormUrlEncoded
	@POST("api/Personal/read")
	Observable<CommonBean> markMsgRead(@FieldMap Map<String, String> params);
	
	@FormUrlEncoded
	@POST("api/personal/creaet_order")
	Observable<ApplyBean> applyloan(@FieldMap Map<String, String> params);
	
	@FormUrlEncoded
	@POST("api/index/search")
	Observable<SearchResultBean> searchLoans(@FieldMap Map<String, String> params);
	
	@FormUrlEncoded
	@POST("api/Personal/order_list")
	Observable<OrderBean> obtainOrders(@FieldMap Map<String, String> params);
	
	@FormUrlEncoded
	@POST("api/Personal/modify_information")
	Observable<ImproveBean> improveInfo(@FieldMap Map<String, String> params);
	
	@POST("api/Version/check")
	Observable<VersionBean> getVersion();

	@FormUrlEncoded
	@POST("api/Login/edit_pwd")
	Observable<CommonBean> editPwd(@FieldMap Map<String, String> params);
	
}
