// Stand-in for Minecraft's FeatureConfig (host program, not rebuilt): the settings of a world feature.
package net.minecraft;

public interface class_3037 {
}
