// Stand-in for the Gson copy bundled inside the IGAWorks LiveOps SDK (com.igaworks.gson): wraps a
// com.google.gson.JsonElement; its object is Gson's own JsonObject.
package com.igaworks.gson;

import com.google.gson.JsonObject;

public class JsonElement {
	private final com.google.gson.JsonElement element;

	JsonElement(com.google.gson.JsonElement element) {
		this.element = element;
	}

	public JsonObject getAsJsonObject() {
		return element.getAsJsonObject();
	}
}
