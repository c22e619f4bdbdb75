/*
 * Retrofit asks its converter factories in the order they were added, and returning null passes
 * the type on. So this factory must be added before a JSON converter, or that converter would
 * claim String replies first.
 */
package app.common;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands String replies over as the raw body text; every other type is left to the next factory.
 */
public class BodyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws java.io.IOException {
                // string reads the whole body into memory and closes it.
                return value.string();
            }
        };
    }
}
