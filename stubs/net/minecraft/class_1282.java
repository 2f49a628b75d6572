// Stand-in for Minecraft's DamageSource (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** What damaged an entity; nothing here reads it. */
public class class_1282 {
}
