package news.letknow.upload;

import java.io.File;

import news.letknow.ApplicationContext;
import news.letknow.api.FileApi;
import news.letknow.swagger.model.TempFileResponse;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.DataListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads an image file to the server's temporary files; the answer names the file that a later
 * request (such as saving the blog) refers to.
 */
public class ImageUploader {
    private final FileApi fileApi = ApiCallHelper.getApiClient().createService(FileApi.class);

    public void upload(File file, DataListener<TempFileResponse> listener) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        fileApi.uploadTempFile(part, ApiCallHelper.getToken(ApplicationContext.getInstance()))
                .enqueue(ApiCallback.fromListener(listener));
    }
}
