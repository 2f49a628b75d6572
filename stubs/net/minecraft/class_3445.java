// Stand-in for Minecraft's Stat (host program, not rebuilt): a statistic of one type for one value.
package net.minecraft;

public record class_3445<T>(class_3448<T> type, T value) {
}
