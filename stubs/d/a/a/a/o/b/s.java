// Stand-in for the Fabric kit framework (not served by any registry): the manager of the
// device's ids that a kit is given.
package d.a.a.a.o.b;

public class s {
}
