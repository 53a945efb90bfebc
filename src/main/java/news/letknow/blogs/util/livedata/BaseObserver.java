package news.letknow.blogs.util.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Observer of one LiveData that passes on the non-null values it holds.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    protected final LiveData<T> liveData;

    protected BaseObserver(LiveData<T> liveData) {
        this.liveData = liveData;
    }

    protected abstract void onValueChanged(T value);

    @Override
    public void onChanged(T value) {
        if (value != null) {
            onValueChanged(value);
        }
    }
}
