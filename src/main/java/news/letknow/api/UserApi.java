package news.letknow.api;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.Call;

import news.letknow.swagger.model.BlockUserRequest;
import news.letknow.swagger.model.BlogsResponse;
import news.letknow.swagger.model.HashTagsResponse;
import news.letknow.swagger.model.LocationsResponse;
import news.letknow.swagger.model.NotificationsRequest;
import news.letknow.swagger.model.NotificationsResponse;
import news.letknow.swagger.model.NumberResponse;
import news.letknow.swagger.model.ProfileRequest;
import news.letknow.swagger.model.UserNameRequest;
import news.letknow.swagger.model.UserResponse;
import news.letknow.swagger.model.UsersResponseWithoutPagination;

/**
 * Account-level endpoints under user/. Search history for blogs is kept by the server:
 * addSearchBlog records one blog, getSearchBlogs lists them and deleteSearchBlogs clears them all.
 * Hashtag and location history can only be read here. None of the history reads is paged. Blocking
 * is asymmetric: blockUser sends a BlockUserRequest body to user/block, while unblockUser puts the
 * account number as a String in the path. Username availability and username change share the
 * user/username path, with GET taking a query value and PUT a body. Notification settings are read
 * and written on one path and both return NotificationsResponse. postContacts sends a plain list
 * of strings and gets an unpaged result. getReadingBlogs takes searchText after offset and limit.
 */
public interface UserApi {
    /**
     * Хэштеги, которые использовал авторизованный пользователь при поиске
     * 
     * @return Call&lt;HashTagsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("user/search/hashtags")
    Call<HashTagsResponse> getSearchHashtags(@Header("Authorization") String authorization);
    
    /**
     * Список блогов, на которые подписан пользователь
     * 
     * @return Call&lt;BlogsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("user/reading")
    Call<BlogsResponse> getReadingBlogs(@Header("Authorization") String authorization, @Query("offset") Integer offset, @Query("limit") Integer limit, @Query("searchText") String searchText);
    
    /**
     * Добавление блога в искомое
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("user/search/blogs/{id}")
    Call<String> addSearchBlog(@Header("Authorization") String authorization, @Path("id") Long id);
    
    /**
     * Проверка ника на свободен или нет
     * 
     * @param username Логин пользователя.
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("user/username")
    Call<String> getUsernameAvailability(@Header("Authorization") String authorization, @Query("username") String username);
    
    /**
     * Пользователь посылает список контактов и получает в ответ найденных пользователей
     * 
     * @return Call&lt;UsersResponseWithoutPagination&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("user/contacts")
    Call<UsersResponseWithoutPagination> postContacts(@Header("Authorization") String authorization, @Body List<String> body);
    
    /**
     * Блокировка пользователя
     * 
     * @return Call&lt;Object&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("user/block")
    Call<Object> blockUser(@Header("Authorization") String authorization, @Body BlockUserRequest body);
    
    /**
     * Обновление настроек уведомлений
     * 
     * @return Call&lt;NotificationsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("user/notifications")
    Call<NotificationsResponse> updateNotifications(@Header("Authorization") String authorization, @Body NotificationsRequest body);
    
    /**
     * Пользователь может поменять настройки профиля
     * 
     * @return Call&lt;UserResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("user")
    Call<UserResponse> updateProfile(@Header("Authorization") String authorization, @Body ProfileRequest body);
    
    /**
     * Пользователь может поменять логин
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("user/username")
    Call<String> updateUsername(@Header("Authorization") String authorization, @Body UserNameRequest body);
    
    /**
     * Блоги, которые искал авторизованный пользователь.
     * 
     * @return Call&lt;BlogsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("user/search/blogs")
    Call<BlogsResponse> getSearchBlogs(@Header("Authorization") String authorization);
    
    /**
     * Разблокировка пользователя
     * 
     * @param number номер аккаунта, который нужно разблокировать
     * @return Call&lt;Object&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("user/{number}/block")
    Call<Object> unblockUser(@Header("Authorization") String authorization, @Path("number") String number);
    
    /**
     * Очистить список блогов, которые искал пользователь
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("user/search/blogs")
    Call<String> deleteSearchBlogs(@Header("Authorization") String authorization);
    
    /**
     * Обновить идентификатор пользователя Barong
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("user/barong-id")
    Call<String> updateBarongId(@Header("Authorization") String authorization, @Query("barongUserId") String barongUserId);
    
    /**
     * Возвращаем количество непрочитанных по своим читаемым
     * 
     * @return Call&lt;NumberResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("user/counter/unread")
    Call<NumberResponse> getUnreadCount(@Header("Authorization") String authorization);
    
    /**
     * Локации, которые искал пользователь
     * 
     * @return Call&lt;LocationsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("user/search/locations")
    Call<LocationsResponse> getSearchLocations(@Header("Authorization") String authorization);
    
    /**
     * Онбоардинг пользователя
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("user/onboarding")
    Call<String> completeOnboarding(@Header("Authorization") String authorization);
    
    /**
     * Пользователь может получить настройки своих уведомлений.
     * 
     * @return Call&lt;NotificationsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("user/notifications")
    Call<NotificationsResponse> getNotifications(@Header("Authorization") String authorization);
    
}
