// Stand-in for the ads SDK (no ad server here): the clock the SDK reads.
package b.d.b.b.d.o;

public interface b_2 {
}
