/*
 * Declares an empty VeinSystem class with no fields or methods.
 */
package dev.rbn.dismember.content.power;

public class VeinSystem {
}
