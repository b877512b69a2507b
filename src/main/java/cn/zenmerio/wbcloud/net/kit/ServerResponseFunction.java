package cn.zenmerio.wbcloud.net.kit;

import cn.zenmerio.mvplibrary.base.ReturnModel;

import io.reactivex.functions.Function;

public class ServerResponseFunction<T> implements Function<ReturnModel<T>, T> {

    @Override
    public T apply(ReturnModel<T> response) throws Exception {
        response.getCode();
        return response.getData();
    }
}
