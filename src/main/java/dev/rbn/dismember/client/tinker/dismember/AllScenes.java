/*
 * Declares an empty class with no fields or methods.
 */
package dev.rbn.dismember.client.tinker.dismember;

public class AllScenes {
}
