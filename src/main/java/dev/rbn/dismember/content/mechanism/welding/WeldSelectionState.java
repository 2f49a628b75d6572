/*
 * Holds the weld selection status shared by the client handlers, which write it through set.
 * shouldNotify returns true once for each change by remembering the last status it reported.
 */
package dev.rbn.dismember.content.mechanism.welding;

public class WeldSelectionState {

    public enum Status {
        NONE,
        VALID,
        TOO_LARGE,
        OVERLAP,
        CREATED, // weld just created
        DELETED,
        CANCELLED,
        NOT_ENOUGH
    }

    public static Status status = Status.NONE;

    private static Status lastSent = Status.NONE;

    public static void set(Status newStatus) {
        status = newStatus;
    }

    public static boolean shouldNotify() {
        if (lastSent == status) return false;
        lastSent = status;
        return true;
    }

}
