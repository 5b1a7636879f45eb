// Stand-in for Fabric API's Event (see README: stubs/): listeners in registration order, reached
// through the invoker that the factory builds.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() { return invoker; }

    /**
     * No phases here; Fabric's Event also registers listeners by phase and orders the phases.
     */
    public abstract void register(T listener);
}
