// Stand-in for the Gson copy bundled inside the IGAWorks LiveOps SDK (com.igaworks.gson): hands on to
// com.google.code.gson:gson.
package com.igaworks.gson;

public class JsonParser {
	public JsonElement parse(String json) {
		return new JsonElement(com.google.gson.JsonParser.parseString(json));
	}
}
