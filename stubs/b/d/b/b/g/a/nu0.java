// Stand-in for the ads SDK (no ad server here): a task run on an executor.
package b.d.b.b.g.a;

public interface nu0 {
}
