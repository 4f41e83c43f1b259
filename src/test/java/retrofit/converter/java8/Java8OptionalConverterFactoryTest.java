/*
 * Checks against the app's backend at AppHelper.baseUrl that Java8OptionalConverterFactory wraps a
 * version-check reply in an Optional holding the Gson-parsed CommonBean. A method returning
 * CommonBean directly is still handled by Gson. Both methods post to the same path.
 */
package retrofit.converter.java8;

import static org.junit.Assert.assertEquals;

import com.norvivik.deerloan.AppHelper;
import com.norvivik.deerloan.beans.CommonBean;

import java.util.Optional;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;

public class Java8OptionalConverterFactoryTest {

    interface Version {
        @POST("api/Version/check")
        Call<Optional<CommonBean>> optional();

        @POST("api/Version/check")
        Call<CommonBean> plain();
    }

    @Test
    public void anOptionalReplyGoesThroughTheNextConverterAndAPlainOneStraightToGson() throws Exception {
        // Retrofit consults converter factories in the order they are added, so the Optional
        // factory gets the first chance.
        Version version = new Retrofit.Builder()
                .baseUrl(AppHelper.baseUrl())
                .addConverterFactory(Java8OptionalConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Version.class);
        Optional<CommonBean> wrapped = version.optional().execute().body();
        assertEquals(200, wrapped.get().getCode());
        assertEquals("ok", wrapped.get().getMessage());
        assertEquals("ok", version.plain().execute().body().getMessage());
    }
}
