package app.weather.core.util.bus;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event channels: one LiveData per event name, shared through {@link Holder#INSTANCE}.
 */
public final class LiveDataBus {
    public final Map<String, BusMutableLiveData<Object>> channels = new HashMap<>();

    public static final class Holder {
        public static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    /**
     * One event channel, starting with the given value.
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T> {
        public BusMutableLiveData(T value) {
            super(value);
        }
    }
}
