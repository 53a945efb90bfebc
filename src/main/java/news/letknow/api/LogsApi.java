package news.letknow.api;

import k.b.Headers;
import k.b.Body;
import k.b.Path;
import k.b.POST;
import k.Call;

import news.letknow.swagger.model.LogsRequest;

/**
 * Neither method takes an Authorization header, so these calls send no user token. The push id is
 * a String, not a Long.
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
