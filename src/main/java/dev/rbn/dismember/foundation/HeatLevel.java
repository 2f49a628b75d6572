/*
 * Four heat levels, declared from NONE to VOLCANO, that HeatCondition tests against and maps to.
 */
package dev.rbn.dismember.foundation;

public enum HeatLevel {
    NONE,
    COZY,
    SPICY,
    VOLCANO,
}
