package cn.zenmerio.mvplibrary.base;

/**
 * Reply wrapper of the newer services: code 1 means success, data holds the payload and message
 * the server's text.
 */
public class ReturnModel<T> {

    private int code;
    private T data;
    private String message;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
