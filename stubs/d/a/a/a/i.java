// Stand-in for the Fabric kit framework (not served by any registry): the callback told of a
// kit's initialisation.
package d.a.a.a;

public interface i<T> {
}
