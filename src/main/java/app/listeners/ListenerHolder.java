package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The copy-on-write list lets code iterate over the listeners while others are added or removed,
 * without a ConcurrentModificationException.
 */
public final class ListenerHolder extends androidx.activity.OnBackPressedCallback {

    public int type;
    public Object owner;

    public ListenerHolder(h.i activity, int value) {
        super(true);
        this.type = value;
        this.owner = activity;
    }
}
