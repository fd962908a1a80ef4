/*
 * Pause walks the running scene's node tree depth first, pausing each node's scheduler and actions
 * and recording the node. Resume resumes exactly the recorded nodes and empties the record. Reset
 * and Destroy drop the record without resuming anything.
 */
package com.vallenix.Manager;

import java.util.ArrayList;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/**
 * Pauses and resumes the actions of every node of the running scene.
 */
public class ActionManager {
	private final ArrayList<CCNode> m_listPaused = new ArrayList<CCNode>();

	public void Pause() {
		if (CCDirector.sharedDirector().getRunningScene() != null)
			PauseTree(CCDirector.sharedDirector().getRunningScene());
	}

	private void PauseTree(CCNode node) {
		node.pauseSchedulerAndActions();
		m_listPaused.add(node);
		for (CCNode child : node.getChildren())
			PauseTree(child);
	}

	public void Resume() {
		for (CCNode node : m_listPaused)
			node.resumeSchedulerAndActions();
		m_listPaused.clear();
	}

	/**
	 * The recorded nodes are forgotten while still paused; nothing here resumes them after this.
	 */
	public void Reset() {
		m_listPaused.clear();
	}

	public void Destroy() {
		m_listPaused.clear();
	}
}
