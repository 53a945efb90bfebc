/*
 * Keeps one Serializable value in the app's private "local_store" preferences under the given key
 * and mirrors it as LiveData. The constructor loads the stored value. Each setValue first notifies
 * observers and then writes the value as Base64 text of its Java serialization, or removes the key
 * for null. Stored text that cannot be read back yields null instead of an error.
 */
package news.letknow.blogs.util.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import news.letknow.ApplicationContext;

/**
 * A live value kept in the app's preferences under its key, so it outlasts the screen (and the
 * process) that set it; null removes it.
 */
public class LocalStore<T extends Serializable> extends MutableLiveData<T> {
    private final String key;

    public LocalStore(String key) {
        this.key = key;
        // Goes to super so that the value just read is not written straight back.
        super.setValue(read());
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
        // Observers already hold the new value here, so a serialization failure below surfaces as
        // an exception after they were told.
        write(value);
    }

    private SharedPreferences preferences() {
        return ApplicationContext.getInstance().getSharedPreferences("local_store", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    private T read() {
        String stored = preferences().getString(key, null);
        if (stored == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private void write(T value) {
        if (value == null) {
            preferences().edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        preferences().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }
}
