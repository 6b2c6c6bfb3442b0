/*
 * Retrofit converter factory that writes Double and double parameters in plain decimal rather than
 * scientific notation; every other type gets the default factory behaviour.
 */
package ru.quadenex.videocomfort.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class PlainDoubleConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, String> stringConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        if (type.equals(Double.class) || type.equals(double.class)) {
            try {
                // BigDecimal.valueOf goes through Double.toString, so 1.0E7 is sent as 10000000
                // rather than 1.0E7.
                return (Converter<Double, String>) value -> BigDecimal.valueOf(value).toPlainString();
            } catch (NumberFormatException e) {
            }
        }

        return super.stringConverter(type, annotations, retrofit);
    }
}
