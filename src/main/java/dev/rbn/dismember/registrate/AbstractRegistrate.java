/*
 * Base for registrate objects. It holds the mod id fixed at construction and at most one
 * LangAddition, which registerLang overwrites and getAddition returns; the result is null if
 * nothing was ever registered.
 */
package dev.rbn.dismember.registrate;

public abstract class AbstractRegistrate {

	private LangAddition addition = null;

	protected final String modId;

	protected AbstractRegistrate(String modId) {
		this.modId = modId;
	}

	public String modId() {
		return modId;
	}

	public void registerLang(LangAddition langAddition) {
		addition = langAddition;
	}

	public LangAddition getAddition() {
		return addition;
	}
}
