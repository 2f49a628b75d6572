// Stand-in for Minecraft's FeatureContext (host program, not rebuilt): the world, origin, random and config a feature generates with.
package net.minecraft;

public class class_5821<FC extends class_3037> {
    private final class_5281 world;
    private final class_2338 origin;
    private final class_5819 random;
    private final FC config;

    public class_5821(class_5281 world, class_2338 origin, class_5819 random, FC config) {
        this.world = world;
        this.origin = origin;
        this.random = random;
        this.config = config;
    }

    public class_5281 method_33652() {
        return world;
    }

    public class_2338 method_33655() {
        return origin;
    }

    public class_5819 method_33654() {
        return random;
    }

    public FC method_33656() {
        return config;
    }
}
