/*
 * Checks how CustomException.handleException turns failures into ApiException codes and messages:
 * Gson and org.json parse errors give PARSE_ERROR, connection, unknown-host and timeout errors
 * give NETWORK_ERROR with one message and an HTTP error response NETWORK_ERROR with another,
 * anything else UNKNOWN, and an ApiException comes back as the same object.
 */
package com.oblato.network.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CustomExceptionTest {

    @Test
    public void failuresMapToTheAgreedCodesAndMessages() {
        assertMapped(CustomException.PARSE_ERROR, "数据解析异常", new JsonParseException("x"));
        assertMapped(CustomException.PARSE_ERROR, "数据解析异常", new JSONException("x"));
        assertMapped(CustomException.NETWORK_ERROR, "网络错误", new ConnectException());
        assertMapped(CustomException.NETWORK_ERROR, "网络错误", new UnknownHostException());
        assertMapped(CustomException.NETWORK_ERROR, "网络错误", new SocketTimeoutException());
        // Response.error builds a 500 response locally, so the HttpException needs no network.
        assertMapped(CustomException.NETWORK_ERROR, "网络请求错误",
                new HttpException(Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), ""))));
        // The unknown case's message is the fixed text followed by the failure's own message,
        // "boom" here.
        assertMapped(CustomException.UNKNOWN, "未知异常boom", new IllegalStateException("boom"));
        ApiException fromServer = new ApiException(0, "密码错误");
        assertSame(fromServer, CustomException.handleException(fromServer));
    }

    private static void assertMapped(int code, String message, Throwable failure) {
        ApiException mapped = CustomException.handleException(failure);
        assertEquals(code, mapped.getCode());
        assertEquals(message, mapped.getMessage());
    }
}
