// Stand-in for the Fabric kit framework (not served by any registry): a task's priority.
package d.a.a.a.o.c;

public enum f {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
