// Stand-in for the Fabric kit framework (not served by any registry): thrown when a kit's
// dependency is not met.
package io.fabric.sdk.android.services.concurrency;

public class UnmetDependencyException extends RuntimeException {
    public UnmetDependencyException(String message) {
        super(message);
    }
}
