/*
 * Uploads one caller-built MultipartBody.Part as a multipart POST to file/temp and returns a
 * TempFileResponse. Retrofit sets the multipart Content-Type, with its boundary, for this request.
 */
package news.letknow.api;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.Call;

import news.letknow.swagger.model.TempFileResponse;

import okhttp3.MultipartBody;

public interface FileApi {
    /**
     * Пользователь может загрузить файл во временную папку
     * 
     * @return Call&lt;TempFileResponse&gt;
     */
    
    @Multipart
    @POST("file/temp")
    Call<TempFileResponse> uploadTempFile(@Part MultipartBody.Part file, @Header("Authorization") String authorization);

}
