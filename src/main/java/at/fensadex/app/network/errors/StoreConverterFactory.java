/*
 * A Retrofit converter factory. For every response-body request, whatever type is asked for, it
 * returns a StoreListConverter seeded with a fresh empty list, so converters never share stores.
 * Request bodies are left to the base factory.
 */
package at.fensadex.app.network.errors;

import android.util.Log;

import at.fensadex.app.entity.Store;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StoreConverterFactory extends Converter.Factory {

    static final String TAG = "d";

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final List<Store> stores = new ArrayList<>();
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        Log.d(TAG, "duration: "+duration);
        return new StoreListConverter(stores);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The base Converter.Factory returns null here, which tells Retrofit to try later
        // factories for request bodies.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
