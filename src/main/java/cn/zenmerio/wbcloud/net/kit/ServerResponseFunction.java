/*
 * Unwraps a ReturnModel in an RxJava chain: code 1 yields its data, and any other code throws an
 * Exception with the ErrorKit message, which sends the stream to onError.
 */
package cn.zenmerio.wbcloud.net.kit;

import cn.bradelin.baselibrary.net.ErrorKit;
import cn.zenmerio.mvplibrary.base.ReturnModel;

import io.reactivex.functions.Function;

public class ServerResponseFunction<T> implements Function<ReturnModel<T>, T> {

    @Override
    public T apply(ReturnModel<T> response) throws Exception {
        if (response.getCode() != 1) {
            throw new Exception(ErrorKit.getErrorInfo(response));
        }
        return response.getData();
    }
}
