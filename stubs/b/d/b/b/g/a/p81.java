// Stand-in for the ads SDK (no ad server here): a client header an ad context holder is built with.
package b.d.b.b.g.a;

public interface p81 {
}
