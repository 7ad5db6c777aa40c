// Stand-in for the ads SDK (no ad server here): a check of which numbers an enum knows.
package b.d.b.b.g.a;

public interface zq1 {
    boolean a(int code);
}
