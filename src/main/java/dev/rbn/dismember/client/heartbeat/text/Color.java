package dev.rbn.dismember.client.heartbeat.text;

/**
 * A packed ARGB colour.
 */
public record Color(int rgb) {
}
