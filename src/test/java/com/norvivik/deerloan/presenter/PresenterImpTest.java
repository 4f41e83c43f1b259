/*
 * Checks PresenterImp's callbacks by recording each IView call as a string, in order, and
 * comparing the resulting list. Two requests reach the server, one with a known id and one with an
 * unknown id. A third request goes to a port with nothing listening, after the static apiService
 * and baseUrl of HttpHelper have been replaced. Both statics are restored afterwards so that later
 * tests in the same JVM see the original values.
 */
package com.norvivik.deerloan.presenter;

import static com.norvivik.deerloan.AppHelper.baseUrl;
import static com.norvivik.deerloan.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;

import com.norvivik.deerloan.api.HttpHelper;
import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.LoanDetailBean;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rule every screen rests on: the server's success, its refusal and a failed request reach the
 * IView as onSuccess, onFailed(message) and onError, each followed by the end of the request.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterImpTest {

    /**
     * Runs one details request and returns the callbacks in the order they were called; the wait
     * also ends on "error" because the error path adds no "complete", as the last assertion
     * expects.
     */
    private static List<String> details(String id) {
        List<String> calls = new ArrayList<>();
        new PresenterImp(RuntimeEnvironment.getApplication()).obtainLoanDetailsById(id, new IView<LoanDetailBean>() {
            @Override
            public void onSuccess(LoanDetailBean bean) {
                // Records the name from the reply, so that success is checked by its data and not
                // only by being called.
                calls.add("success " + bean.getData().getName());
            }

            @Override
            public void onFailed(String message) {
                calls.add("failed " + message);
            }

            @Override
            public void onError(Throwable e) {
                calls.add("error");
            }

            @Override
            public void onComplete() {
                calls.add("complete");
            }
        });
        waitUntil("the reply", () -> calls.contains("complete") || calls.contains("error"));
        return calls;
    }

    @Test
    public void repliesReachTheViewBySuccessRefusalAndError() throws Exception {
        // The result is dropped; the call is made before the first request is sent.
        baseUrl();
        assertEquals("[success 闪电贷, complete]", details("1").toString());
        assertEquals("[failed 该贷款不存在, complete]", details("999").toString());

        Field service = HttpHelper.class.getDeclaredField("apiService");
        service.setAccessible(true);
        Object saved = service.get(null);
        String savedUrl = HttpHelper.baseUrl;
        int closedPort;
        // Binding port 0 lets the system pick a free port, and closing the socket at once leaves
        // that port with no listener, so the later connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            HttpHelper.baseUrl = "http://localhost:" + closedPort + "/";
            // The cached service is cleared together with the URL, so the next request is not made
            // through a service built for the old address.
            service.set(null, null);
            // Only "error" is expected: a refused connection reaches onError, with no onComplete
            // after it.
            assertEquals("[error]", details("1").toString());
        } finally {
            HttpHelper.baseUrl = savedUrl;
            service.set(null, saved);
        }
    }
}
