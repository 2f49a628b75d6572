package dev.rbn.dismember.registrate.parts;

import dev.rbn.dismember.registrate.Registrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_6862;

/**
 * Base for fluent builders; SELF is the concrete builder type so chained calls keep returning it.
 */
public abstract class AbstractBuilder<T, SELF extends AbstractBuilder<T, SELF>> {
	protected final Registrate registrate;
	protected final String modId;
	protected final String name;
	protected Map<String, String> lang = new HashMap<>();
	protected final List<class_6862<T>> tags = new ArrayList<>();

	protected AbstractBuilder(Registrate registrate, String modId, String name) {
		this.registrate = registrate;
		this.modId = modId;
		this.name = name;
	}

	public SELF lang(String value) {
		// The single-argument form always targets "en_us", the key the English provider reads.
		lang.put("en_us", value);
		return self();
	}

	public SELF lang(String id, String value) {
		lang.put(id, value);
		return self();
	}

	public SELF lang(Map<String, String> lang) {
		// The old map is cleared before being replaced, so any entry that still holds it sees it
		// emptied; the builder's own map passed back in is kept as it is.
		if (lang != this.lang) this.lang.clear();
		// The caller's map is stored as given, so later changes to it show up in this builder.
		this.lang = lang;
		return self();
	}

	public Map<String, String> langMap() {
		return lang;
	}

	@SafeVarargs
	public final SELF tags(class_6862<T>... tags) {
		// Tags accumulate across calls; duplicates are kept.
		Collections.addAll(this.tags, tags);
		return self();
	}


	public List<class_6862<T>> getTags() {
		return tags;
	}

	public String name() {
		return name;
	}

	public String modId() {
		return modId;
	}

	public Registrate registrate() {
		return registrate;
	}

	protected abstract SELF self();
}
