/*
 * Retrofit converter factory that accepts only response types whose raw type is Optional, and
 * passes the body to a converter for the type inside the Optional.
 */
package retrofit.converter.java8;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Support converting responses to {@link Optional}.
 *
 */
public final class Java8OptionalConverterFactory extends Converter.Factory {
    public static Java8OptionalConverterFactory create() {
        return new Java8OptionalConverterFactory();
    }

    private Java8OptionalConverterFactory() {
    }

    @Override @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        Converter<ResponseBody, Object> delegate = null;

        // Returning null tells Retrofit to ask the next registered factory for any type that is
        // not Optional.
        if (getRawType(type) != Optional.class) {
            return null;
        } else {
            // The cast needs a parameterized Optional; for Optional<User>, innerType is User.
            Type innerType = getParameterUpperBound(0, (ParameterizedType) type);

            // Passing this makes Retrofit skip every factory up to and including this one, so a
            // later factory decodes the inner type and its converter is wrapped in
            // OptionalConverter.
            delegate = retrofit.nextResponseBodyConverter(this, innerType, annotations);
            return new OptionalConverter<>(delegate);
        }
    }
}
