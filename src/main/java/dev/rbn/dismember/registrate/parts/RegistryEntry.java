/*
 * Holds one registered value with its lang map, mod id, name and tags, filled in steps: the
 * constructor takes the lang map, bind sets the identity and tags, and set stores the value.
 */
package dev.rbn.dismember.registrate.parts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_6862;

public class RegistryEntry<T> {
	private final Map<String, String> lang;
	private String modId = "";
	private String name = "";
	private List<class_6862<T>> tags = new ArrayList<>();
	private T value;

	public RegistryEntry(Map<String, String> lang) {
		this.lang = lang;
	}

	public void set(T value) {
		this.value = value;
	}

	public T get() {
		return value;
	}

	public Map<String, String> getLang() {
		return lang;
	}

	public void bind(String modId, String name, List<class_6862<T>> tags) {
		this.modId = modId;
		this.name = name;
		this.tags = tags;
	}

	public String getModId() {
		return modId;
	}

	public String getName() {
		return name;
	}

	public List<class_6862<T>> getTags() {
		return tags;
	}

	/**
	 * Built from modId and name on each call, so bind must have run first.
	 */
	public class_2960 getId() {
		return class_2960.method_60655(modId, name);
	}
}
