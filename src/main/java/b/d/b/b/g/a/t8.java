package b.d.b.b.g.a;

// Forwards an incoming event to the dispatcher together with the stored arguments.
public final class t8 implements wl {
    public final q8 d;
    public final u7 a;
    public final Object b;
    public final sl c;

    public t8(q8 dispatcher, u7 target, Object argument, sl callback) {
        this.d = dispatcher;
        this.a = target;
        this.b = argument;
        this.c = callback;
    }

    @Override
    public final void a(Object value) {
        // The cast throws ClassCastException for anything other than a g8; nothing here catches
        // it.
        g8 event = (g8) value;
        this.d.a(this.a, event, this.b, this.c);
    }
}
