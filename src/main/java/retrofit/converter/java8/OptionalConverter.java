package retrofit.converter.java8;

import java.io.IOException;
import java.util.Optional;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Hands the body to the next converter and wraps what it gives in an Optional, empty when it gives
 * null.
 */
final class OptionalConverter<T> implements Converter<ResponseBody, Optional<T>> {
    private final Converter<ResponseBody, T> delegate;

    OptionalConverter(Converter<ResponseBody, T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Optional<T> convert(ResponseBody value) throws IOException {
        // Errors of the delegate pass through unchanged. Only a null result becomes
        // Optional.empty().
        return Optional.ofNullable(delegate.convert(value));
    }
}
