package news.letknow.blogs.base.viewmodel;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.annimon.stream.function.Consumer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A view model that talks to its screen through the view the screen attaches. Actions meant for a
 * view while none is attached wait in {@link #getEvents()} until a screen observes them.
 */
public class BaseViewModel<V extends BaseView> extends ViewModel {

    private V view;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Consumer<V>> events = new MutableLiveData<>();
    private final Queue<Consumer<V>> pending = new ConcurrentLinkedQueue<>();

    public BaseViewModel() {
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView(V view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    /**
     * Runs the action on the attached view, or keeps it in the events until a view takes it.
     */
    public void withView(Consumer<V> action) {
        if (view != null) {
            action.accept(view);
        } else {
            pending.add(action);
            set(events, this::runPending);
        }
    }

    /** Runs every kept action on the given view, in the order they came. */
    private void runPending(V target) {
        Consumer<V> next;
        while ((next = pending.poll()) != null) {
            next.accept(target);
        }
    }

    public LiveData<Consumer<V>> getEvents() {
        return events;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public boolean isLoading() {
        return Boolean.TRUE.equals(loading.getValue());
    }

    public void showLoading() {
        set(loading, true);
        withView(BaseView::showProgress);
    }

    public void hideLoading() {
        set(loading, false);
        withView(BaseView::hideProgress);
    }

    /** Sets the value at once on the main thread, else posts it there. */
    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    /** Hook run with the screen's onCreate, before the view is attached; null on a fresh start. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Hook that lets a subclass keep its state in the screen's saved state. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Hook that reads back what a subclass kept in {@link #onSaveInstanceState(Bundle)}. */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /** Frees what the view model holds; runs once when it is cleared. */
    protected void onRelease() {
        view = null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        onRelease();
    }
}
