/*
 * Hands a URL to the system download manager, which saves the file into the shared music folder
 * and shows a progress and completion notification. downloadFile picks the file name and MIME
 * type. enqueueDownload then builds and queues the request using the application context.
 */
package news.letknow.blogs.util;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import news.letknow.ApplicationContext;
import news.letknow.R;

/**Helper methods to work with download manager
 */

public class DownloadUtils {

    /**
     * This field is public and not final, so a new value changes both the guessed file name and
     * the declared type of every later download.
     */
    public static String defaultMimeType = "audio/mpeg";

    @SuppressLint("CheckResult")
    public static void downloadFile(String url){

        // The name is guessed from the URL and the default MIME type; the null stands for no
        // content-disposition header.
        String fileName = URLUtil.guessFileName(url, null, defaultMimeType);
        enqueueDownload(Uri.parse(url), fileName, defaultMimeType, Environment.DIRECTORY_MUSIC);
    }

    private static void enqueueDownload(Uri uri, String name, String mimeType, String directory){
        Context context = ApplicationContext.getContext();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(name);
        request.setDescription(context.getResources().getString(R.string.downloading_notification));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType(mimeType);
        request.setDestinationInExternalPublicDir(directory, name);
        // The id returned here is not kept, so nothing in this class can query or cancel the
        // download later.
        downloadManager.enqueue(request);
    }
}
