package news.letknow.blogs.base.viewmodel;

/**
 * An action that takes one value.
 */
public interface Callback<T> {

    void invoke(T value);
}
