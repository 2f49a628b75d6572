// Stand-in for Minecraft's DoorBlock (host program, not rebuilt): the mod only tests blocks against this type.
package net.minecraft;

/**
 * No door properties here, unlike Minecraft's DoorBlock.
 */
public class class_2323 extends class_2248 {
    public class_2323(class_4970.class_2251 settings) {
        super(settings);
    }
}
