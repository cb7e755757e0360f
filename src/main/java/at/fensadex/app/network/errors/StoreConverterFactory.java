package at.fensadex.app.network.errors;

import android.util.Log;

import at.fensadex.app.entity.Store;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import o.f0;
import o.h0;

import retrofit2.h_2;
import retrofit2.t;

public class StoreConverterFactory extends h_2.a {

    static final String TAG = "d";

    @Override
    public h_2<h0, ?> d(Type type, Annotation[] annotations, t retrofit) {
        final List<Store> stores = new ArrayList<>();
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        Log.d(TAG, "duration: "+duration);
        return new StoreListConverter(stores);
    }

    @Override
    public h_2<?, f0> c(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, t retrofit) {
        return super.c(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
