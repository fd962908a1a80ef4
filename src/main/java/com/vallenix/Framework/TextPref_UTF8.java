/*
 * Keeps one in-memory Properties set tied to a UTF-8 file in the director's activity files folder.
 * Ready replaces the set with the file's contents, and the Read methods parse strings from it,
 * giving the default only when a key is absent. EndReady and ReadyWrite both start an empty set.
 * The Write methods fill that set and CommitWrite replaces the whole file with it, so a key that
 * was not written again after ReadyWrite is dropped from the file. Any IOException is rethrown as
 * RuntimeException.
 */
package com.vallenix.Framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.cocos2d.nodes.CCDirector;

/**
 * A key/value file in UTF-8 in the app's files folder. Ready() loads it (a missing file reads as
 * empty, so every Read gives its default), ReadyWrite() starts an empty set that CommitWrite()
 * writes over the file.
 */
public class TextPref_UTF8 {
	private final File m_File;
	private Properties m_Props = new Properties();

	public TextPref_UTF8(String fileName) {
		// The director must already hold its activity here, because the file path is fixed once,
		// from its files folder, when the object is built.
		m_File = new File(CCDirector.sharedDirector().getActivity().getFilesDir(), fileName);
	}

	public void Ready() {
		// The set is emptied before the existence check, so a missing file leaves no keys from an
		// earlier load or write.
		m_Props = new Properties();
		if (!m_File.exists())
			return;
		try (Reader reader = new InputStreamReader(new FileInputStream(m_File), StandardCharsets.UTF_8)) {
			m_Props.load(reader);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void EndReady() {
		m_Props = new Properties();
	}

	public String ReadString(String key, String def) {
		return m_Props.getProperty(key, def);
	}

	public int ReadInt(String key, int def) {
		String value = m_Props.getProperty(key);
		// Integer.parseInt throws NumberFormatException on a stored value that is not a whole
		// number, such as "abc", rather than returning the default; a stored "37" gives 37.
		return value == null ? def : Integer.parseInt(value);
	}

	public long ReadLong(String key, long def) {
		String value = m_Props.getProperty(key);
		return value == null ? def : Long.parseLong(value);
	}

	public boolean ReadBoolean(String key, boolean def) {
		String value = m_Props.getProperty(key);
		// Boolean.parseBoolean gives true only for "true" in any letter case; any other stored
		// text gives false, not def.
		return value == null ? def : Boolean.parseBoolean(value);
	}

	public void ReadyWrite() {
		m_Props = new Properties();
	}

	public void WriteString(String key, String value) {
		m_Props.setProperty(key, value);
	}

	public void WriteInt(String key, int value) {
		m_Props.setProperty(key, Integer.toString(value));
	}

	public void WriteLong(String key, long value) {
		m_Props.setProperty(key, Long.toString(value));
	}

	public void WriteBoolean(String key, boolean value) {
		m_Props.setProperty(key, Boolean.toString(value));
	}

	public void CommitWrite() {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(m_File), StandardCharsets.UTF_8)) {
			// store(Writer) writes non-Latin keys and values as characters, not as backslash-u
			// escapes, so a key such as m_i게임수기록 appears in the file as written; a null comment
			// leaves only the date line above the entries.
			m_Props.store(writer, null);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
