// Stand-in for Minecraft's TrackedData (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Key of one synced entity value: its index in the tracker and its handler. */
public record class_2940<T>(int id, class_2941<T> dataType) {
}
