package dev.rbn.dismember.content.mechanism;

/**
 * Thrown when a mechanism cannot be assembled from the blocks in the world.
 */
public class AssemblyException extends Exception {
    /**
     * Checked, so every caller must handle a failed assembly.
     */
    public AssemblyException(String message) {
        super(message);
    }
}
