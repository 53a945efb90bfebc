package news.letknow.api;

import k.b.GET;
import k.b.Header;
import k.b.Headers;
import k.b.Path;
import k.Call;

import news.letknow.swagger.model.UserResponse;

/**
 * Users are addressed by account number as a String here, as in UserApi.unblockUser.
 */
public interface UserProfileApi {
    /**
     * Получить профиль пользователя
     * 
     * @param number Номер аккаунта
     * @return Call&lt;UserResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{number}/profile")
    Call<UserResponse> getUserProfile(@Header("Authorization") String authorization, @Path("number") String number);
    
}
