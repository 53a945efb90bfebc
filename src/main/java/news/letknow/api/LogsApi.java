/*
 * Sends two kinds of log request, both as POSTs under logs: one reports a push notification by its
 * pushId, the other sends a LogsRequest as the request body.
 */
package news.letknow.api;

import retrofit2.http.Headers;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.Call;

import news.letknow.swagger.model.LogsRequest;

/**
 * Neither method takes an Authorization header, and Retrofit throws while building postPushLog if
 * pushId is null.
 */
public interface LogsApi {
    /**
     * Сообщить о push-уведомлении
     * 
     * @param pushId Идентификатор нотификации
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("logs/push/{pushId}")
    Call<String> postPushLog(@Path("pushId") String pushId);
    
    /**
     * Отправить логи.
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("logs")
    Call<String> postLogs(@Body LogsRequest body);
    
}
