/*
 * Callbacks a request uses to report its result, failure message, error or completion.
 */
package com.norvivik.deerloan.api;

public interface IView<T>
{
	void onSuccess(T t);

	void onFailed(String message);

	void onError(Throwable e);

	void onComplete();
}
