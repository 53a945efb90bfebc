/*
 * Callback pair marking when a load starts and when it stops.
 */
package news.letknow.blogs.feature.posts.actions;

public interface LoadCallback {

    void onStart();

    void onStop();
}
