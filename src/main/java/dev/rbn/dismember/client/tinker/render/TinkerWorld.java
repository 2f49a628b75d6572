package dev.rbn.dismember.client.tinker.render;

/**
 * Empty placeholder class.
 */
public class TinkerWorld {
}
