/*
 * Represents a Lock annotation as a runtime object. Its time, unit and lock type are all fixed by
 * the constructor, and each accessor returns its constructor argument unchanged.
 */
package io.quarkus.arc;

import java.util.concurrent.TimeUnit;

import javax.enterprise.util.AnnotationLiteral;

public class Lock_Shared_AnnotationLiteral extends AnnotationLiteral<Lock> implements Lock {

    private final long time;
    private final TimeUnit unit;
    private final Type value;

    public Lock_Shared_AnnotationLiteral(long time, TimeUnit unit, Type value) {
        this.time = time;
        this.unit = unit;
        this.value = value;
    }

    public long time() {
        return time;
    }

    public TimeUnit unit() {
        return unit;
    }

    public Type value() {
        return value;
    }

}
