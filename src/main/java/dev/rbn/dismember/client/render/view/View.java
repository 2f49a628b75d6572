package dev.rbn.dismember.client.render.view;

/**
 * Base class for per-wound view state in the client-side wound rendering system.
 */
public abstract class View {
}
