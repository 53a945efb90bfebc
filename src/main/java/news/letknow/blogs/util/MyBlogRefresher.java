/*
 * Triggers a refresh of the shared MyBlogRepository instance through one static call.
 */
package news.letknow.blogs.util;

import news.letknow.blogs.feature.blog.myblog.repository.MyBlogRepository;

public class MyBlogRefresher {

    public static void refreshMyBlogs() {
        MyBlogRepository.getInstance().refresh();
    }

}
