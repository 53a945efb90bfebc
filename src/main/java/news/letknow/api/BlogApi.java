package news.letknow.api;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.Call;

import news.letknow.swagger.model.AudiosResponse;
import news.letknow.swagger.model.BlogResponse;
import news.letknow.swagger.model.BlogsResponse;
import news.letknow.swagger.model.LinksResponse;
import news.letknow.swagger.model.PhotosResponse;
import news.letknow.swagger.model.SuggestedBlogsResponse;
import news.letknow.swagger.model.UsersResponse;
import news.letknow.swagger.model.VideosResponse;

/**
 * Endpoints for other users' blogs, all under blogs/, with the token passed as the Authorization
 * argument on every call. Reading and notifications are switched by PUT and DELETE on the same
 * path, so a path change must be made to both methods of each pair. Lists are paged by offset and
 * limit, but the argument order differs: searchBlogs takes searchText before offset and limit,
 * while getSuggestedBlogs and getBlogReaders take it last. Check positional call sites whenever
 * parameters are added or moved. The reading and notification methods return String, while
 * deleteSuggestedBlog returns Object, so callers cannot rely on one result type. Photos, links,
 * audios and videos share the same paged signature and differ only in path and response class.
 */
public interface BlogApi {
    /**
     * Вернет блоги, предлагаемые пользователю
     * 
     * @return Call&lt;SuggestedBlogsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("blogs/suggested")
    Call<SuggestedBlogsResponse> getSuggestedBlogs(@Header("Authorization") String authorization, @Query("offset") Integer offset, @Query("limit") Integer limit, @Query("searchText") String searchText);

    /**
     * Убрать блог из предлагаемых
     * 
     * @return Call&lt;Object&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("blogs/suggested/{id}")
    Call<Object> deleteSuggestedBlog(@Header("Authorization") String authorization, @Path("id") Long id);

    /**
     * Возвращаем фотографии данного блога.
     * 
     * @return Call&lt;PhotosResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("blogs/{id}/photos")
    Call<PhotosResponse> getBlogPhotos(@Header("Authorization") String authorization, @Path("id") Long id, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Возвращаем пользователей(читателей), которые подписались на этот блог
     * 
     * @return Call&lt;UsersResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("blogs/{id}/readers")
    Call<UsersResponse> getBlogReaders(@Header("Authorization") String authorization, @Path("id") Long id, @Query("offset") Integer offset, @Query("limit") Integer limit, @Query("searchText") String searchText);

    /**
     * Возможность искать блоги
     * 
     * @return Call&lt;BlogsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("blogs")
    Call<BlogsResponse> searchBlogs(@Header("Authorization") String authorization, @Query("searchText") String searchText, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Отписаться от выбранного блога
     * 
     * @param id Идентификатор блога
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("blogs/{id}/reading")
    Call<String> deleteBlogReading(@Header("Authorization") String authorization, @Path("id") Long id);

    /**
     * Пользователь может посмотреть ссылки, которые находятся в данном блоге
     * 
     * @return Call&lt;LinksResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("blogs/{id}/links")
    Call<LinksResponse> getBlogLinks(@Header("Authorization") String authorization, @Path("id") Long id, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Отключение уведомлений блога
     * 
     * @param id Идентификатор блога
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("blogs/{id}/notifications")
    Call<String> deleteBlogNotifications(@Header("Authorization") String authorization, @Path("id") Long id);

    /**
     * Возвращаем аудио записи данного блога.
     * 
     * @return Call&lt;AudiosResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("blogs/{id}/audios")
    Call<AudiosResponse> getBlogAudios(@Header("Authorization") String authorization, @Path("id") Long id, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Подписаться на выбранный блог
     * 
     * @param id Идентификатор блога
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("blogs/{id}/reading")
    Call<String> putBlogReading(@Header("Authorization") String authorization, @Path("id") Long id);

    /**
     * Возвращаем видео записи данного блога.
     * 
     * @return Call&lt;VideosResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("blogs/{id}/videos")
    Call<VideosResponse> getBlogVideos(@Header("Authorization") String authorization, @Path("id") Long id, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Включение уведомлений блога
     * 
     * @param id Идентификатор блога
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("blogs/{id}/notifications")
    Call<String> putBlogNotifications(@Header("Authorization") String authorization, @Path("id") Long id);

    /**
     * Получить блог
     * 
     * @param id Идентификатор блога
     * @return Call&lt;BlogResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("blogs/{id}")
    Call<BlogResponse> getBlog(@Header("Authorization") String authorization, @Path("id") Long id);
}
