package news.letknow.api;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.Call;

import news.letknow.swagger.model.UserBlogRequest;
import news.letknow.swagger.model.UserBlogResponse;
import news.letknow.swagger.model.UsersResponse;

/**
 * Endpoints for the signed-in user's own blog, which is never named by id. The same paths serve
 * several actions, told apart by verb and by whether an id is present. On readers/blocks, PUT or
 * DELETE with an id blocks or unblocks one reader, while DELETE without an id unblocks every
 * reader, so dropping the id widens the effect. On readers/requests, PUT with an id approves a
 * request and PUT without one calls createReaderRequest. Reader and post ids here are Long, while
 * UserApi addresses accounts by a String number.
 */
public interface UserBlogApi {
    /**
     * Пользователь может получить информацию о своем блоге.
     * 
     * @return Call&lt;UserBlogResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("user/blog")
    Call<UserBlogResponse> getUserBlog(@Header("Authorization") String authorization);
    
    /**
     * Список читателей блога пользователя
     * 
     * @param type тип пользователей
     * @return Call&lt;UsersResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("user/blog/readers")
    Call<UsersResponse> getUserBlogReaders(@Header("Authorization") String authorization, @Query("offset") Integer offset, @Query("limit") Integer limit, @Query("type") String type, @Query("searchText") String searchText);
    
    /**
     * Одобрить запрос на чтение
     * 
     * @param id id заявки на чтение
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("user/blog/readers/requests/{id}")
    Call<String> approveBlogReaderRequest(@Header("Authorization") String authorization, @Path("id") Long id);
    
    /**
     * Пользователь может обновить информацию по своему блогу.
     * 
     * @return Call&lt;UserBlogResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("user/blog")
    Call<UserBlogResponse> updateUserBlog(@Header("Authorization") String authorization, @Body UserBlogRequest body);
    
    /**
     * Разблокировать всех заблокированных пользователей
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("user/blog/readers/blocks")
    Call<String> deleteBlockedReaders(@Header("Authorization") String authorization);
    
    /**
     * Блокировка пользователя
     * 
     * @param id id пользователя, которого нужно заблокировать
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("user/blog/readers/blocks/{id}")
    Call<String> blockReader(@Header("Authorization") String authorization, @Path("id") Long id);
    
    /**
     * Запросы на чтение блога пользователя
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("user/blog/readers/requests")
    Call<String> createReaderRequest(@Header("Authorization") String authorization);
    
    /**
     * Удалить запрос на чтение
     * 
     * @param id Идентификатор заявки на чтение
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("user/blog/readers/requests/{id}")
    Call<String> deleteReaderRequest(@Header("Authorization") String authorization, @Path("id") Long id);
    
    /**
     * Убрать запись из закрепленных
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("user/blog/posts/pin")
    Call<String> deletePinnedPost(@Header("Authorization") String authorization);
    
    /**
     * Удалить пост в своём блоге
     * 
     * @param id id поста, который необходимо удалить
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("user/blog/posts/{id}")
    Call<String> deleteUserBlogPost(@Header("Authorization") String authorization, @Path("id") Long id);
    
    /**
     * Разблокировка пользователя
     * 
     * @param id id пользователя, которого нужно разблокировать
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("user/blog/readers/blocks/{id}")
    Call<String> unblockReader(@Header("Authorization") String authorization, @Path("id") Long id);
    
}
