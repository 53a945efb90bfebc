/*
 * Lists the posts the user has bookmarked with a GET to bookmarks that carries the Authorization
 * header. Offset and limit page the result, and Retrofit leaves either one out of the URL when it
 * is null.
 */
package news.letknow.api;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.Call;

import news.letknow.swagger.model.PostsResponse;

public interface BookmarkApi {
    /**
     * Список постов, которые пользователь внес в закладки
     * 
     * @return Call&lt;PostsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("bookmarks")
    Call<PostsResponse> getBookmarks(@Header("Authorization") String authorization, @Query("offset") Integer offset, @Query("limit") Integer limit);
}
