/*
 * Declares the Retrofit requests for posts and their comments: listing, reading, creating and
 * editing posts, commenting, voting, bookmarking, pinning and complaining, and also listing post
 * locations and hashtags with counts. Each method returns an unexecuted Call, which runs once
 * through execute or enqueue, and clone gives a fresh copy for a retry. Path values such as postId
 * and commentId must not be null, because Retrofit throws when it builds a request with a null
 * path parameter. A null header or query value is simply left out. Bookmarking uses PUT and DELETE
 * on the same posts/{postId}/bookmark path, while pinning is a PUT to posts/{postId}/pin and
 * unpinning is a POST to posts/unpin with no post id.
 */
package news.letknow.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

import news.letknow.swagger.model.CommentRequest;
import news.letknow.swagger.model.CommentResponse;
import news.letknow.swagger.model.CommentsResponse;
import news.letknow.swagger.model.HashTagsWithCountResponse;
import news.letknow.swagger.model.LocationsWithCountResponse;
import news.letknow.swagger.model.PostRequest;
import news.letknow.swagger.model.PostResponse;
import news.letknow.swagger.model.PostsResponse;
import news.letknow.swagger.model.VotesSumResponse;

/**
 * Get an implementation from Retrofit.create; its base URL resolves the relative paths. Argument
 * order differs between methods: getComment, getPostComments and getPost take postId before
 * Authorization, while the others take Authorization first, so positional calls must follow each
 * signature. getPosts works as a filter that drops null arguments from the URL and keeps the rest
 * in parameter order. For example, getPosts(auth, 0, 20, null, true, and nulls for the rest)
 * requests posts?offset=0&limit=20&pinned=true. getPost also sends an APP header, and votePost and
 * voteComment pass their state as a query string.
 */
public interface PostApi {
    /**
     * Возвращаем комментарии к данному комментарию
     * 
     * @return Call&lt;CommentsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("posts/{postId}/comments/{commentId}")
    Call<CommentsResponse> getComment(@Path("postId") Long postId, @Path("commentId") Long commentId, @Header("Authorization") String authorization, @Query("offset") Integer offset, @Query("limit") Integer limit);
    
    /**
     * Возвращаем комментарии к посту
     * 
     * @return Call&lt;CommentsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("posts/{postId}/comments")
    Call<CommentsResponse> getPostComments(@Path("postId") Long postId, @Header("Authorization") String authorization, @Query("offset") Integer offset, @Query("limit") Integer limit);
    
    /**
     * Служит для получения одного поста
     * 
     * @return Call&lt;PostResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("posts/{postId}")
    Call<PostResponse> getPost(@Path("postId") Long postId, @Header("APP") String app, @Header("Authorization") String authorization);
    
    /**
     * Убрать пост из закрепленных.
     * 
     * @return Call&lt;Object&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("posts/unpin")
    Call<Object> unpinPost(@Header("Authorization") String authorization);
    
    /**
     * Служит для получения списка постов
     * 
     * @return Call&lt;PostsResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("posts")
    Call<PostsResponse> getPosts(@Header("Authorization") String authorization, @Query("offset") Integer offset, @Query("limit") Integer limit, @Query("blogId") Long blogId, @Query("pinned") Boolean pinned, @Query("draft") Boolean draft, @Query("scheduled") Boolean scheduled, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("locationName") String locationName, @Query("hashTags") String hashTags, @Query("searchText") String searchText, @Query("withReposted") Boolean withReposted);
    
    /**
     * Убрать пост из закладок
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("posts/{postId}/bookmark")
    Call<String> deletePostBookmark(@Header("Authorization") String authorization, @Path("postId") Long postId);
    
    /**
     * Закрепить пост
     * 
     * @return Call&lt;Object&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("posts/{postId}/pin")
    Call<Object> pinPost(@Header("Authorization") String authorization, @Path("postId") Long postId, @Query("unPingOldPost") Boolean unPingOldPost);
    
    /**
     * Удаление комментария.
     * 
     * @param postId id поста
     * @param commentId id комментария
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("posts/{postId}/comments/{commentId}")
    Call<String> deleteComment(@Header("Authorization") String authorization, @Path("postId") Long postId, @Path("commentId") Long commentId);
    
    /**
     * Проголосовать за комментарий
     * 
     * @return Call&lt;VotesSumResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("posts/{postId}/comments/{commentId}/vote")
    Call<VotesSumResponse> voteComment(@Header("Authorization") String authorization, @Path("postId") Long postId, @Path("commentId") Long commentId, @Query("state") String state);
    
    /**
     * Пожаловаться на пост
     * 
     * @param postId идентификатор поста
     * @param reason Причина жалобы
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("posts/{postId}/complain")
    Call<String> complainPost(@Header("Authorization") String authorization, @Path("postId") Long postId, @Query("reason") String reason);
    
    /**
     * Создать комментарий к посту
     * 
     * @param postId id поста
     * @return Call&lt;CommentResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("posts/{postId}/comments")
    Call<CommentResponse> postComment(@Header("Authorization") String authorization, @Path("postId") Long postId, @Body CommentRequest body);
    
    /**
     * Изменить пост
     * 
     * @param postId Id поста.
     * @return Call&lt;PostResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("posts/{postId}")
    Call<PostResponse> updatePost(@Header("Authorization") String authorization, @Path("postId") Long postId, @Body PostRequest body);
    
    /**
     * Список локаций постов
     * 
     * @return Call&lt;LocationsWithCountResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("posts/locations")
    Call<LocationsWithCountResponse> getPostLocations(@Header("Authorization") String authorization, @Query("searchText") String searchText, @Query("offset") Integer offset, @Query("limit") Integer limit);
    
    /**
     * Опубликовать пост
     * 
     * @return Call&lt;PostResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("posts")
    Call<PostResponse> createPost(@Header("Authorization") String authorization, @Body PostRequest body);
    
    /**
     * Добавить пост в закладки.
     * 
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("posts/{postId}/bookmark")
    Call<String> putPostBookmark(@Header("Authorization") String authorization, @Path("postId") Long postId);
    
    /**
     * Пожаловаться на комментарий
     * 
     * @param postId идентификатор поста
     * @param commentId идентификатор комментария
     * @param reason Причина жалобы
     * @return Call&lt;String&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("posts/{postId}/comments/{commentId}/complain")
    Call<String> complainComment(@Header("Authorization") String authorization, @Path("postId") Long postId, @Path("commentId") Long commentId, @Query("reason") String reason);
    
    /**
     * Проголосовать за пост
     * 
     * @return Call&lt;VotesSumResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("posts/{postId}/vote")
    Call<VotesSumResponse> votePost(@Header("Authorization") String authorization, @Path("postId") Long postId, @Query("state") String state);
    
    /**
     * Список хэштегов постов
     * 
     * @return Call&lt;HashTagsWithCountResponse&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("posts/hashtags")
    Call<HashTagsWithCountResponse> getPostHashtags(@Header("Authorization") String authorization, @Query("searchText") String searchText, @Query("offset") Integer offset, @Query("limit") Integer limit);
    
}
