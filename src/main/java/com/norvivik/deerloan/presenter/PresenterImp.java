/*
 * Each public method packs its arguments into a name-to-value map with form. It hands that map,
 * plus a Subscriber from report, to the one ModelImp this presenter owns, then returns at once.
 * The reply comes later through the IView. Requests for a signed-in user send userid and token as
 * ordinary form fields. obtainHomeDatas and getVersion send no form at all.
 */
package com.norvivik.deerloan.presenter;

import android.content.Context;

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
import com.norvivik.deerloan.model.IModel;
import com.norvivik.deerloan.model.ModelImp;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Builds each request's form from its arguments, under the field names the server reads, and
 * reports the reply to the IView: code 200 -> onSuccess, another code -> onFailed with the
 * server's message, a thrown error -> onError, the end -> onComplete.
 */
public class PresenterImp implements IPresenter
{
	/**
	 * The code the server gives when it carried out a request.
	 */
	public static final int SUCCESS = 200;

	private final Context context;
	/**
	 * One model per presenter, so each screen that builds its own PresenterImp also gets its own
	 * ModelImp.
	 */
	private final IModel model = new ModelImp();

	public PresenterImp(Context context)
	{
		this.context = context;
	}

	/**
	 * Arguments alternate name, value, name, value; for example, ("phone", "138", "code", "1")
	 * gives {phone=138, code=1}. An odd count reads one past the end and throws
	 * ArrayIndexOutOfBoundsException. A repeated name keeps the later value, and HashMap keeps no
	 * field order.
	 */
	private static Map<String, String> form(String... namesAndValues)
	{
		Map<String, String> map = new HashMap<>();
		for (int i = 0; i < namesAndValues.length; i += 2)
		{
			map.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return map;
	}

	/**
	 * Builds a new Subscriber for each request, so no state is shared between calls. Only the code
	 * decides the outcome: a reply with code 404 and message "x" reaches onFailed("x") and never
	 * onSuccess, even when its data is filled.
	 */
	private static <T extends CommonBean> Subscriber<T> report(IView<T> iview)
	{
		return new Subscriber<T>() {
			@Override
			public void onNext(T t) {
				// Compares the int code alone; a reply that lacks a code decodes as 0, so it
				// counts as failed.
				if (t.getCode() == SUCCESS) {
					iview.onSuccess(t);
				} else {
					iview.onFailed(t.getMessage());
				}
			}

			@Override
			public void onError(Throwable e) {
				// Passes the error on unchanged; by the Rx contract a stream ends with either
				// onError or onCompleted, so a screen sees one of onError and onComplete, not
				// both.
				iview.onError(e);
			}

			@Override
			public void onCompleted() {
				iview.onComplete();
			}
		};
	}

	@Override
	public void obtainHomeDatas(IView<HomeBean> iview)
	{
		model.obtainHomeDatas(report(iview));
	}

	@Override
	public void login(String phone, String logintype, String password, String code, String devicetoken, IView<UserInfo> iview)
	{
		// All five fields go out on every login, whatever logintype holds, so the caller passes
		// password and code as it has them.
		model.login(form("phone", phone, "logintype", logintype, "password", password, "code", code, "devicetoken", devicetoken), report(iview));
	}

	@Override
	public void obtaincode(String mobile, IView<CommonBean> iview)
	{
		// The mobile argument goes out under the field name phone, the same name that login and
		// register use.
		model.obtaincode(form("phone", mobile), report(iview));
	}

	@Override
	public void register(String phone, String code, String password, String devicetoken, IView<UserInfo> iview)
	{
		model.register(form("phone", phone, "code", code, "password", password, "devicetoken", devicetoken), report(iview));
	}

	@Override
	public void obtainloans(String page, String pagesize, String moneyid, String typeid, String sortid, IView<LoansBean> iview)
	{
		// Paging and filter values travel as text, so the caller turns page numbers and panel ids
		// into strings before this call.
		model.obtainloans(form("page", page, "pagesize", pagesize, "moneyid", moneyid, "typeid", typeid, "sortid", sortid), report(iview));
	}

	@Override
	public void obtainLoanDetailsById(String id, IView<LoanDetailBean> iview)
	{
		model.obtainLoanDetailsById(form("id", id), report(iview));
	}

	@Override
	public void obtainAllMsg(String userid, String token, IView<MsgBean> iview)
	{
		model.obtainAllMsg(form("userid", userid, "token", token), report(iview));
	}

	@Override
	public void markMsgRead(String userid, String token, String msgid, IView<CommonBean> iview)
	{
		model.markMsgRead(form("userid", userid, "token", token, "msgid", msgid), report(iview));
	}

	@Override
	public void applyloan(String userid, String token, String product_id, String payment_id, String loan_amount, IView<ApplyBean> iview)
	{
		// product_id is the loan's id and payment_id the chosen repayment way's id, both as text.
		model.applyloan(form("userid", userid, "token", token, "product_id", product_id, "payment_id", payment_id, "loan_amount", loan_amount), report(iview));
	}

	@Override
	public void searchLoans(String keyword, IView<SearchResultBean> iview)
	{
		model.searchLoans(form("keyword", keyword), report(iview));
	}

	@Override
	public void obtainOrders(String userid, String token, String page, String pagesize, IView<OrderBean> iview)
	{
		model.obtainOrders(form("userid", userid, "token", token, "page", page, "pagesize", pagesize), report(iview));
	}

	@Override
	public void improveInfo(String userid, String token, String name, String idcard, IView<ImproveBean> iview)
	{
		model.improveInfo(form("userid", userid, "token", token, "name", name, "idcard", idcard), report(iview));
	}

	@Override
	public void getVersion(IView<VersionBean> iview)
	{
		model.getVersion(report(iview));
	}

	@Override
	public void editPwd(String userid, String token, String phone, String code, String password, IView<CommonBean> iview)
	{
		// Sends the phone and the code along with the session, so a password change needs userid,
		// token, phone, code and password together.
		model.editPwd(form("userid", userid, "token", token, "phone", phone, "code", code, "password", password), report(iview));
	}
}
