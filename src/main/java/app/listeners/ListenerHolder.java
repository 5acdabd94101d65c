package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

import events.EventHandler;

/**
 * The copy-on-write list lets code iterate over the listeners while others are added or removed,
 * without a ConcurrentModificationException.
 */
public final class ListenerHolder {

    public int type;
    public Object owner;
    public final CopyOnWriteArrayList listeners;
    public boolean enabled;
    public EventHandler handler;

    public ListenerHolder(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public ListenerHolder(h.i activity, int value) {
        this(true);
        this.type = value;
        this.owner = activity;
    }

    /**
     * Holders for a fragment host start disabled with type 6. The activity constructor starts
     * enabled with the given type.
     */
    public ListenerHolder(androidx.fragment.app.F_2 fragmentHost) {
        this(false);
        this.type = 6;
        this.owner = fragmentHost;
    }
}
