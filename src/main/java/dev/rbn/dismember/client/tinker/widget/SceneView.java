/*
 * Immutable record that holds a width and a height.
 */
package dev.rbn.dismember.client.tinker.widget;

public record SceneView(int width, int height) {
}
