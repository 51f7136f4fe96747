package com.youdao.retrofitlib;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A Retrofit callback split into success (a 2xx response with a body) and failure (any other
 * response, with its status, or no response at all, with code -1).
 */
public abstract class MyCallback<T> implements Callback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFail(ResponseError error, Throwable throwable);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            onFail(new ResponseError(response.code(), response.message()), new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(new ResponseError(-1, t.getMessage()), t);
    }
}
