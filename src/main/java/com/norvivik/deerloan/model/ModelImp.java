/*
 * Implements every model call with one pattern. Each method gets the Observable for its request
 * from the object returned by HttpHelper.getInstance(), runs the subscription on RxJava's I/O
 * scheduler, moves the callbacks to the Android main thread, and subscribes the caller's
 * subscriber. Maps pass through untouched, so field names and values are wholly the caller's, and
 * nothing is kept between calls. Each method returns as soon as the subscription is set up.
 */
package com.norvivik.deerloan.model;

import com.norvivik.deerloan.api.HttpHelper;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModelImp implements IModel
{

	@Override
	public void obtainHomeDatas(Subscriber<HomeBean> subscriber) 
	{
		// subscribeOn(Schedulers.io()) makes the subscription, and so the network work, start on
		// an I/O pool thread instead of the calling thread. observeOn(mainThread()) then delivers
		// onNext, onError and onCompleted on the main thread, where the subscriber may update
		// views; Android forbids that from other threads. The returned Subscription is dropped,
		// but the subscriber is itself a Subscription, so unsubscribing it stops delivery.
		HttpHelper.getInstance()
		.obtainHomeDatas()
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	@Override
	public void login(Map<String, String> map, Subscriber<UserInfo> subscriber) 
	{
		HttpHelper.getInstance()
		.login(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	@Override
	public void obtaincode(Map<String, String> map, Subscriber<CommonBean> subscriber) 
	{
		HttpHelper.getInstance()
		.obtaincode(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	@Override
	public void register(Map<String, String> map, Subscriber<UserInfo> subscriber) 
	{
		HttpHelper.getInstance()
		.register(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	/**
	 * Paging and filter values arrive already in the map as strings; none are checked or defaulted
	 * here.
	 */
	@Override
	public void obtainloans(Map<String, String> map,Subscriber<LoansBean> subscriber) 
	{
		HttpHelper.getInstance()
		.obtainloans(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	@Override
	public void obtainLoanDetailsById(Map<String, String> map, Subscriber<LoanDetailBean> subscriber) 
	{
		HttpHelper.getInstance()
		.obtainLoanDetailsById(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	@Override
	public void obtainAllMsg(Map<String, String> map,Subscriber<MsgBean> subscriber) 
	{
		HttpHelper.getInstance()
		.obtainAllMsg(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	/**
	 * Uses the same chain as the others; a failed request reaches only the subscriber's onError,
	 * since no retry or fallback is added.
	 */
	@Override
	public void markMsgRead(Map<String, String> map, Subscriber<CommonBean> subscriber) 
	{
		HttpHelper.getInstance()
		.markMsgRead(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	@Override
	public void applyloan(Map<String, String> map, Subscriber<ApplyBean> subscriber) 
	{
		HttpHelper.getInstance()
		.applyloan(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	@Override
	public void searchLoans(Map<String, String> map,Subscriber<SearchResultBean> subscriber) 
	{
		HttpHelper.getInstance()
		.searchLoans(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	@Override
	public void obtainOrders(Map<String, String> map,Subscriber<OrderBean> subscriber) 
	{
		HttpHelper.getInstance()
		.obtainOrders(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	@Override
	public void improveInfo(Map<String, String> map,Subscriber<ImproveBean> subscriber) 
	{
		HttpHelper.getInstance()
		.improveInfo(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	/**
	 * Like obtainHomeDatas, takes no map and only passes the subscriber through.
	 */
	@Override
	public void getVersion(Subscriber<VersionBean> subscriber) 
	{
		HttpHelper.getInstance()
		.getVersion()
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	@Override
	public void editPwd(Map<String, String> map, Subscriber<CommonBean> subscriber) 
	{
		HttpHelper.getInstance()
		.editPwd(map)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

}
