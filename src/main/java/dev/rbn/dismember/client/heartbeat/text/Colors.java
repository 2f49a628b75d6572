/*
 * Shared color constants for heartbeat text, stored as fully opaque ARGB ints.
 */
package dev.rbn.dismember.client.heartbeat.text;

public interface Colors {
    int DARK_GRAY = 0xff72605b;
    int WHITE = 0xffcacac6;
    int RED = 0xff8d807e;
}
