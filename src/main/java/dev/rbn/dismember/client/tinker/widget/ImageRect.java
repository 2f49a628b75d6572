/*
 * Immutable texture region: atlas coordinates u and v plus width and height.
 */
package dev.rbn.dismember.client.tinker.widget;

public record ImageRect(int u, int v, int width, int height) {
}
