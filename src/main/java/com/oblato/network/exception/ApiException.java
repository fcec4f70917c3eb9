/*
 * Checked exception that carries a numeric error code beside its message, read back through
 * getCode.
 */
package com.oblato.network.exception;

/**
 * 带错误码的异常：code 为 CustomException 中的约定码，或服务器返回的 code。
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
