/*
 * GETs users/{number}/profile with the caller's Authorization header and returns the profile as a
 * UserResponse.
 */
package news.letknow.api;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.Call;

import news.letknow.swagger.model.UserResponse;

/**
 * Retrofit URL-encodes number as a path segment and throws if it is null.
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
